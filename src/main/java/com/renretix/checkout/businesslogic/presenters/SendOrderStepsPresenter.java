/*
 * Runs the order-sending steps for the checkout screen and hands outcomes to
 * RegisterOrderResponsePresenter. sendOrder stores the view, shows progress and delegates
 * validation and sending to CheckOutViewModel. The web-pay and recent-order methods resume that
 * same view model. processSendOrderError converts a ConnectionError, passes it to the response
 * presenter and then closes progress. showSuggestionModal builds a LOW_RISK error and sends it
 * through the flag-gated onOrderError path. Only sendOrder sets view, and only
 * setCheckoutViewModel sets the view model, so both must be called before the other methods.
 */
package com.renretix.checkout.businesslogic.presenters;

import com.renretix.cart.service.CartManager;
import com.renretix.checkout.businesslogic.entities.ErrorResult;
import com.renretix.checkout.businesslogic.entities.OrderBuilder;
import com.renretix.checkout.businesslogic.handlers.RecentlyOrderedDialogListener;
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel;
import com.renretix.checkout.businesslogic.viewmodels.ContactLessWidgetViewModel;
import com.renretix.checkout.businesslogic.viewmodels.GreenWidgetViewModel;
import com.renretix.checkout.view.extensions.CheckOutContract;
import com.renretix.commons.flows.tips.TipCheckoutHelper;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.demandcapacity.DemandCapacityRepository;
import com.renretix.models.errors.ConnectionError;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.PaymentDataProvider;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.payments.callbacks.PaymentProviderTokenInfo;
import com.renretix.models.payments.repositories.OnlinePaymentTokenRepository;
import com.renretix.models.payments.repositories.PaymentDataRepository;
import com.renretix.servicecore.helpers.IpAddressUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SendOrderStepsPresenter implements RecentlyOrderedDialogListener {
    private static final String MY_ORDERS_PATH = "/myOrders/";
    private Lazy<CartManager> cartManager = KoinJavaComponent.inject(CartManager.class);
    private Lazy<PaymentState> paymentState = KoinJavaComponent.inject(PaymentState.class);
    private Lazy<IpAddressUtil> ipAddressUtil = KoinJavaComponent.inject(IpAddressUtil.class);
    private Lazy<PaymentProviderTokenInfo> paymentProviderTokenInfo = KoinJavaComponent.inject(PaymentProviderTokenInfo.class);
    private Lazy<OnlinePaymentTokenRepository> onlinePaymentTokenRepository = KoinJavaComponent.inject(OnlinePaymentTokenRepository.class);
    private CheckoutStateRepository checkoutStateRepository;
    private CompositeDisposable subscriptionHandler;
    private Session session;
    private OrderBuilder orderBuilder;
    private PaymentDataRepository paymentDataRepository;
    private DemandCapacityRepository demandCapacityRepository;
    private TipCheckoutHelper tipCheckOutHelper;

    public AtomicBoolean isSendOrderRunning = new AtomicBoolean(false);
    private CheckOutContract.View view;
    private PaymentDataProvider paymentDataProvider;
    private int errorCount;

    private CheckOutViewModel checkOutViewModel;
    private RegisterOrderResponsePresenter registerOrderResponsePresenter;
    private GreenWidgetViewModel greenWidgetViewModel;
    private ContactLessWidgetViewModel contactLessWidgetViewModel;

    public void onResumeWebPayFlow(String paymentToken) {
        // An empty token stops the flow with a warning only when the cart total is non-zero; with
        // a zero total, the empty token is stored and checkout continues.
        if (paymentToken.isEmpty() && this.paymentState.getValue().getCartTotal() != 0) {
            this.view.cancelProgressDialog();
            this.view.showSendOrderWarningDialog();
            return;
        }

        // The same token serves as both the pending operation and the payment token before the
        // view model continues.
        this.paymentDataProvider.setPendingOperation(paymentToken);
        this.paymentDataProvider.setPaymentToken(paymentToken);
        this.checkOutViewModel.continueFromWebPay();
    }

    private void trackTransactionClicked() {

    }

    public void clear() {
    }

    public void showSuggestionModal() {
        view.cancelProgressDialog();
        // Message and category are both LOW_RISK, so hasOnlinePaymentError accepts it and the
        // online-payment error UI is chosen once the flag reply arrives.
        ErrorResult errorResult = new ErrorResult();
        errorResult.setMessage("LOW_RISK");
        errorResult.setErrorCategory("LOW_RISK");
        this.registerOrderResponsePresenter.onOrderError(view, errorResult);
    }

    public void processSendOrderError(ConnectionError error) {
        try {
            // handleError catches its own exceptions, so this catch covers failures in the
            // conversion and the call itself; those show the generic send-order error.
            this.registerOrderResponsePresenter.handleError(view, ErrorResult.convertConnectionErrorToErrorResult(error));
        } catch (Exception e) {
            view.onErrorSendOrder();
        }

        // Runs whichever way the call above ended, closing the progress dialog.
        handleConvertToOrderError(error.getErrorCategory());
    }

    public void sendOrder(CheckOutContract.View view) {
        this.view = view;
        this.view.showProgressDialog();
        this.checkOutViewModel.validateAndSendOrder();
    }

    private void handleConvertToOrderError(String errorCategory) {
        view.cancelProgressDialog();
    }


    @Override
    public void onRecentOrderAccept() {
        // Accepting the recent-order warning resumes sending, while cancelling only closes
        // progress.
        this.checkOutViewModel.continueFromRecentOrder();
    }

    @Override
    public void onRecentOrderCancel() {
        view.cancelProgressDialog();
    }

    public RegisterOrderResponsePresenter getRegisterOrderResponsePresenter() {
        return registerOrderResponsePresenter;
    }

    /**
     * Must be called before sendOrder or any resume method, since each of them uses this view
     * model.
     */
    public void setCheckoutViewModel(CheckOutViewModel checkoutViewModel) {
        this.checkOutViewModel = checkoutViewModel;
    }

    public SendOrderStepsPresenter(Session session, RegisterOrderResponsePresenter registerOrderResponsePresenter,
                                   OrderBuilder orderBuilder, PaymentDataRepository paymentDataRepository,
                                   DemandCapacityRepository demandCapacityRepository, CheckoutStateRepository checkoutStateRepository,
                                   PaymentDataProvider paymentDataProvider, GreenWidgetViewModel greenWidgetViewModel, ContactLessWidgetViewModel contactLessWidgetViewModel,
                                   TipCheckoutHelper tipCheckoutHelper) {
        this.session = session;
        this.registerOrderResponsePresenter = registerOrderResponsePresenter;
        this.orderBuilder = orderBuilder;
        this.paymentDataRepository = paymentDataRepository;
        this.demandCapacityRepository = demandCapacityRepository;
        this.checkoutStateRepository = checkoutStateRepository;
        this.paymentDataProvider = paymentDataProvider;
        this.greenWidgetViewModel = greenWidgetViewModel;
        this.contactLessWidgetViewModel = contactLessWidgetViewModel;
        this.tipCheckOutHelper = tipCheckoutHelper;
    }

}
