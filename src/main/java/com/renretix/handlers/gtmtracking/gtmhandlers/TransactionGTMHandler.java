/*
 * Turns a completed order into one Events.TRANSACTION push. getCommerce first builds the ecommerce
 * block: items from getProducts, the order id, amounts from OrderDT, the currency and the coupon.
 * transactionComplete then adds order, user, shop, address, device, cart, coupon, payment, wallet
 * and donation fields to that same map. Product entries and the fbContentOrder JSON are both built
 * from the cart result held by CheckoutStateRepository. Exceptions anywhere in transactionComplete
 * are caught and logged under Events.TRANSACTION instead of being pushed. The handler is a lazily
 * created shared instance, and the donations tracker is resolved from Koin only when it is first
 * needed.
 */
package com.renretix.handlers.gtmtracking.gtmhandlers;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.checkout.businesslogic.tracking.CheckoutTrackingHandler;
import com.renretix.checkout.businesslogic.tracking.enums.CheckoutTrackingEnum;
import com.renretix.donation.businesslogic.tracking.DonationsTracking;
import com.renretix.handlers.gtmtracking.coupontracking.EnumTrackingVariables;
import com.renretix.models.apidata.OrderDT;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.results.CartItemsResult;
import com.renretix.models.results.GetCartResult;
import com.renretix.tracking.core.Events;
import com.renretix.utils.ShopExtension;
import com.renretix.utils.payment.PaymentMethodUtils;
import com.renretix.wallet.domain.tracking.WalletTracking;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

@Deprecated
@Instrumented
public final class TransactionGTMHandler extends BaseGTMHandler {

    /**
     * The string values of these constants become the field names in the pushed map, so changing a
     * value changes the tracked field.
     */
    private static final String CART_VALUE = "cartValue";
    private static final String ERRORS_QUANTITY_TOTAL = "errorsQuantityTotal";
    private static final String ERRORS_QUANTITY_ONLINE_PAYMENT = "errorsQuantityOnlinePayment";
    private static final String CAME_FROM_ONLINE_PAYMENT_ERROR = "cameFromOnlinePaymentError";
    private static final String DEAL = "deal";
    private static final String ORDER_PAYMENT_METHODS = "orderPaymentMethod";
    private static final String IN_APP_ACQUISITION = "in_app_acquisition";
    private static final String APP_VERSION = "app_version";
    private static final String ORDER_PREORDER = "orderPreorder";
    private static final String SHOP_PAYMENT_METHODS = "shopPaymentMethods";
    private static final String SHOP_ID = "shopId";
    private static final String LOCATION_AREA_ADDRESS = "locationAreaAddress";
    private static final String ADDRESS_VALIDATED = "addressValidated";
    private static final String LOCATION_ADDRESS = "locationAddress";
    private static final String ORDER_ID = "orderId";
    private static final String SHOP_NAME = "shopName";
    private static final String DISPLAY_SIZE = "display_size";
    private static final String DEVICE_MANUFACTURER = "device_manufacturer";
    private static final String DEVICE_MODEL = "device_model";
    private static final String DEVICE = "device";
    private static final String DEVICE_PHONE = "Phone";
    private static final String USER_ID = "user_id";
    private static final String DEVICE_ID = "deviceID";
    private static final String FEATURED_PRODUCT = "featuredProduct";
    private static final String COUPON_VALUE = "couponValue";
    private static final String COUPON_REJECTED = "couponRejected";
    private static final String ERRORS_QUANTITY_COUPON = "errorsQuantityCoupon";
    private static final String UPSELLING_ITEM = "upsellingItem";
    private static final String AVG_VENDOR_RATING = "avg_vendor_rating";
    private static final String VENDOR_REVIEWS = "vendor_reviews";
    private static final String CART_GUID = "cartGuid";
    private static final String ORDER_SCHEDULED = "orderScheduled";
    private static final String FB_CONTENT_ORDER = "fbContentOrder";
    private static final String TRANSACTION_TYPE = "transactionType";
    private static final String DELIVERY_ADDRESS_TYPE = "deliveryAddressType";
    private static final String SHOP_STATUS = "shopStatus";
    private static final String ORDER_PICKUP = "orderPickup";
    private static final String PAYMENT_METHOD_SELECTED = "paymentMethodSelected";
    /**
     * Placeholder used for a missing category, an absent cart result, no rejected coupons, a
     * non-online payment method and the fixed item_variant.
     */
    private static final String NOT_SET = "not_set";
    /**
     * Key used for both the shop entry and the product entries in the fbContentOrder list.
     */
    private static String ID = "id";
    private static TransactionGTMHandler instance = null;
    /**
     * Koin resolves DonationsTracking only when getValue is first called, which happens only for
     * online payment methods.
     */
    private Lazy<DonationsTracking> donationsTrackingLazy = KoinJavaComponent.inject(DonationsTracking.class);

    private TransactionGTMHandler() {
    }

    /**
     * Returns true if any product in the session cart is an upselling item; the flag is only ever
     * set to true, so a later non-upselling product cannot reset it. For example, flags [false,
     * true, false] give true, and an empty cart gives false.
     */
    private boolean contentUpsellingItem(Session session) {
        boolean upsellingItem = false;
        List<MenuProduct> products = session.getCart().getProducts();
        for (MenuProduct upsellingProduct : products) {
            if (upsellingProduct.isUpsellingItem()) {
                upsellingItem = upsellingProduct.isUpsellingItem();
            }
        }
        return upsellingItem;
    }

    /**
     * With a null orderDT, value, tax and shipping all become 0.0, because each ternary promotes
     * its int 0 to double. Shipping uses the amount before discount, and a null orderId becomes
     * the text "null".
     */
    private Map<String, Object> getCommerce(final Session session, Long orderId, OrderDT orderDT, List<Map<String, Object>> productList, String couponType) {
        Map<String, Object> commerce = new ArrayMap<>();
        commerce.put("items", productList);
        commerce.put("transaction_id", String.valueOf(orderId));
        commerce.put("value", orderDT != null ? orderDT.totalAmount.doubleValue() : 0.0);
        commerce.put("tax", orderDT != null ? orderDT.taxAmount.doubleValue() : 0);
        commerce.put("shipping", orderDT != null ? orderDT.shippingAmountNoDiscount.doubleValue() : 0);
        commerce.put("currency", session.getSelectedCountry().getCurrencyIsoCode());
        commerce.put("coupon", couponType);
        return commerce;
    }

    /**
     * Produces a JSON array whose first entry is the shop (its id as a string, quantity 1),
     * followed by one entry per cart item with its product and quantity. LinkedHashMap keeps "id"
     * ahead of "quantity" in each object.
     */
    private String getFbContent(Long shopId, GetCartResult cartResult) {
        List<Map<String, Object>> items = new ArrayList<>();
        //ADDING SHOP TO ARRAY
        Map<String, Object> fbMap = new LinkedHashMap<>();
        fbMap.put(ID, shopId.toString());
        fbMap.put("quantity", 1);
        items.add(fbMap);
        for (int i = 0; i < cartResult.getItems().size(); i++) {
            //ADDING PRODUCTS
            Map<String, Object> fbMapItems = new LinkedHashMap<>();
            fbMapItems.put(ID, cartResult.getItems().get(i).getProduct());
            fbMapItems.put("quantity", cartResult.getItems().get(i).getQuantity());
            items.add(fbMapItems);
        }
        return GsonInstrumentation.toJson(new Gson(), items);
    }

    /**
     * Creates the handler on the first call and returns the same object afterwards.
     */
    public static TransactionGTMHandler getInstance() {
        if (instance == null) {
            instance = new TransactionGTMHandler();
        }
        return instance;
    }

    /**
     * Returns an empty list when the cart result or its items are null. Each item is converted to
     * a MenuProduct only to get its name and section; its price is the item subtotal, and its
     * brand is the shop name.
     */
    private List<Map<String, Object>> getProducts(Session session, Shop shop, CheckoutStateRepository checkoutStateRepository) {
        List<Map<String, Object>> productList = new ArrayList<>();
        CartItemsResult cartItemsResult;
        if (checkoutStateRepository.getCartResult() != null && checkoutStateRepository.getCartResult().getItems() != null) {
            for (int i = 0; i < checkoutStateRepository.getCartResult().getItems().size(); i++) {
                cartItemsResult = checkoutStateRepository.getCartResult().getItems().get(i);
                MenuProduct menuProd = ShopExtension.convertToMenuProduct(cartItemsResult);
                // A missing section or section name falls back to NOT_SET.
                String categoryName = (menuProd.getSection() == null || menuProd.getSection().getSectionName() == null) ? NOT_SET : menuProd.getSection().getSectionName();
                Map<String, Object> productInfo = new ArrayMap<>();
                productInfo.put("item_id", String.valueOf(cartItemsResult.getProduct()));
                productInfo.put("item_name", menuProd.getName());
                productInfo.put("price", cartItemsResult.getSubtotal());
                productInfo.put("item_category", categoryName);
                productInfo.put("item_variant", NOT_SET);
                productInfo.put("item_brand", shop.getName());
                productInfo.put("currency", session.getSelectedCountry().getCurrencyIsoCode());
                productInfo.put("quantity", cartItemsResult.getQuantity());
                productList.add(productInfo);
            }
        }
        return productList;
    }

    /**
     * Joins with a comma and no spaces, so ["A","B"] gives "A,B"; a null or empty list gives
     * NOT_SET.
     */
    private String getRejectedCouponsString(List<String> rejectedCouponsList) {
        if (rejectedCouponsList != null && !rejectedCouponsList.isEmpty()) {
            return TextUtils.join(",", rejectedCouponsList);
        }
        return NOT_SET;
    }

    /**
     * Requires non-null context, session, shop, orderDT, checkoutStateRepository, walletTracking
     * and paymentState; if any is null, the exception is logged and no transaction is pushed.
     */
    public void transactionComplete(Context context, Session session,
                                    Shop shop,
                                    OrderDT orderDT,
                                    boolean isPreOrder,
                                    boolean isFirstPurchase,
                                    Long orderId,
                                    boolean inAppAcquisition,
                                    String appVersion,
                                    String couponType,
                                    double couponValue,
                                    List<String> rejectedCouponsList,
                                    int couponErrorsCount,
                                    boolean cameFromOnlinePaymentError,
                                    String deliveryAddressType,
                                    CheckoutStateRepository checkoutStateRepository,
                                    WalletTracking walletTracking,
                                    PaymentState paymentState) {
        try {
            String addressEntered = getEnteredAddress(session);
            String transactionType;
            // Reads the device's ANDROID_ID, which is sent as deviceID.
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (isFirstPurchase) {
                transactionType = "acquisition";
            } else {
                transactionType = "reorder";
            }
            // A null or empty coupon becomes "none" before it reaches the ecommerce block.
            couponType = Strings.isNullOrEmpty(couponType) ? "none" : couponType;
            List<Map<String, Object>> productList = getProducts(session, shop, checkoutStateRepository);
            PaymentState paymentStateTracking = paymentState;
            String orderPaymentMethod = PaymentMethodUtils.getOrderPaymentMethod(paymentStateTracking, walletTracking);
            Map<String, Object> commerce = getCommerce(session, orderId, orderDT, productList, couponType);
            // Repeats the same string that getCommerce already stored as transaction_id.
            commerce.put(ORDER_ID, String.valueOf(orderId));
            commerce.put(USER_ID, String.valueOf(session.getUserId()));
            // The business type comes from the repository's selected shop, not from the shop
            // argument.
            commerce.put(EnumTrackingVariables.TAG_BUSINESS_TYPE.getValue(), checkoutStateRepository.getSelectedShop() != null ? CheckoutTrackingHandler.getBusinessTypeString(checkoutStateRepository.getSelectedShop()) : NOT_SET);
            commerce.put(LOCATION_AREA_ADDRESS, getAddressArea(session));
            commerce.put(ADDRESS_VALIDATED, isAddressValidated(session));
            commerce.put(LOCATION_ADDRESS, addressEntered);
            commerce.put(SHOP_ID, String.valueOf(shop.getId()));
            commerce.put(SHOP_NAME, String.valueOf(shop.getName()));
            commerce.put(SHOP_STATUS, shop != null ? GetCommonVariable.getRestaurantStatus(shop) : NOT_SET);
            commerce.put(SHOP_PAYMENT_METHODS, getPaymentMethods(shop));
            commerce.put(ORDER_PAYMENT_METHODS, orderPaymentMethod);
            // A null pickup flag is sent as false.
            commerce.put(ORDER_PICKUP, orderDT.pickup != null ? orderDT.pickup : false);
            commerce.put(ORDER_PREORDER, isPreOrder);
            commerce.put(TRANSACTION_TYPE, transactionType);
            commerce.put(APP_VERSION, appVersion);
            commerce.put(IN_APP_ACQUISITION, inAppAcquisition);
            commerce.put(DISPLAY_SIZE, getDisplaySizeInches(context));
            commerce.put(DEVICE_MANUFACTURER, Build.MANUFACTURER);
            commerce.put(DEVICE_MODEL, Build.MODEL);
            commerce.put(DEVICE, DEVICE_PHONE);
            // The value type varies: a Double of the food-items amount when a cart result exists,
            // otherwise the text NOT_SET.
            commerce.put(CART_VALUE, checkoutStateRepository.getCartResult() != null ? Double.valueOf(checkoutStateRepository.getCartResult().getFoodItemsAmount()) : NOT_SET);
            commerce.put(DEAL, String.valueOf(orderDT.discount));
            commerce.put(ERRORS_QUANTITY_TOTAL, checkoutStateRepository.getErrorCount());
            commerce.put(ERRORS_QUANTITY_ONLINE_PAYMENT, checkoutStateRepository.getErrorCategoryPaymentCount());
            commerce.put(CAME_FROM_ONLINE_PAYMENT_ERROR, cameFromOnlinePaymentError);
            commerce.put(AVG_VENDOR_RATING, shop.getAvgRating());
            commerce.put(VENDOR_REVIEWS, shop.getValidReviewsCount());
            commerce.put(DEVICE_ID, deviceId);
            // Sent as the text "true" or "false", not as a boolean.
            commerce.put(FEATURED_PRODUCT, String.valueOf(session.getCart().hasFeaturedProducts()));
            commerce.put(COUPON_VALUE, couponValue);
            commerce.put(COUPON_REJECTED, getRejectedCouponsString(rejectedCouponsList));
            commerce.put(ERRORS_QUANTITY_COUPON, couponErrorsCount);
            commerce.put(DELIVERY_ADDRESS_TYPE, deliveryAddressType);
            commerce.put(UPSELLING_ITEM, contentUpsellingItem(session));
            commerce.put(CART_GUID, session.getCart().getClientGuid());
            // fbContentOrder is built only from a present cart result, since getFbContent reads
            // its items.
            if (checkoutStateRepository.getCartResult() != null) {
                commerce.put(FB_CONTENT_ORDER, getFbContent(shop.getId(), checkoutStateRepository.getCartResult()));
            } else {
                commerce.put(FB_CONTENT_ORDER, NOT_SET);
            }
            // Unlike the modal handler, this passes the state's selected payment method rather
            // than the card's method.
            commerce.put(PAYMENT_METHOD_SELECTED, PaymentMethodUtils.createPaymentInfo(paymentState.getSelectedPaymentMethod(), paymentState.getSelectedCreditCard(), paymentState.getPaymentWalletData().getUseWalletBalance()));
            commerce.put("paymentWalletStatus", walletTracking.getPaymentStatus());
            commerce.put("paymentWalletBalance", walletTracking.getBalance());
            // DonationsTracking is queried, and therefore resolved, only for online methods; a
            // null method falls through to NOT_SET.
            if (paymentState.getSelectedPaymentMethod() != null && paymentState.getSelectedPaymentMethod().isOnline()) {
                commerce.put("donationNotifications", donationsTrackingLazy.getValue().donationNotifications());
            } else {
                commerce.put("donationNotifications", NOT_SET);
            }
            // The preorder detail key is added only when a delivery time is selected; otherwise it
            // is left out entirely instead of being set to NOT_SET.
            if (checkoutStateRepository.getSelectedDeliveryTime() != null) {
                commerce.put(CheckoutTrackingEnum.ORDER_PREORDER_DETAIL.getValue(), checkoutStateRepository.getSelectedDeliveryTime().getScheduleToShow());
            }
            // Every field above is pushed as a single TRANSACTION event; an exception at any
            // earlier step skips the push.
            pushData(commerce, Events.TRANSACTION);
        } catch (Exception e) {
            logException(e, Events.TRANSACTION);
        }
    }
}
