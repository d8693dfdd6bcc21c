/*
 * Drives the screen that asks for one extra field for the selected payment method: a cash amount,
 * a free-text note or a card security code. start stores the view and reads the payment-plus flag.
 * It builds the screen state from the shared PaymentState and the selected shop through the state
 * converter, then seeds enteredAmount and sets the button. The input callbacks update
 * enteredAmount and the button. onAcceptClick validates the input and writes the result back into
 * PaymentState before finishing, while onBackPressed either keeps the result or clears the
 * selected card and method. start must run before any other callback, because they all read
 * currentState and view, and dropView sets view to null.
 */
package com.renretix.paymentmethods.requiredfieldsscreen;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.utils.CreditCardValidationUtils;
import com.renretix.utils.DoubleHelper;

import java.util.Locale;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class PaymentMethodRequiredFieldPresenter extends BasePresenter implements PaymentMethodRequiredFieldContract.Presenter<PaymentMethodRequiredFieldContract.View> {
    /**
     * Threshold a parsed amount must exceed to be stored, and the amount written back when the
     * field was left empty.
     */
    private static final double LEGAL_AMOUNT = 0.0d;
    /**
     * Marks that no amount was entered; hasPriceError skips the check for it and
     * setResultSuccessAndFinish stores LEGAL_AMOUNT instead.
     */
    private static final double ILLEGAL_AMOUNT = -1.0d;
    private static final int MAX_CVV_COUNT = 3;

    private PaymentMethodRequiredFieldContract.View view;
    private PaymentMethodRequiredFieldStateConverter stateConverter;
    private PaymentMethodRequiredFieldState currentState;
    /**
     * Last parsed amount, or ILLEGAL_AMOUNT while the field is empty; start seeds it from the
     * method's stored amount.
     */
    private double enteredAmount;
    /**
     * Copied from the activity in start before loadState, so the converter sees it; when true the
     * state is always CVV and the code is not stored on the card.
     */
    private boolean isPaymentPlus = false;
    /**
     * Resolved from Koin on the first getValue, unlike the constructor arguments, which come
     * through javax.inject.
     */
    private Lazy<CheckoutStateRepository> checkoutStateRepository = KoinJavaComponent.inject(CheckoutStateRepository.class);
    private Lazy<PaymentState> paymentState = KoinJavaComponent.inject(PaymentState.class);

    @Inject
    public PaymentMethodRequiredFieldPresenter(Session session, TaskScheduler taskScheduler,
                                               PaymentMethodRequiredFieldStateConverter stateConverter) {
        super(session, taskScheduler);

        this.stateConverter = stateConverter;
    }

    /**
     * Initial button state set by start: only CASH_OPTIONAL and TICKETS enable the button with no
     * input, so CASH_MANDATORY and CVV start disabled until input arrives.
     */
    private void checkButtonState() {
        if (currentState.getState() == PaymentMethodRequiredFieldState.RequiredFieldState.CASH_OPTIONAL ||
                currentState.getState() == PaymentMethodRequiredFieldState.RequiredFieldState.TICKETS) {
            view.enableButton();
        } else {
            view.disableButton();
        }
    }

    /**
     * Runs on every amount edit: any non-empty text enables the button, and clearing the field
     * disables it only in CASH_MANDATORY, so other states keep their current button.
     */
    private void checkButtonState(String amount) {
        if (amount.length() > 0 || currentState.getState() == PaymentMethodRequiredFieldState.RequiredFieldState.CASH_OPTIONAL ||
                currentState.getState() == PaymentMethodRequiredFieldState.RequiredFieldState.TICKETS) {
            view.enableButton();
        } else {
            if (currentState != null && currentState.getState() == PaymentMethodRequiredFieldState.RequiredFieldState.CASH_MANDATORY) {
                view.disableButton();
            }
        }
    }

    /**
     * Enables the button once the typed code has exactly the length the view reports, e.g. 3
     * characters when cvvInput is 3.
     */
    private void checkButtonState(String cvv, int cvvInput) {
        if (cvv.length() == cvvInput) {
            view.enableButton();
        } else {
            if (currentState != null && currentState.getState() == PaymentMethodRequiredFieldState.RequiredFieldState.CASH_MANDATORY ||
                    currentState.getState() == PaymentMethodRequiredFieldState.RequiredFieldState.CVV) {
                view.disableButton();
            }
        }
    }

    /**
     * Formats the cart total to two decimals behind the currency symbol; any exception is printed
     * and yields an empty string.
     */
    private String getOrderAmount() {
        try {
            String orderAmountString = DoubleHelper.getDoubleWithTwoDecimalsString(paymentState.getValue().getCartTotal());
            return getSession().getCurrencySymbol() + orderAmountString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Prefill for the amount field: a positive stored amount of 20.0 renders as the symbol
     * followed by "20", and with no positive amount only the symbol is returned.
     */
    private String getEnteredAmountString() {
        if (paymentState.getValue().getSelectedPaymentMethod() != null && paymentState.getValue().getSelectedPaymentMethod().getAmount() > 0) {
            String enteredAmountString = String.format(Locale.getDefault(), "%.0f", paymentState.getValue().getSelectedPaymentMethod().getAmount());
            return getSession().getCurrencySymbol() + enteredAmountString;
        }
        return getSession().getCurrencySymbol();
    }

    /**
     * Rebuilds currentState from the selected method, the selected shop and isPaymentPlus, then
     * pushes it to the view; the selected method must be non-null here because its description is
     * read.
     */
    private void loadState() {
        PaymentMethod paymentMethod = paymentState.getValue().getSelectedPaymentMethod();
        PaymentMethodRequiredFieldState.RequiredFieldState requiredFieldState =
                stateConverter.getState(paymentMethod, checkoutStateRepository.getValue().getSelectedShop(), isPaymentPlus);
        String orderAmount = getOrderAmount();
        String enteredAmountString = getEnteredAmountString();
        String enteredNote = getEnteredNote();
        currentState = new PaymentMethodRequiredFieldState(requiredFieldState, paymentMethod.getDescriptionES(), orderAmount,
                enteredAmountString, enteredNote, getSession().getCurrencySymbol());
        view.setState(currentState);
    }

    private String getEnteredNote() {
        if (paymentState.getValue().getSelectedPaymentMethod() != null) {
            return paymentState.getValue().getSelectedPaymentMethod().getNotes();
        }
        return "";
    }

    /**
     * Only the two cash states are checked: an empty field passes, otherwise the amount must cover
     * the cart total, e.g. 15 against a total of 18.40 is an error and 20 is not.
     */
    private boolean hasPriceError() {
        if (currentState.getState() == PaymentMethodRequiredFieldState.RequiredFieldState.CASH_MANDATORY ||
                currentState.getState() == PaymentMethodRequiredFieldState.RequiredFieldState.CASH_OPTIONAL) {
            if (enteredAmount == ILLEGAL_AMOUNT) {
                return false;
            }
            return enteredAmount < paymentState.getValue().getCartTotal();
        } else {
            return false;
        }
    }

    /**
     * Applies only in the CVV state with a selected card, and reports an error only when the
     * validator rejects the code for that card type and its length also differs from
     * MAX_CVV_COUNT.
     */
    private boolean hasCVVError(String cvv) {
        if (currentState.getState() == PaymentMethodRequiredFieldState.RequiredFieldState.CVV
                && paymentState.getValue().getSelectedCreditCard() != null) {
            return !CreditCardValidationUtils.cardSecurityCodeIsValid(cvv, paymentState.getValue().getSelectedCreditCard().getCardType())
                    && ((cvv == null) || (cvv.length() != MAX_CVV_COUNT));
        }
        return false;
    }

    /**
     * Writes the accepted value into the shared PaymentState by state, then closes the screen with
     * the note as result.
     */
    private void setResultSuccessAndFinish(String note) {
        switch (currentState.getState()) {
            case CVV:
                if (!isPaymentPlus) {
                    paymentState.getValue().getSelectedCreditCard().setSecurityCode(note);
                }
                break;
            case TICKETS:
                paymentState.getValue().getSelectedPaymentMethod().setNotes(note);
                break;
            default:
                // A positive amount is stored and the note cleared; an empty field stores 0; a
                // typed 0 or another negative value leaves the stored amount unchanged.
                if (enteredAmount > LEGAL_AMOUNT) {
                    paymentState.getValue().getSelectedPaymentMethod().setAmount(enteredAmount);
                    paymentState.getValue().getSelectedPaymentMethod().setNotes("");
                } else {
                    if (enteredAmount == ILLEGAL_AMOUNT) {
                        paymentState.getValue().getSelectedPaymentMethod().setAmount(LEGAL_AMOUNT);
                        paymentState.getValue().getSelectedPaymentMethod().setNotes("");
                    }
                }
                break;
        }

        view.setResultSuccessAndFinish(note);
    }

    /**
     * Leaving without a result applies in CVV, and in CASH_MANDATORY when no positive amount is
     * stored; the stored amount is read, not enteredAmount.
     */
    private boolean shouldCancelResult() {
        boolean isCashMandatory = currentState.getState() == PaymentMethodRequiredFieldState.RequiredFieldState.CASH_MANDATORY;
        boolean hasNoAmount = (paymentState.getValue().getSelectedPaymentMethod().getAmount() == null)
                || (paymentState.getValue().getSelectedPaymentMethod().getAmount() <= 0);
        return (isCashMandatory && hasNoAmount) || currentState.getState().equals(PaymentMethodRequiredFieldState.RequiredFieldState.CVV);
    }

    /**
     * Cancels scheduled tasks and releases the view; start must run again before any further
     * callback.
     */
    @Override
    public void dropView() {
        getTaskScheduler().clear();
        view = null;
    }

    /**
     * Parses the raw field text; unparsable text is printed and leaves enteredAmount, the button
     * and the error message unchanged.
     */
    @Override
    public void onAmountEntered(String amount) {
        try {
            if (amount.length() > 0) {
                enteredAmount = Double.parseDouble(amount);
            } else {
                enteredAmount = ILLEGAL_AMOUNT;
            }
            checkButtonState(amount);
            view.clearErrorMessage();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The price check runs before the CVV check, and the value is saved only when both pass.
     */
    @Override
    public void onAcceptClick(String note) {
        if (hasPriceError()) {
            view.showAmountNotEnoughError();
        } else if (hasCVVError(note)) {
            view.showCVVError();
        } else {
            setResultSuccessAndFinish(note);
        }
    }

    /**
     * Refreshes the button for the current code length and clears any shown error; exceptions are
     * printed.
     */
    @Override
    public void onCVVEntered(String cvv, int cvvInput) {
        try {
            checkButtonState(cvv, cvvInput);
            view.clearErrorMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Outside checkout, an unfinished required field clears the selected card and method so no
     * incomplete choice stays in PaymentState.
     */
    @Override
    public void onBackPressed(boolean fromCheckout, String note) {
        if (fromCheckout) {
            view.goToCheckout();
        } else {
            if (shouldCancelResult()) {
                paymentState.getValue().setSelectedCreditCard(null);
                paymentState.getValue().setSelectedPaymentMethod(null);
                view.goBack();
            } else {
                view.setResultSuccessAndFinish(note);
            }
        }
    }

    /**
     * Order matters: isPaymentPlus is read before loadState so the converter sees it, and
     * enteredAmount is reset before a positive stored amount replaces it, e.g. 25.0 seeds 25.0 so
     * accepting without typing keeps it.
     */
    @Override
    public void start(PaymentMethodRequiredFieldContract.View view) {
        this.view = view;
        if (view instanceof PaymentMethodRequiredFieldActivity) {
            isPaymentPlus = ((PaymentMethodRequiredFieldActivity) view).isPaymentPlus;
        }
        loadState();
        enteredAmount = ILLEGAL_AMOUNT;
        if (paymentState.getValue().getSelectedPaymentMethod().getAmount() > 0) {
            enteredAmount = paymentState.getValue().getSelectedPaymentMethod().getAmount();
        }
        // The expected code length is taken from the selected card only when one exists.
        if (paymentState.getValue().getSelectedCreditCard() != null) {
            view.setCVVLength(paymentState.getValue().getSelectedCreditCard());
        }

        checkButtonState();
    }
}
