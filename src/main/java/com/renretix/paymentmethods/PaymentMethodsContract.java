/*
 * Declares the two sides of the payment method selection screen's model-view-presenter pair. View
 * lists the rendering, dialog and navigation commands the presenter may issue. Presenter lists the
 * user events and screen results the view forwards to it, and is generic over the BaseView it
 * drives through PresenterContract. Several calls come in request-and-result pairs, such as a
 * delete request and its confirmation, or a form navigation and its success or cancel callback.
 */
package com.renretix.paymentmethods;

import android.content.res.Resources;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodCCVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodDeliveryVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodQRVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.WebPayVM;
import com.renretix.wallet.domain.entities.PMBottomSheetConfiguration;

import java.util.List;

public class PaymentMethodsContract {

    public interface View extends BaseView {

        void loadPayments(List<BasePaymentMethodListVM> paymentMethodVMs, boolean isFeatureFlagEnabled);

        void showErrorDialog();

        void finishWithSuccess();

        /**
         * Lets the presenter read resources through the view it is attached to.
         */
        Resources getResources();

        void disableSelectButton();

        void navigateToCreditCardForm(PaymentMethod paymentMethod, boolean isAddCreditCard);

        void goToRequiredPaymentMethodFieldScreen();

        void navigateToCardChooser();

        void reloadItem(int position);

        void scrollToSelectedItem(int position);

        void deselectPaymentMethod();

        void showQRCodeDialog();

        void enableSelectButton();

        void showPMBottomSheet(PMBottomSheetConfiguration configuration);

        void showDeleteCreditCardDialog();
    }

    /**
     * T is bounded by BaseView, so any view implementing BaseView can be attached, including the
     * View interface above.
     */
    public interface Presenter<T extends BaseView> extends PresenterContract<T> {

        void onAddCreditCardClicked();

        void onDeleteCreditCardClicked(PaymentMethodCCVM PaymentMethodCCVM);

        void onConfirmDeleteCreditCard();

        void onCardFormSuccess();

        void onOnlinePaymentClicked(PaymentMethodCCVM paymentMethodCCVM);

        void onlinePaymentMethodAddedSuccess();

        void clearWalletState(String walletBalanceSwitchString);

        void onSelectClicked();

        void setEdenred(boolean isEdenred);

        void onBackPressed(String walletBalanceSwitchString);

        void onQrCodeExperimentClicked();

        void onQrCodeClicked(PaymentMethodQRVM paymentMethodQRVM);

        void onResultWithQr();

        void clearQrCode();

        void onWebPayClicked(WebPayVM webPayVM);

        void onMercadoPagoAddedSuccessFully(PaymentMethod paymentMethod);

        void onEnterAmountClicked(PaymentMethodDeliveryVM paymentMethodDeliveryVM);

        void onDeliveryPaymentClicked(PaymentMethodDeliveryVM paymentMethodDeliveryVM);

        void onCancelSelectCreditCard();

        void displayCustomForm();

        void requiredFieldSuccess(boolean isFromPaymentMethodScreen);

        void requiredFieldCancelled();

    }
}
