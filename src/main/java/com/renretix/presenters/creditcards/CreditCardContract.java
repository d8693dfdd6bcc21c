/*
 * Pairs the saved-card screen's view and presenter as two nested interfaces. The presenter is set
 * up from a bundle and pays with the selected card, given its security code. It drives the view,
 * which shows the card list, selects, deselects or deletes cards by list position, and moves on to
 * a card form, the card chooser or checkout.
 */
package com.renretix.presenters.creditcards;

import android.os.Bundle;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.shopping.Shop;

import java.util.List;

/**
 * The screen listing the user's saved cards to pay an order with.
 */
public class CreditCardContract {

    public interface View extends BaseView {

        void navigateToCardFormActivity(PaymentMethod paymentMethod, boolean shouldGoToOnlinePayments);

        /**
         * Unlike navigateToCardFormActivity, this also carries the session, shop, voucher state
         * and order amount along with the method.
         */
        void navigateToCreditCardForm(Session session, Shop shop, PaymentMethod paymentMethod, boolean hasOnlyOnlinePayments,
                                      boolean voucherExchanged, String voucher, double orderAmount);

        void navigateToCardChooser(Shop shop, Session session);

        void goToCheckout();

        void selectCard(int position);

        void deselectCard(int position);

        void deleteCard(int position);

        void setCreditCards(List<CreditCard> creditCards);

        void showCreditCardListContainer();

        void hideCreditCardListContainer();

        void showDeleteCreditCardDialog();

        void showErrorDialog();

        void showDialog(String message);

        /**
         * Flags the security code of the card at that list position, the same index used by
         * selectCard and deleteCard.
         */
        void setSecurityCodeError(int position);

        void showVoucherError(String message, int messageId);

        void continueWithoutVoucher();

        void onBackPressed();
    }

    public interface Presenter<T extends BaseView> extends PresenterContract<T> {

        void initializePresenter(Bundle args, boolean needToGetCreditCard);

        void onResume();

        Bundle onSaveInstanceState(Bundle outState);

        void payWithSelectedCreditCard(String securityCode);

        void continueWithoutVoucherClickedEvent();
    }
}
