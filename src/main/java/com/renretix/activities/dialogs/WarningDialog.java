/*
 * Shows a message in a dialog built from the connection-error layout. The message travels in the
 * arguments bundle from newInstance to onCreateView, and the fonts come from the fields that the
 * base class injects in onCreate.
 */
package com.renretix.activities.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renretix.R;

/**
 * Accept-only warning on the connection-error layout: the message from the arguments, no header.
 * The button just closes it.
 */
public class WarningDialog extends BaseDialogFragment {

    /**
     * Bundle key of the message: newInstance writes it and onCreateView reads it.
     */
    private static final String PARAM_MESSAGE = "param_message";

    public WarningDialog() {
        // Empty constructor required for DialogFragment
    }

    public static WarningDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(PARAM_MESSAGE, message);
        WarningDialog frag = new WarningDialog();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_connection_error, container, false);
        // The header and its separator are hidden, so only the message and the button remain.
        view.findViewById(R.id.textView_ConectionError_Header).setVisibility(View.GONE);
        view.findViewById(R.id.view_ConectionError_separator).setVisibility(View.GONE);
        TextView textViewWarning = view.findViewById(R.id.textViewConectionErrorWarning);
        textViewWarning.setTypeface(fontsUtil.getRegular());
        // The dialog must be created with newInstance, which sets the arguments that this line
        // reads.
        textViewWarning.setText(getArguments().getString(PARAM_MESSAGE));
        Button button = view.findViewById(R.id.buttonAceptarConectionError);
        button.setTypeface(fontsUtil.getRegular());
        // Closing is all the button does; no result goes back to the caller.
        button.setOnClickListener(v -> dismiss());
        return view;
    }
}
