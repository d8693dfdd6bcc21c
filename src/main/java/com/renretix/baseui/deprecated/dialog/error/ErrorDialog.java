/*
 * Shows a one-button error dialog whose title and message come from fragment arguments. The
 * factory methods store the texts in a Bundle, onCreate reads them back into flags, and
 * onCreateView uses those flags to override or hide the layout's default texts. Pressing the
 * button reports to the host activity through ErrorDialogListener and then dismisses the dialog.
 */
package com.renretix.baseui.deprecated.dialog.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renretix.baseui.R;
import com.renretix.baseui.deprecated.dialog.BaseDialogFragment;
import com.renretix.models.utils.StringUtils;

public class ErrorDialog extends BaseDialogFragment {

    private static final String PARAM_TITLE = "param_title";
    private static final String PARAM_MESSAGE = "param_message";
    private String title;
    private String message;
    private boolean useTitle;
    private boolean useCustomMessage;

    /**
     * Leaves both keys unset, so onCreate reads null for each, both flags stay false and the
     * layout's own title and message are shown.
     */
    public static ErrorDialog newInstance() {
        Bundle args = new Bundle();
        ErrorDialog fragment = new ErrorDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static ErrorDialog newInstance(String title, String message) {
        Bundle args = new Bundle();
        ErrorDialog fragment = new ErrorDialog();
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString(PARAM_TITLE);
        message = getArguments().getString(PARAM_MESSAGE);
        // Null and empty strings both count as missing, so newInstance("", "Retry later") shows
        // the message but hides the title and separator.
        useTitle = !StringUtils.isNullOrEmptyString(title);
        useCustomMessage = !StringUtils.isNullOrEmptyString(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_connection_error, container, false);
        TextView textViewTitle = ((TextView) view.findViewById(R.id.textView_ConectionError_Header));
        textViewTitle.setTypeface(fontsUtil.getRegular());
        TextView textViewMessage = ((TextView) view.findViewById(R.id.textViewConectionErrorWarning));
        textViewMessage.setTypeface(fontsUtil.getRegular());
        // The title is only set or hidden inside this branch, so a title given without a message
        // is ignored and both texts keep the layout defaults.
        if (useCustomMessage) {
            textViewMessage.setText(message);
            if (useTitle) {
                textViewTitle.setText(title);
            } else {
                textViewTitle.setVisibility(View.GONE);
                view.findViewById(R.id.view_ConectionError_separator).setVisibility(View.GONE);
            }
        }

        Button btnAceptar= (Button) view.findViewById(R.id.buttonAceptarConectionError);
        btnAceptar.setTypeface(fontsUtil.getRegular());
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the host activity does not implement ErrorDialogListener, or the fragment is
                // detached, the call throws; the exception is printed and the finally block still
                // dismisses the dialog.
                try {
                    ((ErrorDialogListener) getActivity()).onFinishErrorDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        });
        return view;
    }

    public interface ErrorDialogListener {
        void onFinishErrorDialog();
    }
}
