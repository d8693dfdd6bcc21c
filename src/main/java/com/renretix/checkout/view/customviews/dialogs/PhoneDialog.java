/*
 * Lets the user edit the contact phone number. The field is prefilled from the value passed to
 * newInstance and the keyboard opens straight away. Accept hides the keyboard and passes the
 * edited text to a PhoneDialogCallback, which is the target fragment. Cancel just hides the
 * keyboard and closes the dialog, notifying no one.
 */
package com.renretix.checkout.view.customviews.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renretix.baseui.dialogs.BaseDialogFragment;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.checkout.R;
import com.renretix.checkout.view.extensions.PhoneDialogCallback;

import org.koin.java.KoinJavaComponent;

public class PhoneDialog extends BaseDialogFragment {
    private FontsUtil fontsUtil = KoinJavaComponent.get(FontsUtil.class);

    private static final String CURRENT_PHONE_NUMBER_KEY = "current_phone_number_key";

    private String currentPhoneNumber;
    private PhoneDialogCallback phoneDialogCallbackCallback;

    public static PhoneDialog newInstance(String currentPhoneNumber) {
        Bundle values = new Bundle();
        values.putString(CURRENT_PHONE_NUMBER_KEY, currentPhoneNumber);

        PhoneDialog phoneDialog = new PhoneDialog();
        phoneDialog.setArguments(values);
        return phoneDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument yields an empty field instead of null.
        currentPhoneNumber = getArguments().getString(CURRENT_PHONE_NUMBER_KEY, "");

        // The target fragment must implement PhoneDialogCallback for the accept button to work.
        phoneDialogCallbackCallback = (PhoneDialogCallback) getTargetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_contact_phone, container, false);

        TextView headerTextView = view.findViewById(R.id.textView_Contact_Phone_Header);
        headerTextView.setTypeface(fontsUtil.getRegular());
        headerTextView.setText(getString(R.string.checkout_phone_contact_label));

        TextView warningText = view.findViewById(R.id.textViewContactPhoneWarning);
        warningText.setTypeface(fontsUtil.getRegular());

        final EditText editTextView = view.findViewById(R.id.editTextContactPhone);
        editTextView.setTypeface(fontsUtil.getRegular());
        editTextView.setText(currentPhoneNumber);

        // getActivity is available during onCreateView, and the manager is reused by both buttons
        // to hide the keyboard.
        final InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        editTextView.requestFocus();
        if (manager != null) {
            // Posting defers showSoftInput until the view is attached to a window; the request is
            // usually ignored when made before that.
            editTextView.post(() -> manager.showSoftInput(editTextView, 0));
        }

        Button cancelarButton = view.findViewById(R.id.buttonCancelarContact_Phone);
        cancelarButton.setTypeface(fontsUtil.getRegular());
        // Cancel closes without calling the callback, so the previous number stays in effect.
        cancelarButton.setOnClickListener(v -> {
            if (manager != null)
                manager.hideSoftInputFromWindow(editTextView.getWindowToken(), 0);
            dismiss();
        });

        Button aceptarButton = view.findViewById(R.id.buttonAceptarContact_Phone);
        aceptarButton.setTypeface(fontsUtil.getRegular());
        aceptarButton.setOnClickListener(v -> {
            if (manager != null)
                manager.hideSoftInputFromWindow(editTextView.getWindowToken(), 0);
            // The text is passed exactly as typed, with no validation, and an empty string is
            // passed as-is.
            phoneDialogCallbackCallback.onPhoneEdited(editTextView.getText().toString());
            dismiss();
        });

        return view;
    }
}
