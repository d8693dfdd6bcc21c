/*
 * Sends analytics events after a checkout order is placed and around the online-payment error
 * modal. The constructor keeps the session, checkout repository, payment state and wallet
 * tracking, and sets wallet availability on the wallet tracker before any event reads it. After a
 * successful order, handleOrderSuccessFulTracking first recomputes the exit-poll flag, then sends
 * the transaction-complete event and, when enabled, the joker event. Callers supply voucher
 * rejections through the list getter and the error count through the setter, and both go unchanged
 * into the completion event.
 */
package com.renretix.presenters.checkout.sendorder;

import android.content.Context;

import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.TransactionGTMHandler;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.ncr.joker.tracking.JokerGTMHandler;
import com.renretix.utils.Preferences;
import com.renretix.wallet.domain.tracking.WalletTracking;

import java.util.ArrayList;

public class RegisterOrderResponseTrackingManager {

    private Context context;
    private Session session;
    private CheckoutStateRepository checkoutStateRepository;
    private PaymentState paymentState;
    private WalletTracking walletTracking;
    private JokerGTMHandler jokerGTMHandler;
    /**
     * The getter returns this same list instance, and it is also handed to the completion event,
     * so entries callers add appear in that event.
     */
    private ArrayList<String> rejectedVoucherList;
    private int voucherErrorCount;
    /**
     * Package-private; only hasToShowPoll sets it, and it keeps its previous value when the order
     * has no tip delivery.
     */
    boolean showPoll;

    public RegisterOrderResponseTrackingManager(final Context context, final Session session, CheckoutStateRepository checkoutStateRepository, WalletTracking walletTracking, PaymentState paymentState) {
        this.context = context;
        this.session = session;
        this.rejectedVoucherList = new ArrayList<>();
        this.context = context;
        this.jokerGTMHandler = new JokerGTMHandler();
        this.checkoutStateRepository = checkoutStateRepository;
        this.walletTracking = walletTracking;
        this.paymentState = paymentState;
        // Reads the wallet-enabled flag once, at construction, so later changes in the payment
        // state do not reach the wallet tracker.
        this.walletTracking.setWalletAvailable(paymentState.getPaymentWalletData().getWalletEnabled());
    }

    public void handleOrderSuccessFulTracking(Long orderId, boolean includeTipDelivery) {
        // Any exception from either step is printed and swallowed, so a tracking failure never
        // reaches the order flow.
        try {
            //for POLL
            hasToShowPoll(includeTipDelivery);
            trackingTransactionComplete(orderId, includeTipDelivery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackingTransactionComplete(Long orderId, boolean includeTipDelivery) {
        try {
            // getPackageInfo can throw if the package is not found, and the catch below then skips
            // both the event and the first-order flag update.
            String applicationVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            TransactionGTMHandler.getInstance().transactionComplete(
                    context,
                    session,
                    checkoutStateRepository.getSelectedShop(),
                    checkoutStateRepository.getSaveOrderDT().order,
                    checkoutStateRepository.isPreOrder(),
                    includeTipDelivery,
                    orderId,
                    Preferences.getUserFirstOrderOnApp(),
                    applicationVersion,
                    paymentState.getSelectedVoucherCode(),
                    checkoutStateRepository.getVoucherDiscount(),
                    rejectedVoucherList,
                    voucherErrorCount,
                    checkoutStateRepository.isCameFromOnlinePaymentError(),
                    checkoutStateRepository.getDeliveryAddressType(),
                    checkoutStateRepository,
                    walletTracking,
                    paymentState);

            // Cleared only after the event has been sent with the old value, so the first
            // successful order reports true and later ones report false.
            Preferences.setUserFirstOrderOnApp(false);
            if (session.isJokerAvailable()) {
                // Without a cart result, the joker event gets 0.0 as the food items amount.
                Double foodItemsAmount = (checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getFoodItemsAmount() : 0.0);
                jokerGTMHandler.sendOrderComplete(session, orderId, foodItemsAmount);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void hasToShowPoll(boolean includeTipDelivery) {
        // Example: with exit-poll countries {"A","B"}, country code "B" sets showPoll to true and
        // code "C" sets it to false. When includeTipDelivery is false, nothing is recomputed.
        if (includeTipDelivery) {
            showPoll = false;

            for (int i = 0; i < session.getCountryEnableExitPoll().length; i++) {
                if (session.returnCountryCode().equals(session.getCountryEnableExitPoll()[i])) {
                    showPoll = true;
                }
            }
        }
    }

    public ArrayList<String> getRejectedVoucherList() {
        return rejectedVoucherList;
    }

    public int getVoucherErrorCount() {
        return voucherErrorCount;
    }

    public void setVoucherErrorCount(int voucherErrorCount) {
        this.voucherErrorCount = voucherErrorCount;
    }

    public void trackOnlineErrorOpened(Shop selectedShop, String orderId, String sendOrderType) {
        // Wallet payment status and balance are read at call time, so they reflect the tracker's
        // state when the modal opens.
        ModalsGTMHandler.getInstance().onlinePaymentModalLoaded(selectedShop, orderId, sendOrderType, paymentState, walletTracking.getPaymentStatus(), walletTracking.getBalance(), checkoutStateRepository);
    }

    public void trackOnlinePaymentModalClosed(Shop selectedShop, String orderId, String zero, String method) {
        ModalsGTMHandler.getInstance().onlinePaymentModalClosed(checkoutStateRepository.getCartResult(), selectedShop, orderId, zero, method, paymentState, walletTracking.getPaymentStatus(), walletTracking.getBalance());
    }

}
