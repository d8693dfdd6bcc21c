/*
 * Shared helpers for tracking handlers built on GtmPusher. They turn payment methods, shop
 * delivery and opening state, address areas, cart totals, screen size and the location method into
 * strings or numbers used as event properties. Subclasses build property maps with these helpers
 * and the shared keys, then push them with the inherited pushData and report failures through
 * logException.
 */
package com.renretix.handlers.gtmtracking.gtmhandlers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.renretix.handlers.gtmtracking.GtmPusher;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;

import java.util.List;

@SuppressWarnings("Deprecation")
public abstract class BaseGTMHandler extends GtmPusher {

    private static final String TAG = "GTM Handler";
    private static final String ERROR_FORMAT = "Error [ %s ]";

    public static final String ORGANIC = "organic";
    public static final String PAYMENT_ONLINE = "Online";
    public static final String PAYMENT_DELIVERY = "Delivery";

    protected static final String FALSE = "FALSE";

    protected static final String CHANNEL = "channel";

    public static final String DEEPLINK_EVENT = "DEEPLINK";
    public static final String DEEPLINK = "deeplink";

    /**
     * Placeholder written when a value is missing; the payment, shop status and banner helpers put
     * it in place of null or empty data.
     */
    @Deprecated
    public static final String NOT_SET = "(not set)";
    private static final String COMMA = ",";
    private static final String LOCATION_GEO = "geo_location";
    protected static final String LOCATION_MANUAL = "manual";

    public BaseGTMHandler() {
    }

    /**
     * False when there is no address; otherwise it takes the address's own validated flag.
     */
    public static boolean isAddressValidated(Session session) {
        return session.getAddress() != null && session.getAddress().isValidated();
    }

    /**
     * Gets the diagonal in inches from the pixel counts divided by densityDpi. For 1080 by 1920
     * pixels at 480 dpi, the sides are 2.25 and 4 inches and the diagonal is sqrt(5.0625 + 16),
     * about 4.59.
     */
    @Deprecated
    protected double getDisplaySizeInches(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        double pixelsWidth = (double) metrics.widthPixels;
        double pixelsHeight = (double) metrics.heightPixels;
        double pixelsDensity = (double) metrics.densityDpi;
        double diagonalInches = Math.sqrt(Math.pow(pixelsWidth / pixelsDensity, 2d) + Math.pow(pixelsHeight / pixelsDensity, 2d));
        return diagonalInches;
    }

    /**
     * Formats the method as type-id, so an online method with id 5 gives "Online-5"; null gives
     * NOT_SET.
     */
    public static String getSelectedPaymentMethods(PaymentMethod paymentMethod) {
        String pm = NOT_SET;
        if (paymentMethod != null) {
            pm = String.format("%s-%s", paymentMethod.isOnline() ? PAYMENT_ONLINE : PAYMENT_DELIVERY, paymentMethod.getId());
        }
        return pm;
    }

    /**
     * Returns two fields joined by a dash: whether any offline method exists, then either the
     * comma-joined ids of the online methods or "false". Methods online 3, offline and online 7
     * give "true-3,7". Only offline methods give "true-false", and an empty list gives
     * "false-false".
     */
    public static String getPaymentMethods(Shop shop) {
        String idsPayment = "";
        boolean isOnline = false;
        boolean isDelivery = false;
        for (PaymentMethod pm : shop.getPaymentMethods()) {
            if (pm.isOnline()) {
                // A comma goes only between ids, so the first id has none before it.
                idsPayment += idsPayment.isEmpty() ? pm.getId() : COMMA + pm.getId();
                isOnline = true;
            } else {
                isDelivery = true;
            }
        }
        String paymentMethods = "";
        paymentMethods = isDelivery ? paymentMethods + "true-" : paymentMethods + "false-";
        paymentMethods = isOnline ? paymentMethods + idsPayment : paymentMethods + "false";
        return paymentMethods;
    }

    /**
     * Sums calculateMenuProductTotal over the cart's products; an empty cart gives 0.
     */
    @Deprecated
    protected double calculateCartTotal(Session session) {
        List<MenuProduct> menuProducts = session.getCart().getProducts();
        double rate = 0;
        for (int product = 0; product < menuProducts.size(); product++) {
            rate += menuProducts.get(product).calculateMenuProductTotal();
        }
        return rate;
    }

    /**
     * Uses the same loop as calculateCartTotal but calls calculateMenuProductTotal(false) for each
     * product.
     */
    @Deprecated
    protected double calculateCartTotalWithoutDiscount(Session session) {
        List<MenuProduct> menuProducts = session.getCart().getProducts();
        double rate = 0;
        for (int product = 0; product < menuProducts.size(); product++) {
            rate += menuProducts.get(product).calculateMenuProductTotal(false);
        }
        return rate;
    }

    /**
     * For each product it uses a nonzero promoPrice when one is present, otherwise
     * calculateMenuProductTotal. It then compares the sum with the shop minimum, and reaching the
     * minimum exactly counts as completed: a sum of 10.0 against a minimum of 10.0 gives
     * "completed", and 9.5 gives "minOrderValue".
     */
    @Deprecated
    protected String getCartStatus(Session session, Shop shop) {
        List<MenuProduct> menuProducts = session.getCart().getProducts();
        double rate = 0;
        for (int product = 0; product < menuProducts.size(); product++) {
            rate += menuProducts.get(product).promoPrice != null && menuProducts.get(product).promoPrice.doubleValue() != 0 ? menuProducts.get(product).promoPrice.doubleValue() : menuProducts.get(product).calculateMenuProductTotal();
        }

        return rate >= shop.getMinDeliveryAmount() ? "completed" : "minOrderValue";
    }

    /**
     * Returns the area id as text, or an empty string when the address or its area is missing.
     */
    public static String getAddressArea(Session session) {
        Address address = session.getAddress();
        return address != null && address.getArea() != null ? String.valueOf(address.getArea().getId()) : "";
    }

    /**
     * Applies the same rule to the home address.
     */
    protected String getHomeAddressArea(Session session) {
        Address homeAddress = session.getHomeAddress();
        return homeAddress != null && homeAddress.getArea() != null ? String.valueOf(homeAddress.getArea().getId()) : "";
    }

    /**
     * Checks only the coarse location permission: granted gives geo_location, and anything else
     * gives manual.
     */
    protected String getLocationMethod(Context context) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return LOCATION_GEO;
        } else {
            return LOCATION_MANUAL;
        }
    }

    public static String getEnteredAddress(Session session) {
        return session.getEnteredStreet() != null ? session.getEnteredStreet().toString() : "";
    }

    /**
     * Joins the delivery part, which ends in a comma, with the opening part; PICK_UP with opened 2
     * and pre-orders accepted gives "only_pickup,preorder".
     */
    protected String getShopStatus(Shop shop) {
        String status = "";
        status += getShopStatus(shop.deliveryTypeEnum);
        status += getShopStatus(shop.getOpened(), shop.isAcceptsPreOrder());
        return status;
    }

    private String getShopStatus(Shop.DeliveryType deliveryTypeEnum) {
        // Kept as the default for any delivery type not listed in the switch.
        String status = NOT_SET + COMMA;
        switch (deliveryTypeEnum) {
            case ALL:
                status = "both,";
                break;
            case DELIVERY:
                status = "only_delivery,";
                break;
            case PICK_UP:
                status = "only_pickup,";
                break;
        }
        return status;
    }

    private String getShopStatus(int opened, boolean preOrderOpened) {
        // 1 means open now, 2 means it opens later today; anything else is closed
        String status = "closed_today";
        switch (opened) {
            case 1:
                status = "open";
                break;
            case 2:
                // When the shop opens later today, whether it accepts pre-orders decides between
                // preorder and opens_later.
                status = preOrderOpened ? "preorder" : "opens_later";
                break;
        }
        return status;
    }
}
