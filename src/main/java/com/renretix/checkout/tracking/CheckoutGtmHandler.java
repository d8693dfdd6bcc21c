/*
 * Builds key-value maps of checkout values (shop, cart, payment choice, saved cards, address,
 * search) and passes each map with an event constant to the inherited pushData, one public method
 * per event. A single instance is created lazily and shared by all callers. Its only instance
 * state is a DonationsTracking resolved through Koin on first use. Private helpers turn shops,
 * payment methods and saved cards into compact strings. Most public methods catch any exception
 * and hand it to logException with the same event, so one missing field drops that event instead
 * of reaching the caller; modalClose has no such guard.
 */
package com.renretix.checkout.tracking;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;
import com.renretix.checkout.businesslogic.tracking.CheckoutTrackingHandler;
import com.renretix.checkout.businesslogic.tracking.enums.CheckoutTrackingEnum;
import com.renretix.donation.businesslogic.tracking.DonationsTracking;
import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.GetCommonVariable;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.enums.ProductClickedSection;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.shopping.DeliveryDate;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.results.GetCartResult;
import com.renretix.ncr_banners.extensions.TrackingExtensionsKt;
import com.renretix.repository.ResourceProvider;
import com.renretix.tracking.core.Events;
import com.renretix.utils.payment.PaymentMethodUtils;
import com.renretix.wallet.domain.tracking.WalletTracking;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

@Deprecated
public final class CheckoutGtmHandler extends BaseGTMHandler {

    /**
     * Set on the first getInstance call and returned unchanged afterwards.
     */
    private static CheckoutGtmHandler instance = null;
    /**
     * Boxed starting count stored for a card type the first time it is seen in
     * getUserCreditCardAvailableForShop.
     */
    private static final Integer ONE = 1;

    private static final String TRUE = "true";
    private static final String FALSE = "false";
    private static final String COMMA = ",";
    private static final String SEPARATOR = "|";
    private static final String COLON = ":";
    private static final String SCRIPT = "-";
    private static final String DELIVERY = "Delivery";
    private static final String ONLINE = "Online";
    private static final String CASH = "CASH";
    private static final String CART_VALUE = "cartValue";
    private static final String CURRENCY_CODE = "currencyCode";
    private static final String ORDER_PICKUP = "orderPickup";
    private static final String SHOP_ID = "shopId";
    private static final String SHOP_PAYMENT_METHODS = "shopPaymentMethods";

    /**
     * Sentinel meaning no cart total is known; a real total equal to -1.0 would also be reported
     * as not_set by the pickup and preorder methods.
     */
    private static final double INVALID_VALUE = -1.0d;
    private static final String ZERO = "0";
    private static final String UNAVAILABLE_DELIVERY_TIME = "unavailable_delivery_time";

    private static final String CHECKOUT = "checkout";
    private static final String MENU = "menu";
    private static final String NOT_SET = "not_set";

    private static final String NA = "n/a";

    private static final String ON_DELIVERY = "on_delivery";

    /**
     * Evaluates to ",darkstore" and is appended straight onto the business type id, so the two
     * parts stay comma-joined.
     */
    private static final String DARKSTORES = "," + "darkstore";

    public static final String CARD_SCAN_ACTION_ACCEPT = "accept";
    public static final String CARD_SCAN_ACTION_CANCEL = "cancel";

    private static final String ACTION = "action";

    /**
     * Koin's inject returns a kotlin Lazy, so DonationsTracking is only looked up when getValue is
     * first called, which happens only in checkoutClickedFailed for an online payment method.
     */
    private Lazy<DonationsTracking> donationsTrackingLazy = KoinJavaComponent.inject(DonationsTracking.class);

    /**
     * Private so that instances come only from getInstance.
     */
    private CheckoutGtmHandler() {

    }

    /**
     * Used by productSearchClicked only; other events take their business type from
     * TrackingExtensionsKt or CheckoutTrackingHandler. For id "X" on a darkstore shop the result
     * is "X,darkstore", otherwise just "X".
     */
    private String getBusinessType(Shop shop) {
        String businessType = shop.getBusinessTypeId();
        if (shop.isDarkstore()) {
            businessType = businessType + DARKSTORES;
        }
        return businessType;
    }

    /**
     * Lazy creation on first call; later calls return the same object.
     */
    public static CheckoutGtmHandler getInstance() {
        if (instance == null) {
            instance = new CheckoutGtmHandler();
        }
        return instance;
    }

    // Format: "<accepts cash>-<comma separated online payment method ids>"
    private String getPaymentMethodForTracking(Shop shop) {
        // The first segment is "false-" when the shop takes online payment only, otherwise
        // "true-".
        String paymentMethodForTracking = "";
        if (shop.hasOnlyOnlinePayment()) {
            paymentMethodForTracking = FALSE + SCRIPT;
        } else {
            paymentMethodForTracking = TRUE + SCRIPT;
        }

        // Cash-only shops get "false" as the second segment; otherwise the online method ids are
        // joined. Example: a shop that is not online-only with online ids 3 and 7 gives
        // "true-3,7"; an empty online list leaves "true-" with nothing after the dash.
        if (shop.hasCashPaymentMethodOnly()) {
            paymentMethodForTracking += FALSE;
        } else {
            List<PaymentMethod> paymentMethods = PaymentMethodUtils.getOnlinePaymentMethods(shop);
            for (int i = 0; i < paymentMethods.size(); i++) {
                PaymentMethod paymentMethod = paymentMethods.get(i);
                // The last id is added without a trailing comma, so no separator ends the string.
                if (i == paymentMethods.size() - 1) {
                    paymentMethodForTracking += paymentMethod.getId().toString();
                } else {
                    paymentMethodForTracking += paymentMethod.getId().toString() + COMMA;
                }
            }
        }

        return paymentMethodForTracking;
    }


    private String getPaymentMethodSelected(PaymentMethod paymentMethod) {
        String paymentMethodSelected;
        if (paymentMethod != null && paymentMethod.getDescriptionES() != null) {
            if (paymentMethod.getDescriptionES().contains(ONLINE)) {
                paymentMethodSelected = ONLINE;
            } else {
                paymentMethodSelected = ON_DELIVERY;
            }
        } else {
            paymentMethodSelected = NOT_SET;
        }
        return paymentMethodSelected;
    }

    private String getSelectedPaymentMethod(PaymentState paymentState){
        String paymentMethodSelected;
        PaymentMethod selectedPaymentMethod = paymentState.getSelectedPaymentMethod();
        CreditCard selectedCreditCard = paymentState.getSelectedCreditCard();
        // The method-based label is used when a method is selected and is either offline or has a
        // card chosen, or whenever wallet balance is not in use; otherwise the order is labelled
        // "Balance". Wallet data is only read when the first part is false.
        if ((selectedPaymentMethod != null && (!selectedPaymentMethod.isOnline() || selectedCreditCard != null))|| !paymentState.getPaymentWalletData().getUseWalletBalance()) {
            // String concatenation binds tighter than the conditional, so a selected method gives
            // "Delivery-<id>" when its UI type is "CASH" and "Online-<id>" otherwise; for example
            // a cash method with id 2 yields "Delivery-2". No selected method gives not_set.
            paymentMethodSelected = selectedPaymentMethod == null ? NOT_SET : (selectedPaymentMethod.getUiType().equals(CASH) ? DELIVERY : ONLINE) + "-" + selectedPaymentMethod.getId();
        }else{
            paymentMethodSelected =  "Balance";
        }
        return paymentMethodSelected;
    }


    // Format: "<total>:<card type>,<count>|<card type>,<count>..."
    private String getUserCreditCardAvailableForShop(List<CreditCard> userOnlinePaymentMethods) {
        String paymentMethodForTracking = "";
        Map<String, Integer> paymentMethodCount = new ArrayMap<>();

        // Null and empty lists both report "0" with no colon or card breakdown.
        if (userOnlinePaymentMethods == null || userOnlinePaymentMethods.isEmpty()) {
            paymentMethodForTracking = ZERO;
        } else {

            // The total card count comes first, then the per-type breakdown.
            paymentMethodForTracking = userOnlinePaymentMethods.size() + COLON;

            // Tallies cards per type. Example: types A, A, B give counts A=2 and B=1.
            for (CreditCard creditCard : userOnlinePaymentMethods) {
                if (paymentMethodCount.containsKey(creditCard.getCardType())) {
                    int count = paymentMethodCount.get(creditCard.getCardType());
                    paymentMethodCount.put(creditCard.getCardType(), count + 1);
                } else {
                    paymentMethodCount.put(creditCard.getCardType(), ONE);
                }
            }


            // Keys follow ArrayMap's own iteration order, not the order cards appear in the list.
            // The example above becomes "3:A,2|B,1", or "3:B,1|A,2" in the other order.
            Set<String> keys = paymentMethodCount.keySet();
            int count = 0;
            for (String cardType : keys) {
                // A running counter marks the last key so that no "|" trails the string.
                if (count == paymentMethodCount.size() - 1) {
                    paymentMethodForTracking += cardType + COMMA + paymentMethodCount.get(cardType);
                } else {
                    paymentMethodForTracking += cardType + COMMA + paymentMethodCount.get(cardType) + SEPARATOR;
                }
                count++;
            }

        }
        return paymentMethodForTracking;
    }

    public void addOnlinePaymentClicked(Session session, List<CreditCard> userOnlinePaymentMethods, Shop shopDetails) {
        try {
            Map<String, Object> params = new ArrayMap<>();

            // The shop id is put as returned, not converted to a String as in checkoutClicked or
            // deliveryAddressChanged.
            params.put(CheckoutTrackingEnum.SHOP_ID.getValue(), shopDetails.getId());
            params.put(CheckoutTrackingEnum.SHOP_PAYMENT_METHODS.getValue(), getPaymentMethodForTracking(shopDetails));
            // Combines the shop's accepted methods, in "<accepts cash>-<ids>" form, with the
            // user's saved cards, in "<total>:<type>,<count>" form, in one event.
            params.put(CheckoutTrackingEnum.USER_ONLINE_PAYMENT_METHODS.getValue(), getUserCreditCardAvailableForShop(userOnlinePaymentMethods));
            pushData(params, Events.ADD_ONLINE_PAYMENT_CLICKED);
        } catch (Exception e) {
            logException(e, Events.ADD_ONLINE_PAYMENT_CLICKED);
        }
    }

    public void cartClicked(Session session, Shop shopDetails, ProductClickedSection productClickedSection) {
        try {

            // A null shop or section throws inside the try and is logged under CART_CLICKED
            // instead of being pushed.
            String businessTypeTracking = TrackingExtensionsKt.getTrackingBusinessType(shopDetails);
            Map<String, Object> params = new ArrayMap<>();
            params.put(CheckoutTrackingEnum.SHOP_ID.getValue(), shopDetails.getId());
            params.put(CheckoutTrackingEnum.MENU_SECTION.getValue(), productClickedSection.getValue());
            params.put(CheckoutTrackingEnum.BUSINESS_TYPE.getValue(), businessTypeTracking);
            pushData(params, Events.CART_CLICKED);
        } catch (Exception e) {
            logException(e, Events.CART_CLICKED);
        }
    }

    public void checkoutClicked(Session session, Shop shopDetails, GetCartResult getCartResult) {
        try {
            Map<String, Object> params = new ArrayMap<>();
            // The entered address comes from the base helper, and latitude and longitude come from
            // the session's tracking getters.
            String enteredAddress = BaseGTMHandler.getEnteredAddress(session);

            params.put(CheckoutTrackingEnum.LOCATION_ADDRESS.getValue(), enteredAddress);
            params.put(CheckoutTrackingEnum.LOCATION_LAT.getValue(), session.getLatitudeForGoogleTracking());
            params.put(CheckoutTrackingEnum.LOCATION_LON.getValue(), session.getLongitudeForGoogleTracking());
            params.put(CheckoutTrackingEnum.SHOP_ID.getValue(), String.valueOf(shopDetails.getId()));
            params.put(CheckoutTrackingEnum.SHOP_NAME.getValue(), String.valueOf(shopDetails.getName()));
            params.put(CheckoutTrackingEnum.SHOP_STATUS.getValue(), shopDetails != null ? GetCommonVariable.getRestaurantStatus(shopDetails) : NOT_SET);
            params.put(CheckoutTrackingEnum.CART_STATUS.getValue(), getCartStatus(session, shopDetails));
            // A null cart result reports "not_set"; otherwise the food items amount is converted
            // to its String form.
            params.put(CheckoutTrackingEnum.CART_VALUE.getValue(), String.valueOf(getCartResult != null ? getCartResult.getFoodItemsAmount() : NOT_SET));


            params.put(CheckoutTrackingEnum.BUSINESS_TYPE.getValue(), TrackingExtensionsKt.getTrackingBusinessType(shopDetails));
            pushData(params, Events.CHECKOUT_CLICKED);
        } catch (Exception e) {
            logException(e, Events.CHECKOUT_CLICKED);
        }
    }


    public void checkoutClickedFailed(Session session, Shop shopDetails, String failedReason, String trId, PaymentState paymentState, WalletTracking paymentWalletData, DeliveryDate deliveryDate) {
        try {
            Map<String, Object> params = new ArrayMap<>();
            // The order payment method string is built from both the payment state and the wallet
            // data. It is separate from the label that getSelectedPaymentMethod puts under
            // PAYMENT_METHOD_SELECTED.
            String paymentMethod = PaymentMethodUtils.getOrderPaymentMethod(paymentState, paymentWalletData);

            params.put(CheckoutTrackingEnum.ORDER_PAYMENT_METHOD.getValue(), paymentMethod);
            params.put(CheckoutTrackingEnum.TRANSACTION_ID.getValue(), trId);
            params.put(CheckoutTrackingEnum.LOCATION_COUNTRY.getValue(), session.getSelectedCountry().getName());
            params.put(CheckoutTrackingEnum.SHOP_ID.getValue(), String.valueOf(shopDetails.getId()));
            params.put(CheckoutTrackingEnum.SHOP_NAME.getValue(), String.valueOf(shopDetails.getName()));

            // Only the full time-slot error code is renamed; every other reason passes through
            // unchanged.
            params.put(CheckoutTrackingEnum.TRANSACTION_FAIL_REASON.getValue(), getTransactionFailedReason(failedReason));
            params.put(CheckoutTrackingEnum.SHOP_PAYMENT_METHODS.getValue(), BaseGTMHandler.getPaymentMethods(shopDetails));
            params.put(CheckoutTrackingEnum.PAYMENT_METHOD_SELECTED.getValue(), getSelectedPaymentMethod(paymentState));
            params.put(CheckoutTrackingEnum.BUSINESS_TYPE.getValue(), CheckoutTrackingHandler.getBusinessTypeString(shopDetails));
            // These two keys are literal strings rather than CheckoutTrackingEnum values.
            params.put("paymentWalletStatus", paymentWalletData.getPaymentStatus());
            params.put("paymentWalletBalance", paymentWalletData.getBalance());
            // Donation notifications are read only when an online method is selected, which is
            // also when the lazy DonationsTracking gets resolved; all other cases, including no
            // selection, report not_set.
            if (paymentState.getSelectedPaymentMethod() != null && paymentState.getSelectedPaymentMethod().isOnline()) {
                params.put("donationNotifications", donationsTrackingLazy.getValue().donationNotifications());
            } else {
                params.put("donationNotifications", NOT_SET);
            }
            // A null deliveryDate throws here, after every other field is set, and the whole event
            // goes to logException instead.
            params.put(CheckoutTrackingEnum.ORDER_PREORDER.getValue(), deliveryDate.isPreOrder());

            pushData(params, Events.TRANSACTION_FAILED);
        } catch (Exception e) {
            logException(e, Events.TRANSACTION_FAILED);
        }
    }

    public void deliveryAddressChanged(Shop shop, Address address, String status) {
        try {
            Map<String, Object> params = new ArrayMap<>();
            // The type is always "checkout"; the address id and validated flag are converted to
            // Strings.
            params.put(CheckoutTrackingEnum.TYPE.getValue(), CHECKOUT);
            params.put(CheckoutTrackingEnum.SHOP_ID.getValue(), String.valueOf(shop.getId()));
            params.put(CheckoutTrackingEnum.ADDRESS_ID.getValue(), String.valueOf(address.getId()));
            params.put(CheckoutTrackingEnum.ADDRESS_VALIDATED.getValue(), String.valueOf(address.isValidated()));
            params.put(CheckoutTrackingEnum.STATUS.getValue(), status);

            pushData(params, Events.DELIVERY_ADDRESS_CHANGE);
        } catch (Exception e) {
            logException(e, Events.DELIVERY_ADDRESS_CHANGE);
        }
    }

    public void deliveryAddressLoaded(Shop shop, String addressOpt) {
        try {
            Map<String, Object> params = new ArrayMap<>();
            // A null shop sends the number 0 as a Long for the id but the string not_set for the
            // name, so the two fields differ in type in that case.
            params.put(CheckoutTrackingEnum.SHOP_ID.getValue(), shop != null ? String.valueOf(shop.getId()) : (long) 0);
            params.put(CheckoutTrackingEnum.SHOP_NAME.getValue(), shop != null ? String.valueOf(shop.getName()) : NOT_SET);
            params.put(CheckoutTrackingEnum.TYPE.getValue(), addressOpt);

            pushData(params, Events.DELIVERY_ADDRESS_LOAD);
        } catch (Exception e) {
            logException(e, Events.DELIVERY_ADDRESS_LOAD);
        }
    }

    /**
     * No try block here, so a failure in the resource lookup or in pushData reaches the caller. A
     * negative action records the localized cancel string in place of actionType.
     */
    @Deprecated
    public void modalClose(String modalType, boolean isPositiveAction, String actionType) {

        Map<String, Object> params = new ArrayMap<>();
        params.put(CheckoutTrackingEnum.MODAL_TYPE.getValue(), modalType);
        params.put(CheckoutTrackingEnum.ACTION.getValue(), isPositiveAction ? actionType : ResourceProvider.INSTANCE.getString(R.string.action_cancel));
        params.put(CheckoutTrackingEnum.CLICK_LOCATION.getValue(), "button");
        pushData(params, Events.MODAL_CLOSED);
    }

    public void productSearchClicked(Session session, Shop shopDetails) {
        try {
            Map<String, Object> params = new ArrayMap<>();
            params.put(CheckoutTrackingEnum.SHOP_ID.getValue(), String.valueOf(shopDetails.getId()));
            // The menu section is always "menu", and quantity, category and index are fixed
            // not_set placeholders.
            params.put(CheckoutTrackingEnum.MENU_SECTION.getValue(), MENU);
            params.put(CheckoutTrackingEnum.BUSINESS_TYPE.getValue(), getBusinessType(shopDetails));
            params.put(CheckoutTrackingEnum.SHOP_ITEMS_QUANTITY.getValue(), NOT_SET);
            params.put(CheckoutTrackingEnum.PRODUCT_CATEGORY.getValue(), NOT_SET);
            params.put(CheckoutTrackingEnum.PRODUCT_CATEGORY_INDEX.getValue(), NOT_SET);

            pushData(params, Events.PRODUCT_SEARCH_CLICKED);
        } catch (Exception e) {
            logException(e, Events.PRODUCT_SEARCH_CLICKED);
        }
    }

    public void productSearchLoaded(Shop shopDetails, List<String> listProduct, boolean isOrganic) {
        try {
            Map<String, Object> params = new ArrayMap<>();
            params.put(CheckoutTrackingEnum.SHOP_ID.getValue(), shopDetails.getId());
            params.put(CheckoutTrackingEnum.MENU_SECTION.getValue(), MENU);
            params.put(CheckoutTrackingEnum.SHOP_ITEMS_QUANTITY.getValue(), NOT_SET);
            params.put(CheckoutTrackingEnum.PRODUCT_CATEGORY.getValue(), NOT_SET);
            params.put(CheckoutTrackingEnum.PRODUCT_CATEGORY_INDEX.getValue(), NOT_SET);
            params.put(CheckoutTrackingEnum.SEARCH_IS_ORGANIC.getValue(), isOrganic);
            // Uses List.toString, so ["x", "y"] is sent as "[x, y]". A null list throws and the
            // event is logged instead.
            String productsComputed = listProduct.toString();
            params.put(CheckoutTrackingEnum.PRODUCT_SUGGESTED.getValue(), productsComputed);

            pushData(params, Events.PRODUCT_SEARCH_LOADED);
        } catch (Exception e) {
            logException(e, Events.PRODUCT_SEARCH_LOADED);
        }
    }

    /**
     * The map is built outside the try, so a null shop throws to the caller; only pushData is
     * guarded. The action key is left out entirely when action is null. Keys are this class's
     * literals, not CheckoutTrackingEnum values.
     */
    public void trackCardScanAction(@NonNull Events event, @NonNull Shop shopDetails, @Nullable String action) {
        Map<String, Object> params = new ArrayMap<>();
        if (action != null) {
            params.put(ACTION, action);
        }
        params.put(SHOP_ID, shopDetails.getId());
        params.put(SHOP_PAYMENT_METHODS, BaseGTMHandler.getPaymentMethods(shopDetails));
        try {
            pushData(params, event);
        } catch (Exception e) {
            logException(e, event);
        }
    }

    public void trackPickUpSelected(CheckoutStateRepository checkoutStateRepository, Session session, boolean isPickup) {
        try {
            Map<String, Object> params = new ArrayMap<>();
            // The cart total stays at the sentinel when the repository holds no cart result.
            double cartPrice = INVALID_VALUE;
            if (checkoutStateRepository.getCartResult() != null) {
                cartPrice = checkoutStateRepository.getCartResult().getTotal();
            }
            params.put(SHOP_ID, checkoutStateRepository.getSelectedShop().getId());
            params.put(ORDER_PICKUP, isPickup);
            // getValueOrNotSet(null) always yields not_set here. A total of 12.5 is sent as a
            // Double; a missing cart is sent as the String not_set.
            params.put(CART_VALUE, cartPrice != INVALID_VALUE ? cartPrice : getValueOrNotSet(null));
            // A session with no selected country throws here and the event is logged instead of
            // pushed.
            params.put(CURRENCY_CODE, session.getSelectedCountry().getCurrencyIsoCode());
            pushData(params, Events.PICK_UP_SELECTED);
        } catch (Exception e) {
            logException(e, Events.PICK_UP_SELECTED);
        }
    }

    /**
     * Same flow as trackPickUpSelected, but with the preorder flag and CheckoutTrackingEnum keys
     * in place of the literal key constants.
     */
    public void trackPreOrderSelected(CheckoutStateRepository checkoutStateRepository, Session session, boolean isPreOrder) {
        try {
            Map<String, Object> params = new ArrayMap<>();
            double cartPrice = INVALID_VALUE;
            if (checkoutStateRepository.getCartResult() != null) {
                cartPrice = checkoutStateRepository.getCartResult().getTotal();
            }
            params.put(CheckoutTrackingEnum.SHOP_ID.getValue(), checkoutStateRepository.getSelectedShop().getId());
            params.put(CheckoutTrackingEnum.ORDER_PREORDER.getValue(), isPreOrder);
            params.put(CheckoutTrackingEnum.CART_VALUE.getValue(), cartPrice != INVALID_VALUE ? cartPrice : getValueOrNotSet(null));
            params.put(CheckoutTrackingEnum.CURRENCY_CODE.getValue(), session.getSelectedCountry().getCurrencyIsoCode());
            pushData(params, Events.PRE_ORDER_SELECTED);
        } catch (Exception e) {
            logException(e, Events.PRE_ORDER_SELECTED);
        }
    }

    private String getTransactionFailedReason(String reason) {
        String errorReason = reason;
        // equals is called on the literal, so a null reason is returned as null without throwing.
        if ("ERROR_ORDER_TIME_SLOT_FULL".equals(errorReason)) {
            errorReason = UNAVAILABLE_DELIVERY_TIME;
        }
        return errorReason;
    }

    @NonNull
    private String getValueOrNotSet(String value) {
        // Returns the input unchanged unless it is null, in which case it returns not_set.
        return value == null ? NOT_SET : value;
    }
}
