/*
 * Shows one message passed to newInstance and closes when the user taps its root layout. Before
 * closing, it notifies the host activity through WarningDialogListener.
 */
package com.renretix.checkout.view.customviews.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretix.baseui.dialogs.BaseDialogFragment;
import com.renretix.checkout.R;

public class CheckoutWarningDialog extends BaseDialogFragment {

    private static final String PARAM_MESSAGE = "param_message";

    private String message;

    /**
     * The public no-argument constructor lets the framework recreate the fragment; the message
     * then comes back from the arguments in onCreate.
     */
    public CheckoutWarningDialog() {
        //empty constructor
    }

    public static CheckoutWarningDialog newInstance(String message) {
        Bundle args = new Bundle();
        CheckoutWarningDialog fragment = new CheckoutWarningDialog();
        args.putString(PARAM_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = getArguments().getString(PARAM_MESSAGE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checkout_dialog_warning, container, false);
        TextView textViewWarning = view.findViewById(R.id.textViewWarningDialog);
        textViewWarning.setText(message);
        RelativeLayout relativeLayoutDialogWarning = view.findViewById(R.id.relativeLayoutDialogWarning);
        // Any failure while notifying, such as a host activity that doesn't implement
        // WarningDialogListener, is only printed. The finally block still dismisses, so a tap
        // always closes the dialog.
        relativeLayoutDialogWarning.setOnClickListener(view1 -> {
            try {
                WarningDialogListener listener = (WarningDialogListener) getActivity();
                listener.onFinishWarningDialog();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dismiss();
            }
        });

        return view;
    }

    /**
     * Implemented by the host activity to learn that the warning was acknowledged.
     */
    public interface WarningDialogListener {
        void onFinishWarningDialog();
    }
}
