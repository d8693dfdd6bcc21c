/*
 * Collects one extra payment detail (a card security code, a cash amount to pay with, or a
 * free-text note) and returns it to the calling activity. onCreate reads the intent extras, binds
 * the views and calls presenter.start with this view. setState is then called with a
 * PaymentMethodRequiredFieldState, and it configures the toolbar, subtitle, hint, input type and
 * text watcher for that mode. The watchers forward edits to the presenter, which answers through
 * the enable, disable, error and clear methods. Accept, back and toolbar taps are handed to the
 * presenter too, and the screen closes only through setResultSuccessAndFinish, goBack or
 * goToCheckout.
 */
package com.renretix.paymentmethods.requiredfieldsscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.dialogs.SecurityCodeHelpDialog;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.components.views.edittext.LabeledEditText;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.models.models.payment.CreditCard;

import javax.inject.Inject;

public class PaymentMethodRequiredFieldActivity extends BaseMVPActivity
        implements PaymentMethodRequiredFieldContract.View, CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    /**
     * Assigned through the inject call in initializeInjector; the members injector writes the
     * field directly, so it must not be private.
     */
    @Inject
    PaymentMethodRequiredFieldPresenter presenter;

    @BindView(com.mobmedianet.appetito24.R.id.custom_primary_toolbar)
    CustomPrimaryToolbar customPrimaryToolbar;
    @BindView(R.id.tvRequireFieldSubtitle)
    TextView tvRequireFieldSubtitle;
    @BindView(R.id.etRequiredField)
    LabeledEditText etRequiredField;
    @BindView(R.id.btnAccept)
    Button btnAccept;
    @BindView(R.id.show_help_text)
    AppCompatTextView tvShowHelp;

    /**
     * Read from the "go to checkout" extra and passed to the presenter on every back or toolbar
     * tap; false when the intent has no extras.
     */
    private boolean goToCheckout;
    /**
     * Decides whether the security-code help link is shown; false when the intent has no extras.
     */
    boolean isPaymentPlus;
    /**
     * Last text this activity wrote into the field, symbol included; addSymbol compares against it
     * to tell its own setText from a user edit. It starts null, so the first edit is always
     * treated as new.
     */
    private String current;
    /**
     * Hint shown under the field when there is no error; the state setter picks it and
     * clearErrorMessage restores it, so it is null until setState has run.
     */
    private String neutralMessage;
    /**
     * 3 or 4 once setCVVLength has run, otherwise 0; it is used both for CVV validation and to
     * pick the help dialog variant.
     */
    private int maxCVVLength;
    /**
     * Kept so setTicketsState can read the payment method name and order amount from the same
     * state object.
     */
    private PaymentMethodRequiredFieldState currentState;

    /**
     * Keeps the currency symbol at the front of the amount field and returns the text without it.
     * Example with symbol "$": typing 5 gives "5", which differs from current, so the field is
     * rewritten to "$5" and "5" is returned. Typing 0 next gives "$50", which differs from "$5";
     * it strips to "50" and "$50" is written back. When the text already equals current, nothing
     * is rewritten and the text is returned as is, symbol included.
     */
    private String addSymbol(final TextWatcher textWatcher, String string, final String symbol) {
        if (!string.equals(current)) {
            // The watcher is detached while setText runs; otherwise the rewrite would fire
            // afterTextChanged again and recurse.
            etRequiredField.removeTextChangedListener(textWatcher);
            try {
                // Removes every occurrence, so a symbol typed mid-text is dropped as well; a
                // failure here is only printed and string keeps its old value.
                string = string.replace(symbol, "");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            current = symbol + string;
            etRequiredField.setText(current);
            // Moves the cursor to the end so further typing appends after the reinserted symbol.
            etRequiredField.setSelection(current.length());

            etRequiredField.addTextChangedListener(textWatcher);
        }
        return string;
    }

    private TextWatcher getAmountTextWatcher(final String symbol) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int index, final int oldLength, final int newLength) {
                //Intentionally empty
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int index, final int oldLength, final int newLength) {
                //Intentionally empty
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                final String string = editable.toString();
                // The presenter receives the value that addSymbol returns, normally without the
                // symbol.
                final String amount = addSymbol(this, string, symbol);
                getPresenter().onAmountEntered(amount);
            }
        };
    }

    private TextWatcher getCVVTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int index, final int oldLength, final int newLength) {
                //Intentionally empty
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int index, final int oldLength, final int newLength) {
                //Intentionally empty
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Each edit is checked against maxCVVLength, which is still 0 if setCVVLength has
                // not run yet.
                presenter.onCVVEntered(editable.toString(), maxCVVLength);
            }
        };
    }

    /**
     * Builds an intent with no extras, so goToCheckout and isPaymentPlus stay false unless the
     * caller adds "go to checkout" or "is_payment_plus". This is a static overload and is distinct
     * from the no-argument getIntent() that onCreate reads.
     */
    public static Intent getIntent(final Activity activity) {
        return new Intent(activity, PaymentMethodRequiredFieldActivity.class);
    }

    private void setCVVState() {
        customPrimaryToolbar.setTitle(getString(R.string.online_payment_method_security_code));
        tvRequireFieldSubtitle.setText(getString(R.string.enter_cvv_to_use));
        neutralMessage = getString(R.string.mandatory);
        etRequiredField.setHint(getString(R.string.online_payment_method_security_code));
        etRequiredField.setNeutralMessage(neutralMessage);
        // Unlike the cash modes, this sets no character limit here; setCVVLength supplies it.
        etRequiredField.addTextChangedListener(getCVVTextWatcher());
        etRequiredField.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Differs from setCashOptionalState only in the neutral message. The text is set last, after
     * the watcher is attached, so a stored amount such as "12" passes through addSymbol, shows
     * with the symbol in front and reaches the presenter straight away.
     */
    private void setCashMandatoryState(final String oa, final String symbol, final String enteredAmount) {
        customPrimaryToolbar.setTitle(getString(R.string.amount));
        final String order = String.format(getString(R.string.remember_order_value), oa);
        tvRequireFieldSubtitle.setText(order);
        neutralMessage = getString(R.string.mandatory);
        etRequiredField.setHint(getString(R.string.amount));
        etRequiredField.setNeutralMessage(neutralMessage);
        etRequiredField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etRequiredField.addTextChangedListener(getAmountTextWatcher(symbol));
        // The 10-character limit counts the prefixed symbol too.
        etRequiredField.setMaxCharCount(10);
        etRequiredField.setHideMaxCountPermanent(true);
        etRequiredField.setText(enteredAmount);
    }

    private void setCashOptionalState(final String oa, final String symbol, final String enteredAmount) {
        customPrimaryToolbar.setTitle(getString(R.string.amount));
        final String order = String.format(getString(R.string.remember_order_value), oa);
        tvRequireFieldSubtitle.setText(order);
        neutralMessage = getString(R.string.optional);
        etRequiredField.setHint(getString(R.string.amount));
        etRequiredField.setNeutralMessage(neutralMessage);
        etRequiredField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etRequiredField.addTextChangedListener(getAmountTextWatcher(symbol));
        etRequiredField.setMaxCharCount(10);
        etRequiredField.setHideMaxCountPermanent(true);
        etRequiredField.setText(enteredAmount);
    }

    /**
     * Reads the title and order amount from currentState, so setState must assign it first. No
     * watcher is added, so the note reaches the presenter only through onAcceptClick.
     */
    private void setTicketsState(final String note) {
        final String paymentMethodNameES = currentState.getPaymentMethodNameES();
        customPrimaryToolbar.setTitle(paymentMethodNameES);
        final String order = String.format(getString(R.string.remember_order_value), currentState.getOrderAmount());
        tvRequireFieldSubtitle.setText(order);
        etRequiredField.setHint(getString(R.string.payment_method_description));
        etRequiredField.setText(note);
        neutralMessage = getString(R.string.optional_doc);
        etRequiredField.setNeutralMessage(neutralMessage);
        etRequiredField.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Runs on every resume; any failure from the input method service is printed and ignored.
     */
    private void showNumericKeyboard() {
        try {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            imm.showSoftInput(etRequiredField, 0);
            // The keyboard follows the field's input type, so it is numeric only in the CVV and
            // cash modes.
            etRequiredField.getFocus();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void clearErrorMessage() {
        // Replaces any error with the current mode's neutral message.
        etRequiredField.setNeutralMessage(neutralMessage);
    }

    @Override
    public void disableButton() {
        btnAccept.setEnabled(false);
        // The background drawable is swapped explicitly alongside the enabled flag.
        btnAccept.setBackgroundResource(R.drawable.rounded_button_disabled);
    }

    @Override
    public void enableButton() {
        btnAccept.setEnabled(true);
        btnAccept.setBackgroundResource(R.drawable.rounded_button_red);
    }

    @Override
    public void goBack() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void goToCheckout() {
        // Ends the screen the same way goBack does, with RESULT_CANCELED and no data.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void hideKeyboard() {
        try {
            // Uses the content view's window token, so the keyboard closes whichever view has
            // focus; nothing happens if the content view is missing.
            final android.view.View view = findViewById(android.R.id.content);
            if (view != null) {
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) (getApplication())).getDaggerWrapper().getUiComponent().inject(this);
    }

    @OnClick(R.id.btnAccept)
    public void onAcceptClick() {
        // Passes the current field text, including the symbol in cash modes; the presenter decides
        // whether the screen finishes.
        getPresenter().onAcceptClick(etRequiredField.getText());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen stays open until the presenter calls
        // one of the finishing methods.
        presenter.onBackPressed(goToCheckout, etRequiredField.getText());
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_method_required_field);
        // Views are bound before presenter.start below, so any View method the presenter calls
        // back finds its fields set.
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            goToCheckout = getIntent().getBooleanExtra("go to checkout", false);
            isPaymentPlus = getIntent().getBooleanExtra("is_payment_plus", false);
        }
        customPrimaryToolbar.setNavigationClickListener(this);
        presenter.start(this);
        etRequiredField.setHideClearButtonPermanent(true);
        // Runs after the extras are read, so isPaymentPlus already holds its final value.
        tvShowHelp.setVisibility(isPaymentPlus ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.show_help_text)
    public void onHelpClick() {
        // A length of 4 selects the four-digit variant; both 3 and the unset 0 pass the "VISA"
        // key.
        SecurityCodeHelpDialog dialog = SecurityCodeHelpDialog.newInstance(maxCVVLength == 4 ? "AMERICAN_EXPRESS" : "VISA", 1);
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager(), SecurityCodeHelpDialog.TAG);
    }

    @Override
    public void onNavigationIconClick() {
        // The toolbar back arrow follows the same presenter path as the system back button.
        presenter.onBackPressed(goToCheckout, etRequiredField.getText());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden here and reopened in onResume, so it does not stay up over the
        // next screen.
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showNumericKeyboard();
    }

    @Override
    public void setCVVLength(final CreditCard creditCard) {
        final int length;
        // Any casing of the type string compared here yields 4, and every other type yields 3; the
        // field limit and the validation length are then kept equal.
        if (creditCard.getCardType().toLowerCase().equals("american_express")) {
            length = 4;
        } else {
            length = 3;
        }
        etRequiredField.setMaxCharCount(length);
        maxCVVLength = length;
    }

    @Override
    public void setResultSuccessAndFinish(final String result) {
        // Clears the error and enables the button before finishing; the result travels under the
        // "required_field_result" extra with RESULT_OK.
        clearErrorMessage();
        enableButton();
        final Intent intent = new Intent();
        intent.putExtra("required_field_result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setState(final PaymentMethodRequiredFieldState paymentMethodRequiredFieldState) {
        // currentState is stored before dispatch because setTicketsState reads it. Each setter
        // adds a text watcher and none removes one, so a second setState call leaves the earlier
        // watchers attached.
        currentState = paymentMethodRequiredFieldState;
        switch (paymentMethodRequiredFieldState.getState()) {
            case CASH_OPTIONAL:
                setCashOptionalState(
                        paymentMethodRequiredFieldState.getOrderAmount(),
                        paymentMethodRequiredFieldState.getCurrencySymbol(),
                        paymentMethodRequiredFieldState.getEnteredAmount());
                break;
            case CASH_MANDATORY:
                setCashMandatoryState(
                        paymentMethodRequiredFieldState.getOrderAmount(),
                        paymentMethodRequiredFieldState.getCurrencySymbol(),
                        paymentMethodRequiredFieldState.getEnteredAmount());
                break;
            case CVV:
                setCVVState();
                break;
            case TICKETS:
                setTicketsState(paymentMethodRequiredFieldState.getEnteredNote());
                break;
            // Any other state leaves the field unconfigured.
            default:
                break;
        }
    }

    @Override
    public void showAmountNotEnoughError() {
        // Shows the error without disabling the button, unlike showCVVError.
        etRequiredField.setErrorMessage(getString(R.string.amount_not_enough));
    }

    @Override
    public void showCVVError() {
        etRequiredField.setErrorMessage(getString(R.string.invalid_cvv));
        disableButton();
    }

    @Override
    protected PaymentMethodRequiredFieldContract.Presenter getPresenter() {
        return presenter;
    }
}
