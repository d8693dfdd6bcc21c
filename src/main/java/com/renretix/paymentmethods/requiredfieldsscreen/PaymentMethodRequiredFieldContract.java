package com.renretix.paymentmethods.requiredfieldsscreen;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.models.payment.CreditCard;

/**
 * The screen that asks for what the chosen payment method needs before the checkout: the cash
 * amount, a note or the card's security code.
 */
public class PaymentMethodRequiredFieldContract {

    public interface View extends BaseView {

        void setState(PaymentMethodRequiredFieldState paymentMethodRequiredFieldState);

        void enableButton();

        void disableButton();

        void clearErrorMessage();

        void showAmountNotEnoughError();

        void showCVVError();

        void setCVVLength(CreditCard creditCard);

        void goToCheckout();

        void goBack();

        void setResultSuccessAndFinish(String result);
    }

    public interface Presenter<T extends BaseView> extends PresenterContract<T> {

        void onAmountEntered(String amount);

        void onAcceptClick(String note);

        void onCVVEntered(String cvv, int cvvInput);

        void onBackPressed(boolean fromCheckout, String note);
    }
}
