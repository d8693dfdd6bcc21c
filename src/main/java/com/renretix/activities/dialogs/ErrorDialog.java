/*
 * Shows an error dialog with an optional custom title and message, and one accept button that
 * notifies the hosting activity before closing. The factory methods put title and message into the
 * fragment arguments. onCreate reads them back and derives two flags, and onCreateView uses those
 * flags to decide which layout texts to replace or hide. The hosting activity is expected to
 * implement ErrorDialogListener to receive the acknowledgement.
 */
package com.renretix.activities.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.appboy.support.StringUtils;
import com.renretix.R;

public class ErrorDialog extends BaseDialogFragment {

    private static final String PARAM_TITLE = "param_title";
    private static final String PARAM_MESSAGE = "param_message";

    private boolean useTitle;
    private boolean useCustomMessage;
    private String message;
    private String title;

    public ErrorDialog() {
        // Empty constructor required for DialogFragment
    }

    /**
     * Stores empty arguments, so both flags end up false and the layout's own header and warning
     * texts are shown unchanged.
     */
    public static ErrorDialog newInstance () {
        Bundle args = new Bundle();
        ErrorDialog frag = new ErrorDialog();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString(PARAM_TITLE);
        message = getArguments().getString(PARAM_MESSAGE);
        // A null or empty value counts as absent; e.g. newInstance("", "No connection") gives
        // useTitle false and useCustomMessage true.
        useTitle = !StringUtils.isNullOrEmpty(title);
        useCustomMessage = !StringUtils.isNullOrEmpty(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_connection_error, container, false);
        TextView textViewHeaderError = (TextView)view.findViewById(R.id.textView_ConectionError_Header);
        textViewHeaderError.setTypeface(fontsUtil.getRegular());
        TextView textViewWarning = (TextView) view.findViewById(R.id.textViewConectionErrorWarning);
        textViewWarning.setTypeface(fontsUtil.getRegular());
        // The title is only looked at when a custom message exists: with a title but no message,
        // the layout defaults stay and the given title is not applied.
        if (useCustomMessage) {
            textViewWarning.setText(message);
            if (useTitle) {
                textViewHeaderError.setText(title);
            } else {
                // Without a title, the header and its separator are removed from the layout
                // instead of being left blank.
                textViewHeaderError.setVisibility(View.GONE);
                view.findViewById(R.id.view_ConectionError_separator).setVisibility(View.GONE);
            }
        }

        //Button
        Button button = (Button)view.findViewById(R.id.buttonAceptarConectionError);
        button.setTypeface(fontsUtil.getRegular());

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notify the activity before closing
                try {
                    // If the activity does not implement ErrorDialogListener, the cast throws; the
                    // catch only prints the exception, and the finally block still dismisses the
                    // dialog in every case.
                    ErrorDialogListener activity = (ErrorDialogListener) getActivity();
                    activity.onFinishErrorDialog();
                } catch (Exception e){
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        });
        return view;
    }

    public static ErrorDialog newInstance(String title, String message) {
        Bundle args = new Bundle();
        ErrorDialog frag = new ErrorDialog();
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_MESSAGE, message);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Listener interface used to allow the calling activity to be notified
     * when the dialog is accepted.
     */
    public interface ErrorDialogListener {
        void onFinishErrorDialog();
    }
}
