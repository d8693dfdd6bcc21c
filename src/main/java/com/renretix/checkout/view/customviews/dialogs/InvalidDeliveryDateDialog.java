/*
 * Shows a fixed notice that the chosen delivery date is invalid. It reuses the connection-error
 * layout with a select-address title and a preorder message. Back presses and outside taps can't
 * close it, and its accept button only dismisses it without reporting anything.
 */
package com.renretix.checkout.view.customviews.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renretix.baseui.dialogs.BaseDialogFragment;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.checkout.R;

import org.koin.java.KoinJavaComponent;

public class InvalidDeliveryDateDialog extends BaseDialogFragment {

    /**
     * No arguments are needed; all texts come from string resources.
     */
    public InvalidDeliveryDateDialog() {
        //empty constructor
    }

    private FontsUtil fontsUtil = KoinJavaComponent.get(FontsUtil.class);

    public static InvalidDeliveryDateDialog newInstance() {
        return new InvalidDeliveryDateDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_connection_error, container, false);
        // Set while building the view so that back presses and outside taps don't close the
        // notice.
        setCancelable(false);
        TextView textViewConectionErrorHeader = view.findViewById(R.id.textView_ConectionError_Header);
        textViewConectionErrorHeader.setTypeface(fontsUtil.getRegular());
        textViewConectionErrorHeader.setText(getString(R.string.select_address_title));

        TextView textViewConectionErrorWarning = view.findViewById(R.id.textViewConectionErrorWarning);
        textViewConectionErrorWarning.setTypeface(fontsUtil.getRegular());
        textViewConectionErrorWarning.setText(getString(R.string.checkout_preorder_invalid_date));

        Button buttonAceptarConectionError = view.findViewById(R.id.buttonAceptarConectionError);
        buttonAceptarConectionError.setTypeface(fontsUtil.getRegular());
        buttonAceptarConectionError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }
}
