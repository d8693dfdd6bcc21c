/*
 * Gathers checkout state from the session, shop, payment state and cart result into string-keyed
 * property maps and sends them as analytics events through TrackingManager, or forwards the call
 * to the checkout, modal, generic-event or Joker GTM handlers. Private helpers reduce the cart,
 * coupon data and saved cards to compact values: an upselling flag, a coupon wallet type and a
 * card summary string. One WalletTracking instance is shared across calls. Each method here that
 * reads wallet status or balance first sets its wallet-available flag from the payment state, so
 * those reads come after that update. Donation data is fetched only when the selected payment
 * method is online, and missing values are reported as "not_set".
 */
package com.renretix.checkout.tracking;

import android.util.ArrayMap;

import com.renretix.activities.coupon.CouponStateEnum;
import com.renretix.checkout.businesslogic.tracking.CheckoutTrackingHandler;
import com.renretix.checkout.businesslogic.tracking.enums.CheckoutTrackingEnum;
import com.renretix.donation.businesslogic.tracking.DonationsTracking;
import com.renretix.handlers.gtmtracking.coupontracking.EnumTrackingVariables;
import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.GetCommonVariable;
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.DeliveryDate;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.results.GetCartResult;
import com.renretix.ncr.joker.tracking.JokerGTMHandler;
import com.renretix.tracking.TrackingManager;
import com.renretix.tracking.core.Events;
import com.renretix.utils.AddressExtension;
import com.renretix.utils.payment.PaymentMethodUtils;
import com.renretix.wallet.domain.tracking.WalletTracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

@Deprecated
public class CheckOutTrackingWrapper {
    /**
     * Boxed count stored for the first card of each type in getUserCreditCardAvailableForShop;
     * later cards of that type increment it.
     */
    private static final Integer ONE = 1;
    /**
     * Public placeholder sent when a tracked value is missing: a null cart result, a null coupon,
     * or a selected payment method that is absent or not online.
     */
    public static final String NOT_SET = "not_set";
    private static final String ZERO = "0";
    private static final String COLON = ":";
    private static final String SEPARATOR = "|";
    private static final String COMMA = ",";
    /**
     * Sent as the matched-address value in checkoutLoad when no address area id is supplied.
     */
    private static final String DEFAULT_ADDRESS = "false,false";
    /**
     * Resolved from Koin when the wrapper is constructed. Its wallet-available flag is rewritten
     * by several tracking methods, so its state carries over from one call to the next.
     */
    private WalletTracking walletTracking = KoinJavaComponent.get(WalletTracking.class);
    /**
     * Koin lazy injection: DonationsTracking is resolved on the first getValue(), which only
     * happens when an online payment method is selected.
     */
    private Lazy<DonationsTracking> donationsTrackingLazy = KoinJavaComponent.inject(DonationsTracking.class);
    private JokerGTMHandler jokerGTMHandler = new JokerGTMHandler();

    /**
     * Read only by trackWalletPaymentChosen, for the currency code; every other method takes its
     * own Session argument, which shadows this field.
     */
    private Session session;

    public CheckOutTrackingWrapper(Session session) {
        this.session = session;
    }

    /**
     * Returns true when at least one cart product is flagged as upselling; an empty product list
     * gives false. The loop never stops early, but the flag can only move from false to true. It
     * expects the cart and its product list to be non-null.
     */
    private boolean contentUpsellingItem(Session session) {
        boolean contentUpsellingItem = false;
        List<MenuProduct> productList = session.getCart().getProducts();
        for (MenuProduct p : productList) {
            if (p.isUpsellingItem()) {
                contentUpsellingItem = p.isUpsellingItem();
            }
        }
        return contentUpsellingItem;
    }

    /**
     * Starts at NOT_SET and changes only when all three hold: the shop accepts vouchers, the
     * current state's fwf voucher flag is on, and Joker is not available. In that case it is
     * REEDEM_COUPON if the user has available vouchers and ADD_COUPON otherwise.
     */
    private String getCouponWalletType(Session session, CurrentState currentState, Shop shop) {

        String couponWalletType = CouponStateEnum.NOT_SET.getValue();
        if (shop.isAcceptingVouchers() && currentState.getFwfVoucher() &&
                !session.isJokerAvailable()) {
            if (userHasVouchers(session)) {
                couponWalletType = CouponStateEnum.REEDEM_COUPON.getValue();
            } else {
                couponWalletType = CouponStateEnum.ADD_COUPON.getValue();
            }
        }

        return couponWalletType;
    }

    /**
     * Builds "total:type,count|type,count..." from the user's cards, or "0" when there are none.
     */
    private String getUserCreditCardAvailableForShop(List<CreditCard> userCreditCardAvailableForShop) {
        // The result is built by appending: first the total card count and a colon, then one
        // "type,count" group per distinct card type.
        String userPaymentsAvailableForShop = "";
        // Keys are iterated in the map's own order, so the order of groups does not follow the
        // order of the input list.
        Map<String, Integer> userPaymentsAvailableForShopMap = new ArrayMap<>();
        int userCreditCardAvailableForShopSize = 0;
        // Null and empty lists both go to the else branch and produce "0".
        if (userCreditCardAvailableForShop != null && !userCreditCardAvailableForShop.isEmpty()) {
            userCreditCardAvailableForShopSize = userCreditCardAvailableForShop.size();
            userPaymentsAvailableForShop += userCreditCardAvailableForShopSize + COLON;

            for (CreditCard userAvailableForShop : userCreditCardAvailableForShop) {
                // Tallies cards by card type, so duplicate types collapse into a single group with
                // a count.
                if (userPaymentsAvailableForShopMap.containsKey(userAvailableForShop.getCardType())) {
                    int cardQuantity = userPaymentsAvailableForShopMap.get(userAvailableForShop.getCardType());
                    // Pre-increment, so the stored value is the previous count plus one.
                    userPaymentsAvailableForShopMap.put(userAvailableForShop.getCardType(), ++cardQuantity);
                } else {
                    userPaymentsAvailableForShopMap.put(userAvailableForShop.getCardType(), ONE);
                }
            }
            // q counts the groups written so far. Only the group at index size - 1 is written
            // without a trailing "|". Example: cards of types A, B, A give a total of 3 with A=2
            // and B=1, producing "3:A,2|B,1" or "3:B,1|A,2" depending on map order.
            int q = 0;
            for (String key : userPaymentsAvailableForShopMap.keySet()) {

                if (q == userPaymentsAvailableForShopMap.size() - 1) {
                    userPaymentsAvailableForShop += key + COMMA + userPaymentsAvailableForShopMap.get(key);
                } else {
                    userPaymentsAvailableForShop += key + COMMA + userPaymentsAvailableForShopMap.get(key) + SEPARATOR;
                }
                q++;
            }

        } else {
            userPaymentsAvailableForShop = ZERO;
        }
        return userPaymentsAvailableForShop;
    }

    /**
     * True only when the coupon session data and its voucher result are both present and the
     * available list is non-empty. That list itself is assumed non-null.
     */
    private boolean userHasVouchers(Session session) {
        return session.getCouponSessionData() != null && session.getCouponSessionData().getVoucherSessionResult() != null && !session.getCouponSessionData().getVoucherSessionResult().getAvailables().isEmpty();
    }

    /**
     * Pure delegation to the checkout GTM handler singleton.
     */
    public void addOnlinePaymentClicked(Session session, List<CreditCard> userAvailableCards, Shop shop) {
        CheckoutGtmHandler.getInstance().addOnlinePaymentClicked(session, userAvailableCards, shop);
    }

    /**
     * Delegates to the checkout GTM handler and passes along the shared walletTracking in whatever
     * state earlier calls left it.
     */
    public void checkoutClickedFailed(Session session, Shop shop, String deliveryType, String deliveryAddressType, PaymentState paymentState, DeliveryDate deliveryDate) {
        CheckoutGtmHandler.getInstance().checkoutClickedFailed(session, shop, deliveryType, deliveryAddressType, paymentState, walletTracking, deliveryDate);
    }

    /**
     * Builds the checkout-load property map from its arguments plus the derived helper values,
     * then sends it as a single CHECKOUT_LOAD event.
     */
    public void checkoutLoad(Session session, Shop shop, String addressAreaId, boolean addressValidated, ArrayList<CreditCard> userAvailableCards, PaymentState paymentState, String screenType, CurrentState currentState, GetCartResult getCartResult) {
        // Runs before the wallet status and balance are read further down, so those reads follow
        // this payment state's wallet-enabled flag.
        walletTracking.setWalletAvailable(paymentState.getPaymentWalletData().getWalletEnabled());
        Map<String, Object> properties = new HashMap<>();
        properties.put(CheckoutTrackingEnum.LOCATION_AREA_ADDRESS.getValue(), BaseGTMHandler.getAddressArea(session));
        properties.put(CheckoutTrackingEnum.SHOP_ID.getValue(), String.valueOf(shop.getId()));
        properties.put(CheckoutTrackingEnum.SHOP_NAME.getValue(), String.valueOf(shop.getName()));
        properties.put(CheckoutTrackingEnum.USER_ONLINE_PAYMENT_METHODS.getValue(), getUserCreditCardAvailableForShop(userAvailableCards));
        properties.put(CheckoutTrackingEnum.SHOP_STATUS.getValue(), GetCommonVariable.getRestaurantStatus(shop));
        properties.put(CheckoutTrackingEnum.SHOP_PAYMENT_METHODS.getValue(), BaseGTMHandler.getPaymentMethods(shop));
        // A null area id falls back to DEFAULT_ADDRESS; any other value is sent as given.
        properties.put(CheckoutTrackingEnum.ADDRESS_MATCHED_SELECTED.getValue(), addressAreaId == null ? CheckOutTrackingWrapper.DEFAULT_ADDRESS : addressAreaId);
        properties.put(CheckoutTrackingEnum.PAYMENT_METHOD_SELECTED.getValue(), PaymentMethodUtils.createPaymentInfo(paymentState.getSelectedPaymentMethod(), paymentState.getSelectedCreditCard(), paymentState.getPaymentWalletData().getUseWalletBalance()));
        // Without a cart result the value becomes "not_set". Otherwise the food items amount is
        // converted with String.valueOf.
        properties.put(CheckoutTrackingEnum.CART_VALUE.getValue(), String.valueOf(getCartResult != null ? getCartResult.getFoodItemsAmount() : CheckOutTrackingWrapper.NOT_SET));
        properties.put(CheckoutTrackingEnum.FEATURED_PRODUCT.getValue(), String.valueOf(session.getCart().hasFeaturedProducts()));
        properties.put(CheckoutTrackingEnum.ADDRESS_MATCHED_QUANTITY.getValue(), AddressExtension.getQuantityMatchedAddress(session));
        properties.put(CheckoutTrackingEnum.CART_GUID.getValue(), session.getCart().getClientGuid());
        // These flags are stored as Boolean objects, unlike shop id and name, which are converted
        // to strings above.
        properties.put(CheckoutTrackingEnum.USER_HAS_VOUCHER.getValue(), userHasVouchers(session));
        properties.put(CheckoutTrackingEnum.ADDRESS_VALIDATED.getValue(), addressValidated);
        properties.put(CheckoutTrackingEnum.SHOP_HAS_VOUCHERS.getValue(), shop.isAcceptingVouchers());
        properties.put(CheckoutTrackingEnum.UPSELLING_ITEM.getValue(), contentUpsellingItem(session));
        properties.put(CheckoutTrackingEnum.SCREEN_TYPE.getValue(), screenType);
        // Computed from the same shop and session that are used for SHOP_HAS_VOUCHERS and
        // USER_HAS_VOUCHERS.
        properties.put(CheckoutTrackingEnum.COUPON_WALLET_TYPE.getValue(), getCouponWalletType(session, currentState, shop));
        properties.put(EnumTrackingVariables.TAG_CITY_ID.getValue(), session.getSelectedCityId());
        properties.put(EnumTrackingVariables.TAG_BUSINESS_TYPE.getValue(), CheckoutTrackingHandler.getBusinessTypeString(shop));
        properties.put("paymentWalletStatus", walletTracking.getPaymentStatus());
        properties.put("paymentWalletBalance", walletTracking.getBalance());
        // Donation data is only read for a non-null online payment method. Offline or missing
        // methods send "not_set" and never resolve the lazy DonationsTracking.
        if (paymentState.getSelectedPaymentMethod() != null && paymentState.getSelectedPaymentMethod().isOnline()) {
            properties.put("checkoutNotifications", donationsTrackingLazy.getValue().donationNotifications());
        } else {
            properties.put("checkoutNotifications", CheckOutTrackingWrapper.NOT_SET);
        }
        // All properties travel in one event, so a key added to the map is sent without further
        // wiring.
        TrackingManager.createEvent(Events.CHECKOUT_LOAD).addProperties(properties).send();
    }

    /**
     * Passes the flag result straight to the generic events handler's fwf event.
     */
    public void trackEventFwf(FwfResult fwfResult) {
        GenericEventsGTMHandler.getInstance().fwfEvent(fwfResult, "");
    }

    /**
     * Sends the Joker checkout event only when Joker is available for the session; otherwise
     * nothing is tracked.
     */
    public void trackJokerCheckOutLoaded(Session session, Long addressAreaId) {
        if (session.isJokerAvailable()) {
            jokerGTMHandler.sendCheckOutLoaded(session, addressAreaId);
        }
    }

    /**
     * Sets wallet availability from the payment state first, then passes the current wallet status
     * and balance to the modal handler alongside the cart result and shop.
     */
    public void trackOnlinePaymentModalClosed(Shop shop, String screen, String amount, String currency, PaymentState paymentState, GetCartResult getCartResult) {
        walletTracking.setWalletAvailable(paymentState.getPaymentWalletData().getWalletEnabled());
        ModalsGTMHandler.getInstance().onlinePaymentModalClosed(getCartResult, shop, screen, amount, currency, paymentState, walletTracking.getPaymentStatus(), walletTracking.getBalance());
    }

    public void trackPickUpSelected(CheckoutStateRepository checkoutStateRepository, Session session, boolean isPickUp) {
        CheckoutGtmHandler.getInstance().trackPickUpSelected(checkoutStateRepository, session, isPickUp);
    }

    public void trackPreOrderSelected(CheckoutStateRepository checkoutStateRepository, Session session, boolean isPreOrder) {
        CheckoutGtmHandler.getInstance().trackPreOrderSelected(checkoutStateRepository, session, isPreOrder);
    }

    /**
     * Reports a QR-scanner click using a fixed screen type of "checkout" and screen name
     * "PaymentMethods". The card summary string is the same one checkoutLoad sends.
     */
    public void trackQrCodeClickedEvent(Shop shop, ArrayList<CreditCard> availableCreditCards) {
        Map<String, Object> data = new HashMap<>();

        data.put(CheckoutTrackingEnum.SHOP_ID.getValue(), shop.getId().toString());
        data.put(CheckoutTrackingEnum.SHOP_PAYMENT_METHODS.getValue(), BaseGTMHandler.getPaymentMethods(shop));
        data.put(CheckoutTrackingEnum.USER_ONLINE_PAYMENT_METHODS.getValue(), getUserCreditCardAvailableForShop(availableCreditCards));
        data.put(CheckoutTrackingEnum.SCREEN_TYPE.getValue(), "checkout");
        data.put("screenName", "PaymentMethods");
        // The business type is sent as the shop's own value here, whereas trackWalletPaymentChosen
        // sends a lowercased string of it.
        data.put(CheckoutTrackingEnum.BUSINESS_TYPE.getValue(), shop.getBusinessType());
        TrackingManager.createEvent("wallet_qr_scanner_clicked").addProperties(data).send();
    }

    /**
     * Shop, cart and business type are read from the checkout state repository rather than from
     * arguments.
     */
    public void trackWalletPaymentChosen(CheckoutStateRepository checkoutStateRepository, PaymentState paymentState) {
        walletTracking.setWalletAvailable(paymentState.getPaymentWalletData().getWalletEnabled());
        // Both wallet flags are set before getCheckoutAction and getOrderPaymentMethod run,
        // because both calls receive walletTracking and depend on its current state.
        walletTracking.setUseWalletBalance(paymentState.getPaymentWalletData().getUseWalletBalance());
        Map<String, Object> data = new HashMap<>();
        data.put(CheckoutTrackingEnum.ACTION.getValue(), walletTracking.getCheckoutAction(paymentState.getSelectedPaymentMethod(), paymentState.getSelectedCreditCard()));
        data.put(CheckoutTrackingEnum.SHOP_ID.getValue(), checkoutStateRepository.getSelectedShop().getId());
        data.put(CheckoutTrackingEnum.ORDER_PAYMENT_METHOD.getValue(), PaymentMethodUtils.getOrderPaymentMethod(paymentState, walletTracking));
        data.put(CheckoutTrackingEnum.PAYMENT_METHOD_SELECTED.getValue(), PaymentMethodUtils.createPaymentInfo(paymentState.getSelectedPaymentMethod(), paymentState.getSelectedCreditCard(), paymentState.getPaymentWalletData().getUseWalletBalance()));
        // Falls back to "not_set" when the repository has no cart result, just as checkoutLoad
        // does.
        data.put(CheckoutTrackingEnum.CART_VALUE.getValue(), String.valueOf(checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getFoodItemsAmount() : CheckOutTrackingWrapper.NOT_SET));
        data.put(CheckoutTrackingEnum.SHOP_PAYMENT_METHODS.getValue(), BaseGTMHandler.getPaymentMethods(checkoutStateRepository.getSelectedShop()));
        // Lowercased so that the event carries a normalized string for the business type.
        data.put(CheckoutTrackingEnum.BUSINESS_TYPE.getValue(), checkoutStateRepository.getSelectedShop().getBusinessType().getValue().toLowerCase());
        // Uses the constructor-supplied session, because this method takes no Session argument.
        data.put(CheckoutTrackingEnum.CURRENCY_CODE.getValue(), session.getSelectedCountry().getCurrencyIsoCode());
        data.put("paymentWalletBalance", walletTracking.getBalance());
        TrackingManager.createEvent("payment_wallet_chosen").addProperties(data).send();
    }

    /**
     * Builds and sends the TRANSACTION_CLICKED event, including the error counts gathered by the
     * caller, the coupon data and the payment state.
     */
    public void transactionClicked(Session session, Shop shop, int errorsQuantityTotal, int addressErrors, String selectedCoupon, double appliedDiscountValue, int paymentErrors, String deliveryAddressType, PaymentState paymentState) {
        walletTracking.setWalletAvailable(paymentState.getPaymentWalletData().getWalletEnabled());
        Map<String, Object> properties = new HashMap<>();
        // A null coupon is reported as "not_set".
        String couponSelected = selectedCoupon == null ? CheckOutTrackingWrapper.NOT_SET : selectedCoupon;
        // The discount is converted with String.valueOf(double), so 12.5 becomes "12.5" and a zero
        // discount becomes "0.0".
        String couponValueSelected = String.valueOf(appliedDiscountValue);
        // Computed after the wallet-available flag is set above, because the call reads
        // walletTracking.
        String orderPaymentMethod = PaymentMethodUtils.getOrderPaymentMethod(paymentState, walletTracking);
        properties.put(CheckoutTrackingEnum.LOCATION_AREA_ADDRESS.getValue(), BaseGTMHandler.getAddressArea(session));
        // Address validation comes from the session through BaseGTMHandler here, not from a caller
        // argument as in checkoutLoad.
        properties.put(CheckoutTrackingEnum.ADDRESS_VALIDATED.getValue(), BaseGTMHandler.isAddressValidated(session));
        properties.put(CheckoutTrackingEnum.SHOP_ID.getValue(), String.valueOf(shop.getId()));
        properties.put(CheckoutTrackingEnum.SHOP_NAME.getValue(), String.valueOf(shop.getName()));
        properties.put(CheckoutTrackingEnum.SHOP_STATUS.getValue(), shop != null ? GetCommonVariable.getRestaurantStatus(shop) : CheckOutTrackingWrapper.NOT_SET);
        properties.put(CheckoutTrackingEnum.PAYMENT_METHOD_SELECTED.getValue(), PaymentMethodUtils.createPaymentInfo(paymentState.getSelectedPaymentMethod(), paymentState.getSelectedCreditCard(), paymentState.getPaymentWalletData().getUseWalletBalance()));
        // The error counts are sent as raw ints, exactly as the caller supplied them.
        properties.put(CheckoutTrackingEnum.ERRORS_QUANTITY_TOTAL.getValue(), errorsQuantityTotal);
        properties.put(CheckoutTrackingEnum.ORDER_PAYMENT_METHOD.getValue(), orderPaymentMethod);
        properties.put(CheckoutTrackingEnum.ERRORS_QUANTITY_NO_ADDRESS_SELECTED.getValue(), addressErrors);
        properties.put(CheckoutTrackingEnum.ERRORS_QUANTITY_PAYMENT_METHOD.getValue(), paymentErrors);
        properties.put(CheckoutTrackingEnum.COUPON.getValue(), couponSelected);
        properties.put(CheckoutTrackingEnum.COUPON_VALUE.getValue(), couponValueSelected);
        properties.put(CheckoutTrackingEnum.BUSINESS_TYPE.getValue(), CheckoutTrackingHandler.getBusinessTypeString(shop));
        properties.put(CheckoutTrackingEnum.DELIVERY_ADDRESS_TYPE.getValue(), deliveryAddressType);
        properties.put("paymentWalletStatus", walletTracking.getPaymentStatus());
        properties.put("paymentWalletBalance", walletTracking.getBalance());
        if (paymentState.getSelectedPaymentMethod() != null && paymentState.getSelectedPaymentMethod().isOnline()) {
            // The same donation data as in checkoutLoad, but sent under the key
            // "donationNotifications" instead of "checkoutNotifications".
            properties.put("donationNotifications", donationsTrackingLazy.getValue().donationNotifications());
        } else {
            properties.put("donationNotifications", CheckOutTrackingWrapper.NOT_SET);
        }
        TrackingManager.createEvent(Events.TRANSACTION_CLICKED).addProperties(properties).send();
    }
}
