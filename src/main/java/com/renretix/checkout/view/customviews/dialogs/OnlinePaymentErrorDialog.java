/*
 * Shows a dialog after an online payment fails and lets the user retry with cash, choose another
 * payment method, go back to the store list or cancel, reporting each choice to a listener.
 * newInstance packs the error category, error text and three flags into the arguments. onCreate
 * reads them back and picks the message. onCreateView then decides which buttons appear from the
 * online-only flag, the accepts-cash flag and the risk category. The listener is the host activity
 * if it implements the interface, otherwise the target fragment, and it is cleared on detach. The
 * accepted and canceled flags decide in onDismiss whether a cancel is reported.
 */
package com.renretix.checkout.view.customviews.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renretix.baseui.dialogs.BaseDialogFragment;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.checkout.R;
import com.renretix.checkout.businesslogic.tracking.CheckoutDialogTracking;
import com.renretix.checkout.businesslogic.tracking.enums.Action;
import com.renretix.checkout.businesslogic.tracking.enums.ClickLocation;
import com.renretix.checkout.businesslogic.tracking.enums.ModalType;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class OnlinePaymentErrorDialog extends BaseDialogFragment {
    private FontsUtil fontsUtil = KoinJavaComponent.get(FontsUtil.class);

    private static final String HIDE_DELIVERY_PAYMENT_OPTION = "hideDeliveryPaymentOption";

    public static final String ONLY_PAYMENT_ONLINE = "only_payment_online";
    public static final String RESTAURANT_ACCEPTS_CASH = "accepts_cash";

    public static final String ERROR_CATEGORY = "error_category";
    public static final String ERROR = "error";

    /**
     * An error value equal to this, ignoring case, is treated like an empty error, and the generic
     * not-authorized text is shown instead.
     */
    public static final String NOT_SET = "(not set)";

    public static final String ACTION_SEND_ORDER = "send_order";
    public static final String ACTION_CHANGE_PAYMENT = "change_payment";
    public static final String ACTION_GOTO_HOME = "redirect_to_shop_list";
    public static final String ACTION_CANCEL = "cancel";

    /**
     * Error category that, like LOW_RISK, sends the alternative-payment click to
     * onShowAnyPaymentMethodsAlternative.
     */
    public static final String USE_WALLET_BALANCE_ERROR = "use_wallet_balance_error";

    TextView warningMessageTextView;

    TextView questionTextView;

    Button cashPaymentButton;

    Button alternativePaymentMethodButton;

    private OnlinePaymentErrorDialogInterface listener;
    private boolean hasPaymentMethodOnlineOnly;
    private boolean restaurantAcceptsCash;
    private boolean hideDeliveryPayment;
    /**
     * Set when a button action has been taken, so the dismiss that follows is not reported as a
     * cancel.
     */
    private boolean accepted;
    /**
     * Set by a back press or outside tap in onCancel, and read and reset by the dismiss handling.
     */
    private boolean canceled;
    private String errorCategory;
    private String error;
    private String errorMessage;

    /**
     * All inputs go into the argument bundle rather than fields, so they survive the system
     * recreating the fragment; onCreate reads them back under the same keys.
     */
    public static OnlinePaymentErrorDialog newInstance(String errorCategory, String error, boolean hasPaymentMethodOnlineOnly,
                                                       boolean restaurantAcceptsCash, boolean hideDeliveryPaymentOption) {
        Bundle values = new Bundle();
        OnlinePaymentErrorDialog dialog = new OnlinePaymentErrorDialog();
        values.putString(ERROR_CATEGORY, errorCategory);
        values.putString(ERROR, error);
        values.putBoolean(ONLY_PAYMENT_ONLINE, hasPaymentMethodOnlineOnly);
        values.putBoolean(RESTAURANT_ACCEPTS_CASH, restaurantAcceptsCash);
        values.putBoolean(HIDE_DELIVERY_PAYMENT_OPTION, hideDeliveryPaymentOption);
        dialog.setArguments(values);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate and has already tried the host context; the target
        // fragment is used only when that cast failed.
        if (listener == null) {
            listener = ((OnlinePaymentErrorDialog.OnlinePaymentErrorDialogInterface) getTargetFragment());
        }

        this.errorCategory = getArguments().getString(ERROR_CATEGORY);

        // Example: category HIGH_RISK with error "Card declined" still shows the generic text;
        // category OTHER with "Card declined" shows "Card declined"; OTHER with "" or "(NOT SET)"
        // falls back to the generic text.
        if (errorCategory.equals("LOW_RISK") | errorCategory.equals("HIGH_RISK")) {
            this.errorMessage = getString(R.string.checkout_online_payment_not_authorized);
        } else if (!getArguments().getString(ERROR, "").isEmpty() && !getArguments().getString(ERROR, "").equalsIgnoreCase(NOT_SET)) {
            this.errorMessage = getArguments().getString(ERROR, "");
        } else {
            this.errorMessage = getString(R.string.checkout_online_payment_not_authorized);
        }

        // The raw error, defaulting to empty, is kept apart from the displayed message and passed
        // unchanged to every listener callback.
        this.error = getArguments().getString(ERROR, "");

        this.hasPaymentMethodOnlineOnly = getArguments().getBoolean(ONLY_PAYMENT_ONLINE, false);
        this.restaurantAcceptsCash = getArguments().getBoolean(RESTAURANT_ACCEPTS_CASH, false);
        this.hideDeliveryPayment = getArguments().getBoolean(HIDE_DELIVERY_PAYMENT_OPTION, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_online_payment_error, container, false);
        warningMessageTextView = view.findViewById(R.id.warning_message_text_view);
        questionTextView = view.findViewById(R.id.question_text_view);
        cashPaymentButton = view.findViewById(R.id.cash_payment_button);
        alternativePaymentMethodButton = view.findViewById(R.id.choose_alternative_payment_method_button);
        // The window is stretched to fill the screen width; this is skipped when the dialog has no
        // window yet.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().getAttributes().gravity = Gravity.FILL_HORIZONTAL;

        warningMessageTextView.setTypeface(fontsUtil.getRegular());

        if (error != null) {
            warningMessageTextView.setText(errorMessage);
        }

        // Runs before the branch below, so the question text gets its font and, for online-only,
        // the cancel message, even if it is hidden later.
        setUpPayDeliveryQuestionTextView();

        // Online-only turns the cash button into a back-to-store-list button; otherwise the cash
        // button is kept only when cash is accepted.
        if (hasPaymentMethodOnlineOnly) {
            setUpViewWhenRestaurantDontAllowPayInHome();
        } else {
            setUpViewWhenRestaurantAllowPayInHome();
        }

        // The question text stays visible only when hideDeliveryPayment is true; otherwise it is
        // hidden whatever the setup above chose.
        if (!hideDeliveryPayment)
            hideQuestionText();

        return view;
    }

    /**
     * Without cancelability, back and outside taps no longer reach onCancel, so the buttons are
     * the only way out.
     */
    private void disableExitFromDialog() {
        setCancelable(false);
    }

    /**
     * Callers check that listener is non-null before calling this.
     */
    private void executeCashPurchase() {
        listener.onSendOrder(errorCategory, error);
        dismiss();
    }

    private void hideAlternativePaymentMethodButton() {
        alternativePaymentMethodButton.setVisibility(View.GONE);
    }

    private void hideCashPaymentButton() {
        cashPaymentButton.setVisibility(View.GONE);
    }

    private void hideQuestionText() {
        questionTextView.setVisibility(View.GONE);
    }

    /**
     * Exact, case-sensitive comparisons against the category string; any other category matches
     * none of these three checks.
     */
    private boolean isHighRiskTransaction() {
        return errorCategory.equals("HIGH_RISK");
    }

    private boolean isLowRiskTransaction() {
        return errorCategory.equals("LOW_RISK");
    }

    private boolean isWalletTransaction() {
        return errorCategory.equals(USE_WALLET_BALANCE_ERROR);
    }

    private void setUpAlternativePaymentMethodButton() {
        // The dialog is dismissed even when no callback fires, for example when the listener is
        // null or the category is not LOW_RISK, HIGH_RISK or the wallet error.
        alternativePaymentMethodButton.setOnClickListener(v -> {

            showAlternativePaymentMethods();
            dismiss();
        });
        alternativePaymentMethodButton.setTypeface(fontsUtil.getRegular());
    }

    private void setUpCashPaymentButton() {
        cashPaymentButton.setOnClickListener(v -> {
            if (listener != null) {
                // Set before dismissing so that onDismiss does not also report a cancel.
                accepted = true;
                executeCashPurchase();
            }
        });
        cashPaymentButton.setTypeface(fontsUtil.getRegular());
    }

    private void setUpPayDeliveryQuestionTextView() {
        if (hasPaymentMethodOnlineOnly) {
            questionTextView.setText(getString(R.string.dialog_online_payment_error_cancel_message));
        }
        questionTextView.setTypeface(fontsUtil.getBold());
    }

    private void setUpShowMoreRestaurantsButton() {
        // Reuses the cash button, relabelled, as the back-to-store-list action.
        cashPaymentButton.setText(getString(R.string.dialog_online_payment_error_home_button));
        cashPaymentButton.setOnClickListener(v -> {
            if (listener != null) {
                accepted = true;
                showMoreRestaurants();
                // Tracking runs after showMoreRestaurants has already dismissed, and reports
                // CONTINUE from a BUTTON.
                trackCloseAction(Action.CONTINUE.name(), ClickLocation.BUTTON.name());
            }
        });
        cashPaymentButton.setTypeface(fontsUtil.getRegular());
    }

    private void setUpViewWhenRestaurantAllowPayInHome() {
        if (restaurantAcceptsCash) {
            setUpCashPaymentButton();
        } else {
            // With no cash option, the question text is hidden together with the cash button.
            hideCashPaymentButton();
            hideQuestionText();
        }
        setUpAlternativePaymentMethodButton();
    }

    private void setUpViewWhenRestaurantDontAllowPayInHome() {

        setUpShowMoreRestaurantsButton();

        // A high-risk failure leaves only the back-to-store-list button and blocks back and
        // outside taps.
        if (isHighRiskTransaction()) {
            disableExitFromDialog();
            hideAlternativePaymentMethodButton();
        } else {
            setUpAlternativePaymentMethodButton();
        }
    }

    private void showAlternativePaymentMethods() {
        if (listener != null) {
            // LOW_RISK and wallet errors offer any method. HIGH_RISK offers offline methods with
            // forRestaurant false, which happens only in the pay-at-home layout because the
            // online-only layout hides this button. Other categories trigger no callback.
            if (isLowRiskTransaction() || isWalletTransaction()) {
                listener.onShowAnyPaymentMethodsAlternative(errorCategory, error);
            } else if (isHighRiskTransaction()) {
                listener.onShowOfflinePaymentMethodsAlternative(errorCategory, error, false);
            }
        }
    }

    private void showMoreRestaurants() {
        listener.onNavigateHome(errorCategory, error);
        dismiss();
    }

    private void trackCloseAction(String action, String place) {
        // The modal type reported is always PAYMENT_WALLET_ERROR, whatever the error category.
        CheckoutDialogTracking.modalClosedEvent(ModalType.PAYMENT_WALLET_ERROR.name(), action, place);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface throws a ClassCastException here, which is
        // caught, so listener stays null until onCreate's fallback.
        try {
            listener = (OnlinePaymentErrorDialogInterface) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel fires before onDismiss for back presses and outside taps, so this flag is ready
        // when onDismiss checks it.
        canceled = true;
        trackCloseAction(Action.CANCEL.name(), ClickLocation.OUTSIDE.name());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once listener is cleared, the null checks in the click handlers and in onCancel skip
        // callbacks after detach.
        listener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Notify the listener only when the dialog was cancelled without an option being accepted
        if (!accepted && canceled) {
            onCancel();
        }
    }

    private void onCancel() {
        if (listener != null) {
            // The flag is reset before notifying, so a repeated dismiss does not report the cancel
            // twice.
            canceled = false;
            listener.onCancel(errorCategory, error);
        }
    }

    /**
     * Implemented by the host activity or the target fragment; every callback receives the error
     * category and the raw error text.
     */
    public interface OnlinePaymentErrorDialogInterface {

        void onNavigateHome(String errorCategory, String error);

        void onShowAnyPaymentMethodsAlternative(String errorCategory, String error);

        void onShowOfflinePaymentMethodsAlternative(String errorCategory, String error, boolean forRestaurant);

        void onSendOrder(String errorCategory, String error);

        void onCancel(String errorCategory, String error);
    }
}
