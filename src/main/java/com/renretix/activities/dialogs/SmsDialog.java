/*
 * Asks the user for a mobile number to receive SMS, validates it for the session's country and
 * reports the result to the hosting activity through SmsDialogListener. The factory methods store
 * the number, an optional title, a no-SMS-flow flag and an optional numeric country prefix in the
 * arguments. onCreate reads them and strips a leading prefix digit from the number, and
 * onCreateView wires the input, clear icon and buttons. Accepting a valid number, accepting an
 * empty field, pressing cancel and cancelling the dialog each end in one listener call; the
 * activity must implement the listener or the cast throws.
 */
package com.renretix.activities.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renretix.R;
import com.renretix.utils.PhoneValidator;

public class SmsDialog extends BaseDialogFragment {

    public static final String TITLE = "sms_title";
    private EditText editTextPhone;
    /**
     * Holds the number without its prefix while editing; dismissDialog replaces it with the full
     * number sent to the listener.
     */
    private String mobileNumber = "";
    private String title;
    /**
     * In the no-SMS flow an empty field is rejected and the subtitle text changes.
     */
    private boolean noSmsFlow = false;
    /**
     * -1 means no prefix is shown or added; a real value only comes from the four-argument
     * newInstance.
     */
    private int prefixToShow = -1;

    public SmsDialog() {
        // Empty constructor required for DialogFragment
    }

    /**
     * Serves both accepted outcomes: userReceiveSMS is true with a validated number and false with
     * an empty number when the user opts out. The styling is reset before the activity is told and
     * the dialog closes.
     */
    private void dismissDialog(boolean userReceiveSMS, InputMethodManager inputMethodManager, ImageView imageViewCancelInput, EditText editTextSMS, TextView smsTextViewWarning, String message, String mobileNumber) {
        inputMethodManager.hideSoftInputFromWindow(editTextSMS.getWindowToken(), 0);
        this.mobileNumber = mobileNumber;
        session.setUserReceiveSMS(userReceiveSMS);
        warned(imageViewCancelInput, editTextSMS, smsTextViewWarning, message);
        SmsDialogListener activity = (SmsDialogListener) getActivity();
        activity.onFinishSmsDialog(this.mobileNumber);
        dismiss();
    }

    private void initTitle(TextView title) {
        // A null or empty title keeps the header text from the layout.
        if (this.title != null && !this.title.isEmpty()) {
            title.setText(this.title);
        }
    }

    /**
     * Leaves the title unset, so the layout header is kept, and adds no prefix.
     */
    public static SmsDialog newInstance(String mobileNumber, boolean noSmsFlow) {
        Bundle args = new Bundle();
        args.putString("sms_mobile", mobileNumber);
        args.putBoolean("no_sms_flow", noSmsFlow);

        SmsDialog frag = new SmsDialog();
        frag.setArguments(args);

        return frag;
    }

    /**
     * Runs when the dialog itself is cancelled, for example with back since setCancelable(true),
     * and not on dismiss(), so the cancel button notifies the listener on its own.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        SmsDialogListener activity = (SmsDialogListener) getActivity();
        activity.onCancelSmsDialog();
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString(TITLE);
        mobileNumber = getArguments().getString("sms_mobile");
        noSmsFlow = getArguments().getBoolean("no_sms_flow");
        prefixToShow = getArguments().getInt("prefix_to_show", -1);

        // Must run after prefixToShow is read, because it compares the number's first digit with
        // it.
        trimPrefix();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sms, container, false);
        setCancelable(true);

        initTitle((TextView) view.findViewById(R.id.textView_SMS_Header));

        TextView textViewSubtitle = (TextView) view.findViewById(com.mobmedianet.appetito24.R.id.textViewSubtitle);

        if (noSmsFlow) {
            textViewSubtitle.setText(getString(R.string.orders_notifications_sms_dialog));
        }

        editTextPhone = (EditText) view.findViewById(R.id.editTextSMS);
        editTextPhone.setText(mobileNumber);
        final InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is requested only when the service is available.
        if (inputMethodManager != null)
            inputMethodManager.showSoftInput(editTextPhone, 0);

        final ImageView imageViewCancelInput = (ImageView) view.findViewById(R.id.imageViewCancelInput);

        final TextView smsTextViewWarning = (TextView) view.findViewById(R.id.textViewSMSWarning);
        // The country-specific hint is reused as the neutral warning text and appended to the
        // invalid-number message.
        final String message = PhoneValidator.getInvalidMessage(getContext(), session.returnCountryCode());
        smsTextViewWarning.setText(message);

        // The clear icon shows only when the field has text.
        imageViewCancelInput.setVisibility(editTextPhone.getText().toString().equals("") ? View.GONE : View.VISIBLE);


        editTextPhone.requestFocus();

        editTextPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                imageViewCancelInput.setVisibility(s.length() >= 1 ? View.VISIBLE : View.GONE);
                // Emptying the field restores the neutral styling, which removes an earlier
                // invalid-number look.
                if (editTextPhone.getText().toString().equals("")) {
                    warned(imageViewCancelInput, editTextPhone, smsTextViewWarning, message);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imageViewCancelInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextPhone.setText("");
                warned(imageViewCancelInput, editTextPhone, smsTextViewWarning, message);
            }
        });


        Button buttonCancel = (Button) view.findViewById(R.id.buttonCancelarSMS);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(editTextPhone.getWindowToken(), 0);
                // Cancel resets the styling, notifies the activity and dismisses; dismissDialog is
                // not used because nothing is stored.
                warned(imageViewCancelInput, editTextPhone, smsTextViewWarning, message);
                SmsDialogListener activity = (SmsDialogListener) getActivity();
                activity.onCancelSmsDialog();
                dismiss();
            }
        });

        setAcceptButtonListener(view, inputMethodManager, imageViewCancelInput, editTextPhone, smsTextViewWarning, message);
        // setCountryMaxDigits runs after the number was put in the field, so the prefilled text is
        // not shortened by the new length filter.
        setCountryPrefix(view);
        setCountryMaxDigits();

        return view;
    }

    private View setAcceptButtonListener(final View view, final InputMethodManager inputMethodManager,
                                         final ImageView imageViewCancelInput, final EditText editTextSMS,
                                         final TextView smsTextViewWarning, final String message) {
        Button buttonAceptar = (Button) view.findViewById(R.id.buttonAceptarSMS);
        buttonAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isValidNumber = false;
                // Three or more characters trigger validation, and an empty field outside the
                // no-SMS flow opts out. Anything else, such as "12" or an empty field in the
                // no-SMS flow, falls through to the error styling.
                if (editTextSMS.getText().toString().length() >= 3) {
                    String mobileNumberFull = "";
                    if (prefixToShow != -1) {
                        // The prefix is prepended as digits: prefix 5 with input 123456789
                        // validates and returns "5123456789".
                        mobileNumberFull += prefixToShow;
                    }
                    mobileNumberFull += editTextSMS.getText().toString();
                    boolean isValidPhone = PhoneValidator.validatePhone(mobileNumberFull, session.returnCountryCode());
                    if (isValidPhone) {
                        isValidNumber = true;
                        dismissDialog(isValidNumber, inputMethodManager, imageViewCancelInput, editTextSMS, smsTextViewWarning, message, mobileNumberFull);
                    }
                } else if (editTextSMS.getText().toString().equals("") && !noSmsFlow) {
                    isValidNumber = true;
                    dismissDialog(false, inputMethodManager, imageViewCancelInput, editTextSMS, smsTextViewWarning, message, "");
                }

                // Also reached when a number of three or more characters fails validation.
                if (!isValidNumber) {
                    imageViewCancelInput.setImageDrawable(getResources().getDrawable(R.drawable.image_edittext_invalid_cross_red));
                    String invalidMsg = getString(R.string.checkout_invalid_phone_msg);
                    String finalMessage = invalidMsg + message;
                    smsTextViewWarning.setText(finalMessage);
                    smsTextViewWarning.setTextColor(ContextCompat.getColor(getActivity(), R.color.error_text_red));
                    editTextSMS.setBackgroundResource(R.drawable.edittext_common_error_red);
                }

            }
        });

        return view;
    }

    private void setCountryMaxDigits() {
        String countryCode = session.returnCountryCode();
        int maxDigits = PhoneValidator.getCountryMaxDigits(countryCode);
        // -1 means the country has no limit, so existing filters are kept; otherwise they are
        // replaced by a single length filter.
        if (maxDigits != -1) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxDigits);
            editTextPhone.setFilters(FilterArray);
        }
    }

    private void setCountryPrefix(View view) {
        EditText prefix = (EditText) view.findViewById(R.id.editTextSMSPrefix);
        // The prefix appears in its own field, formatted with the sms_dialog_prefix string, and
        // that field is hidden when no prefix was given.
        if (prefixToShow != -1) {
            prefix.setText(String.format(getString(R.string.sms_dialog_prefix), prefixToShow));
            prefix.setVisibility(View.VISIBLE);
        } else {
            prefix.setVisibility(View.GONE);
        }
    }


    private void trimPrefix() {
        if (mobileNumber != null && !mobileNumber.isEmpty()) {
            int prefix = Character.getNumericValue(mobileNumber.charAt(0));
            int maxDigits = PhoneValidator.getCountryMaxDigits(session.returnCountryCode());

            // Trims only when the number is exactly one digit longer than the country maximum and
            // its first digit equals the prefix. With maximum 9 and prefix 5, "5123456789" becomes
            // "123456789" while "123456789" stays. When the maximum is -1 the length test would
            // need an empty number, so nothing is trimmed.
            boolean hasCountryPrefix = mobileNumber.length() == maxDigits + 1;

            if (hasCountryPrefix && prefix == prefixToShow) {
                mobileNumber = mobileNumber.substring(1);
            }
        }
    }


    public static SmsDialog newInstance(String title, String mobileNumber, boolean noSmsFlow) {
        Bundle args = new Bundle();
        args.putString("sms_mobile", mobileNumber);
        args.putString(TITLE, title);
        args.putBoolean("no_sms_flow", noSmsFlow);
        SmsDialog frag = new SmsDialog();
        frag.setArguments(args);
        return frag;
    }

    public static SmsDialog newInstance(String title, String mobileNumber, boolean noSmsFlow, int prefix) {
        Bundle args = new Bundle();
        args.putString("sms_mobile", mobileNumber);
        args.putString(TITLE, title);
        args.putBoolean("no_sms_flow", noSmsFlow);
        args.putInt("prefix_to_show", prefix);
        SmsDialog frag = new SmsDialog();
        frag.setArguments(args);
        return frag;
    }

    /**
     * Applies the neutral look: black clear cross, the country hint in link color and a gray field
     * background.
     */
    private void warned(ImageView imageViewCancelInput, EditText editTextSMS, TextView smsTextViewWarning, String message) {
        imageViewCancelInput.setImageDrawable(getResources().getDrawable(R.drawable.image_edittext_cancel_cross_black));
        smsTextViewWarning.setText(message);
        smsTextViewWarning.setTextColor(ContextCompat.getColor(getActivity(), R.color.link_button));
        editTextSMS.setBackgroundResource(R.drawable.edittext_common_disabled_gray);
    }

    /**
     * Listener interface used to allow the calling activity to be notified
     * when the dialog is accepted or cancelled.
     */
    public interface SmsDialogListener {
        void onFinishSmsDialog(String text);

        void onCancelSmsDialog();
    }
}
