/*
 * Declares the two halves of the checkout screen's presenter and view pair. Presenter receives the
 * user's choices, retries and payment-error decisions. View exposes the dialogs, error states and
 * navigation that the presenter can trigger. Presenter is tied to a BaseView subtype through
 * PresenterContract's type parameter, and View extends BaseView, so either side can be held
 * through the base contracts. The interfaces fix no order of calls.
 */
package com.renretix.checkout.view.extensions;

import android.net.Uri;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.checkout.businesslogic.handlers.RecentlyOrderedDialogListener;
import com.renretix.checkout.view.customviews.error.ErrorDataConfig;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.WebpayData;
import com.renretix.models.models.shopping.DeliveryDate;
import com.renretix.models.models.shopping.Shop;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the checkout screen and its presenter, for both checkouts: the deprecated one
 * (presenters.checkout.CheckOutContract) adds its own calls to it.
 */
public interface CheckOutContract {

    /**
     * T is the view type that the presenter is attached to through PresenterContract.
     */
    interface Presenter<T extends BaseView> extends PresenterContract<T> {
        /**
         * The retry methods (delivery time, order, phone, delivery info) take no arguments, so
         * each must retry from state that the presenter already holds.
         */
        void retrySendDeliveryTime();

        void deliveryTimeSelected(DeliveryDate data, boolean isPreOrder);

        void deliveryTypeSelected(DeliveryType deliveryType);

        void noteSelected(String note);

        void phoneSelected(String phone);

        void documentSelected(String document);

        void onPaymentMethodSelected();

        void retrySendOrder();

        void retrySendPhone();

        void retrySendDeliveryInfo();

        void updateFooter();

        void setVoucherSilentPush(String voucherCode);

        void sendNotesAndOrder();

        void setNotes(String notes);


        void onResumeWebPayFlow(String urlBack);

        void onSendOrderClick();

        void updateViewModel();

        void onAddressSelected();

        void onMinimumOrderNotReachClick();

        /**
         * The only Presenter call that returns a value; the boolean reports the address check back
         * to the caller.
         */
        boolean validateAddress();

        void clearWalletState();

        /**
         * These alternative handlers take the section title and message as strings from the
         * caller; only the offline variant adds navigateToShops.
         */
        void onShowOfflinePaymentMethodsAlternative(String sectionTitle, String message, boolean navigateToShops);

        void onShowAnyPaymentMethodsAlternative(String sectionTitle, String message);

        void navigateToShopList(String sectionTitle, String message);

        void cancelOnlineErrorDialog(String title, String scopedMessage);

        void onResume();

        void onSendOrderFromOnlinePaymentError(String sectionTitle, String message);

        /**
         * Two overloads, a single message or a list, while View.showInsufficientFundsDialog
         * accepts only the list.
         */
        void prepareInsufficientFundsDialog(String message);

        void prepareInsufficientFundsDialog(List<String> messages);

        void prepareOnlinePaymentSuggestDialog(String message, boolean onlinePaymentsAvailable);

    }

    /**
     * Every method here returns void, so nothing comes back to the presenter from these calls.
     */
    interface View extends BaseView {

        void getPreOrderDeliveryTime();

        void startPreOrderDeliveryTime(DeliveryDate data);

        void setNoDeliveryTimeSelected();


        void showPreOrderNotAcceptedDialog();

        void showTrustScoreDialog();

        void showTermsAndConditionsNotification();

        void showNotification();

        void loadInfoCard(Shop shop);

        void gotoShopList();

        void refreshWalletWidget();

        void showVoucherWalletActivity();

        /**
         * Takes ArrayList rather than List, so callers must hold or copy the dates into that type.
         */
        void showDeliveryTimeDialog(DeliveryType deliveryType, ArrayList<DeliveryDate> dates, String timePosted);

        void showDeliveryTypeDialog(boolean accepted);

        void showPhoneDialog(String phone);

        void showBadDataDialog();

        void showInvalidDataError();

        void showGenericError();

        void showDocumentDialog(String document, String errorMessage, boolean showInput);

        void showRequiresCallDialog();

        void showBadDateDialog();

        void showBadCardNumberDialog();

        void showInsufficientFundsDialog(List<String> message);

        void showInsufficientAmountDialog();

        void showBadSecurityCodeDialog();

        void showRestaurantClosedDialog();

        void showRestaurantOpensLaterDialog();

        void showSendOrder(boolean enabled);

        void onErrorSendOrder();

        void onErrorDeliveryInfo();

        void onErrorDeliveryTime();

        void onErrorPhoneAddressInfo();

        void onErrorLocation();

        void goBack();

        void goToBillingConfiguration();

        void goToCheckOutSuccessful(boolean otherAddress, long orderId, Shop shop);

        void goThroughWebPayFlow(WebpayData webpayData, PaymentMethod paymentMethod);

        void showOnlinePaymentError(ErrorDataConfig errorData);

        /**
         * Each of the three booleans names one option that the dialog may offer.
         */
        void showOnlinePaymentErrorDialog(String title, String description, boolean showFailedOrderOption,
                                          boolean showVerifyPaymentMethodOption, boolean showPlaceAnOrderOption);

        void goToUserNotificationConfiguration();

        void onErrorBucketSize();

        void goToMenu();

        void goToDropOffNotes(Address address);

        void showStampsFailedDialog();

        void showOnlinePaymentSuggestDialog(boolean onlinePaymentsAvailable);

        void goToPaymentMethodsScreen(boolean canUseOnlineMethods, boolean selectedShopHasCashPayments);

        void showRepeatOrder(RecentlyOrderedDialogListener listener);

        void showSendOrderWarningDialog();

        void showAddressScreen();

        void showOnlyOnlinePaymentMethods(DeliveryType type, boolean showOnlineOnlyAlert);

        void goToVerticalFilteredByCash(Uri target);

        void goToEditCard(PaymentMethod paymentMethod, boolean forceAdd, boolean edit);

        void showPaymentNotAuthorizedDialog();


        void onErrorNotes();

        void goToCheckOutSuccessfulWithError(boolean otherAddress);

        void goToRejectedPayments(String orderId);

        void showMissingRestaurantConfigDialog();

        @Override
        void cancelProgressDialog();

        @Override
        void showProgressDialog();

        void showInvalidDeliveryDateDialog();

        void updateCheckoutTicketSection();

    }
}
