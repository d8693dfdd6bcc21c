/*
 * Builds analytics payloads for the order status screen and its order detail, map, banner,
 * swimlane and help interactions, and sends them as named tracking events. Most public methods
 * fill a HashMap keyed by OrderStatusTrackingEnum values and hand it to the inherited pushData
 * inside a try block whose catch passes the exception to logException, so a null field is logged
 * rather than thrown. The collapsed, expanded, map-loaded, map-closed and opened events instead
 * call TrackingManager.createEvent(...).addProperties(...).send() directly, with no catch. Private
 * helpers supply the shared pieces: base shop and order ids, the lowercased state and type pair,
 * and the minutes between now and the order's to time. The only instance state is the report
 * handler resolved from Koin, read by the swimlane click.
 */
package com.renretix.handlers.gtmtracking.orderstatus;

import com.google.common.base.Strings;
import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.GetCommonVariable;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.banner.BannerPromo;
import com.renretix.models.models.orderstatus.ItemReceipt;
import com.renretix.models.models.orderstatus.OrderStatus;
import com.renretix.models.models.orderstatus.OrderStatusReceipt;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.utils.DateFormatter;
import com.renretix.orderstatus.utils.enums.OrderStatusFlag;
import com.renretix.orderstatus.utils.helper.OrderStatusFlagState;
import com.renretix.tracking.TrackingManager;
import com.renretix.tracking.core.Events;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

@Deprecated
public class OrderStatusGTMHandler extends BaseGTMHandler {

    /**
     * Keys, values and event name for the A/B testing event sent by sendEventOrderStatusOpened;
     * FWF_AB_TESTING serves both as the event name and as a key whose value is always true.
     */
    private final static String AB_TESTING_VARIATION = "abTestingVariation";
    private final static String AB_TESTING_CAMPAIGN = "abTestingCampaign";
    private final static String FWF_AB_TESTING = "abTesting";
    /**
     * VARIATION is reported when the order status map flag is on and CONTROL otherwise.
     */
    private final static String VARIATION = "Variation1";
    private final static String CONTROL = "Control";
    /**
     * ACTION is sent only by getOrderDetailsClosed; ORIGIN is the fixed origin for the view-map
     * click and the order detail loaded payload.
     */
    private final static String ACTION = "go_to_order_status";
    private final static String ORIGIN = "order_status";
    /**
     * Resolved from Koin once, when the handler is constructed, so a ReportHandlerInterface
     * definition must be registered before any instance is created; only the swimlane click reads
     * it, for its trace id.
     */
    private ReportHandlerInterface reportHandler = KoinJavaComponent.get(ReportHandlerInterface.class);

    /**
     * Shop id and order id shared by most events. A null orderStatus yields "(not set)" for both,
     * but a non-null status with a null shop throws a NullPointerException, which each caller's
     * catch handles.
     */
    private Map<String, Object> getBaseProperties(OrderStatus orderStatus) {
        Map<String, Object> data = new HashMap<>();
        data.put(OrderStatusTrackingEnum.VAR_SHOP_ID.getValue(), orderStatus != null ? orderStatus.getShop().getId() : "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_ORDER_ID.getValue(), orderStatus != null ? orderStatus.getId() : "(not set)");
        return data;
    }

    /**
     * Returns secondDate minus firstDate in whole minutes. Long division truncates toward zero, so
     * 90000 ms gives 1 and -90000 ms gives -1, and the result is then narrowed to int. A null date
     * throws.
     */
    private int getDurationBetweenTwoDates(Date firstDate, Date secondDate) {
        long durtionInMillis = secondDate.getTime() - firstDate.getTime();
        long differenceInMinutes = durtionInMillis / (1000 * 60);
        return (int) differenceInMinutes;
    }

    /**
     * Payload for the help click. getBaseProperties tolerates a null status, but the following
     * lines dereference orderStatus directly, so a null status ends in a NullPointerException that
     * sendEventClickHelp catches and logs.
     */
    private Map<String, Object> getEventClickHelp(OrderStatus orderStatus, String origin) {
        Map<String, Object> data = new HashMap<>();
        data.putAll(getBaseProperties(orderStatus));
        data.put(OrderStatusTrackingEnum.VAR_ORIGIN.getValue(), origin);
        data.put(OrderStatusTrackingEnum.VAR_PAYMENT_METHOD_SELECTED.getValue(), BaseGTMHandler.getSelectedPaymentMethods(orderStatus.getPaymentMethod()));
        data.put(OrderStatusTrackingEnum.VAR_ORDER_IN_PROGRESS.getValue(), getStateAndType(orderStatus));
        data.put(OrderStatusTrackingEnum.VAR_CART_VALUE.getValue(), String.valueOf(orderStatus.getPaymentAmount()));
        data.put(OrderStatusTrackingEnum.VAR_ORDER_DATE.getValue(), orderStatus.getTo());
        data.put(OrderStatusTrackingEnum.VAR_TIME_DIFF_ORDER_TIMEMAX.getValue(), getTimeDiffOrderTimeMax(orderStatus.getTo()));
        return data;
    }

    /**
     * Error payload of just the origin and the caller's description, so it needs no order status;
     * null arguments are stored as null values, which HashMap allows.
     */
    private Map<String, Object> getEventError(String origin, String description) {
        Map<String, Object> data = new HashMap<>();
        data.put(OrderStatusTrackingEnum.VAR_ORIGIN.getValue(), origin);
        data.put(OrderStatusTrackingEnum.VAR_ORDER_STATUS_ERROR.getValue(), description);
        return data;
    }

    /**
     * Same fields as the help payload plus shop name and swimlane title; a null or empty title is
     * sent as "(not set)".
     */
    private Map<String, Object> getEventLoaded(OrderStatus orderStatus, String swimlaneTitle, String origin) {
        Map<String, Object> data = new HashMap<>();
        data.putAll(getBaseProperties(orderStatus));
        data.put(OrderStatusTrackingEnum.VAR_SHOP_NAME.getValue(), orderStatus.getShop().getName());
        data.put(OrderStatusTrackingEnum.VAR_ORDER_IN_PROGRESS.getValue(), getStateAndType(orderStatus));
        data.put(OrderStatusTrackingEnum.VAR_ORIGIN.getValue(), origin);
        data.put(OrderStatusTrackingEnum.VAR_PAYMENT_METHOD_SELECTED.getValue(), BaseGTMHandler.getSelectedPaymentMethods(orderStatus.getPaymentMethod()));
        data.put(OrderStatusTrackingEnum.VAR_CART_VALUE.getValue(), String.valueOf(orderStatus.getPaymentAmount()));
        data.put(OrderStatusTrackingEnum.VAR_ORDER_DATE.getValue(), orderStatus.getTo());
        data.put(OrderStatusTrackingEnum.VAR_TIME_DIFF_ORDER_TIMEMAX.getValue(), getTimeDiffOrderTimeMax(orderStatus.getTo()));
        data.put(OrderStatusTrackingEnum.VAR_SWIMLANE_TITLE.getValue(), Strings.isNullOrEmpty(swimlaneTitle) ? "(not set)" : swimlaneTitle);
        return data;
    }

    /**
     * Same fields as the help payload but with the fixed ORIGIN; used both by the immediate send
     * and by setupEventViewMapClicked.
     */
    private Map<String, Object> getEventViewMapClicked(OrderStatus orderStatus) {
        Map<String, Object> data = new HashMap<>();
        data.putAll(getBaseProperties(orderStatus));
        data.put(OrderStatusTrackingEnum.VAR_ORIGIN.getValue(), ORIGIN);
        data.put(OrderStatusTrackingEnum.VAR_PAYMENT_METHOD_SELECTED.getValue(), BaseGTMHandler.getSelectedPaymentMethods(orderStatus.getPaymentMethod()));
        data.put(OrderStatusTrackingEnum.VAR_ORDER_IN_PROGRESS.getValue(), getStateAndType(orderStatus));
        data.put(OrderStatusTrackingEnum.VAR_CART_VALUE.getValue(), String.valueOf(orderStatus.getPaymentAmount()));
        data.put(OrderStatusTrackingEnum.VAR_ORDER_DATE.getValue(), orderStatus.getTo());
        data.put(OrderStatusTrackingEnum.VAR_TIME_DIFF_ORDER_TIMEMAX.getValue(), getTimeDiffOrderTimeMax(orderStatus.getTo()));
        return data;
    }

    /**
     * Serialises receipt lines as "id,quantity" pairs joined by "|" with no trailing separator:
     * ids 10 and 11 with quantities 2 and 1 give "10,2|11,1", and an empty detail list gives an
     * empty string.
     */
    private String getOrderContent(OrderStatusReceipt orderStatusReceipt) {
        StringBuilder orderContentBuilder = new StringBuilder();
        for (int i = 0; i < orderStatusReceipt.getDetails().size(); i++) {
            ItemReceipt receiptDetail = orderStatusReceipt.getDetails().get(i);
            // Checking for the last index puts the separator only between pairs.
            if (i == orderStatusReceipt.getDetails().size() - 1) {
                orderContentBuilder.append(receiptDetail.getId()).append(",").append(receiptDetail.getQuantity());
            } else {
                orderContentBuilder.append(receiptDetail.getId()).append(",").append(receiptDetail.getQuantity()).append("|");
            }
        }
        return orderContentBuilder.toString();
    }

    /**
     * Payload for closing the order detail; a null receipt sends "(not set)" ids, while a receipt
     * with a null shop throws and is logged by the caller.
     */
    private Map<String, Object> getOrderDetailsClosed(OrderStatusReceipt orderStatusReceipt) {
        Map<String, Object> data = new HashMap<>();
        data.put(OrderStatusTrackingEnum.VAR_SHOP_ID.getValue(), orderStatusReceipt != null ? orderStatusReceipt.getShop().getId() : "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_ORDER_ID.getValue(), orderStatusReceipt != null ? orderStatusReceipt.getId() : "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_ACTION.getValue(), ACTION);
        return data;
    }

    /**
     * Order detail loaded payload. Each String parameter is stored unchanged under the key paired
     * with it below, and several keys are fixed to "(not set)". A null receipt, shop, totals or
     * detail list throws, which the caller catches.
     */
    private Map<String, Object> getOrderDetailsLoadedData(String city, OrderStatusReceipt orderStatusReceipt, String cuisineName, String orderState, String paymentMethodSelected) {
        Map<String, Object> data = new HashMap<>();
        data.put(OrderStatusTrackingEnum.VAR_ORIGIN.getValue(), ORIGIN);
        data.put(OrderStatusTrackingEnum.VAR_SHOP_ID.getValue(), orderStatusReceipt.getShop().getId());
        data.put(OrderStatusTrackingEnum.VAR_SHOP_NAME.getValue(), cuisineName);
        data.put(OrderStatusTrackingEnum.VAR_SHOP_RATING_QUALITY.getValue(), "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_SHOP_STATUS.getValue(), "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_SHOP_IS_FAVORITE.getValue(), "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_SHOP_DISCOUNT.getValue(), "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_ORDER_DATE.getValue(), paymentMethodSelected);
        data.put(OrderStatusTrackingEnum.VAR_ORDER_ID.getValue(), orderStatusReceipt.getId());
        data.put(OrderStatusTrackingEnum.VAR_ORDER_CONTENT.getValue(), "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_CART_VALUE.getValue(), orderStatusReceipt.getTotalDetails().getTotal());
        // Counts detail lines, not units: two lines of 3 units each give 2.
        data.put(OrderStatusTrackingEnum.VAR_CART_QUANTITY.getValue(), orderStatusReceipt.getDetails().size());
        data.put(OrderStatusTrackingEnum.VAR_ORDER_PRODUCTS_NOT_AVAILABLE_QUANTITY.getValue(), "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_ORDER_PRODUCTS_TO_AVAILABLE_QUANTITY.getValue(), "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_CURRENCY_CODE.getValue(), city);
        data.put(OrderStatusTrackingEnum.VAR_BUSINESS_TYPE.getValue(), orderState);
        return data;
    }

    /**
     * Joins state and type with a comma and lowercases the whole string: state "Confirmed" and
     * type "Delivery" give "confirmed,delivery". A null status gives "(not set)", and a null state
     * or type appears as "null" through string concatenation.
     */
    private String getStateAndType(OrderStatus orderStatus) {
        return (orderStatus != null ? orderStatus.getState() + "," + orderStatus.getType() : "(not set)").toLowerCase();
    }

    /**
     * Minutes from now until the order's to time, returned as a decimal string. Because the
     * current date is the first argument, a time already past gives a negative value: 30 minutes
     * ago gives "-30" and 45 minutes ahead gives "45". The order date must match the pattern
     * passed to DateFormatter.
     */
    private String getTimeDiffOrderTimeMax(String orderDate) {
        Date mCurrentDate = new Date();
        Date mParsedTime = DateFormatter.stringToDate(orderDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");

        int difference = getDurationBetweenTwoDates(mCurrentDate, mParsedTime);
        return "" + difference;
    }

    /**
     * Removes the event that setupEventViewMapClicked created under the same name, so it is meant
     * to follow that call; nothing is sent here.
     */
    public void clearEventViewMapClicked() {
        TrackingManager.getEvent(Events.VIEW_MAP_CLICKED.getValue()).remove();
    }

    /**
     * Cross-selling banner click; its payload matches sendEventLoadBanner and only the event
     * differs. A null bannerPromo throws inside the try and is logged, and a null or empty
     * deeplink or area address becomes "(not set)".
     */
    public void sendEventClickBanner(Long shopId, BannerPromo bannerPromo, String areaAddress) {
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("shopId", shopId);
            data.put("bannerType", OrderStatusTrackingEnum.VAR_CROSS_SELLING.getValue());
            data.put("bannerId", bannerPromo.getId());
            data.put("deeplink", Strings.isNullOrEmpty(bannerPromo.getDeeplink()) ? "(not set)" : bannerPromo.getDeeplink());
            data.put("locationAreaAddress", Strings.isNullOrEmpty(areaAddress) ? "(not set)" : areaAddress);
            pushData(data, Events.BANNER_CLICKED);
        } catch (Exception e) {
            logException(e, Events.BANNER_CLICKED);
        }
    }

    /**
     * Call-partner click with shop name and business type added to the usual order fields; any
     * exception, including one from a null shop or business type, is logged rather than thrown.
     */
    public void sendEventClickCall(OrderStatus orderStatus) {
        try {
            Map<String, Object> data = new HashMap<>();
            data.putAll(getBaseProperties(orderStatus));
            data.put(OrderStatusTrackingEnum.VAR_SHOP_NAME.getValue(), orderStatus.getShop().getName());
            data.put(OrderStatusTrackingEnum.VAR_PAYMENT_METHOD_SELECTED.getValue(), BaseGTMHandler.getSelectedPaymentMethods(orderStatus.getPaymentMethod()));
            data.put(OrderStatusTrackingEnum.VAR_ORDER_IN_PROGRESS.getValue(), getStateAndType(orderStatus));
            data.put(OrderStatusTrackingEnum.VAR_CART_VALUE.getValue(), String.valueOf(orderStatus.getPaymentAmount()));
            data.put(OrderStatusTrackingEnum.VAR_ORDER_DATE.getValue(), orderStatus.getTo());
            data.put(OrderStatusTrackingEnum.VAR_SHOP_BUSINESS_TYPE.getValue(), orderStatus.getShop().getBusinessType().getValue());
            data.put(OrderStatusTrackingEnum.VAR_TIME_DIFF_ORDER_TIMEMAX.getValue(), getTimeDiffOrderTimeMax(orderStatus.getTo()));
            pushData(data, Events.CALL_PARTNER_CLICKED);
        } catch (Exception e) {
            logException(e, Events.CALL_PARTNER_CLICKED);
        }
    }

    /**
     * Favourite click carrying only the base ids; a null status still sends "(not set)" ids, and a
     * status with a null shop lands in the catch.
     */
    public void sendEventClickFavorite(OrderStatus orderStatus) {
        try {
            pushData(getBaseProperties(orderStatus), Events.FAVORITES);
        } catch (Exception e) {
            logException(e, Events.FAVORITES);
        }
    }

    /**
     * Only NullPointerException is caught here, so any other runtime exception from building or
     * pushing the payload reaches the caller.
     */
    public void sendEventClickHelp(OrderStatus orderStatus, String origin) {
        try {
            Map<String, Object> data = getEventClickHelp(orderStatus, origin);
            // Shop id and order id overwrite the same values getBaseProperties already put;
            // business type is added only here, not in getEventClickHelp.
            data.put(OrderStatusTrackingEnum.VAR_SHOP_ID.getValue(), orderStatus.getShop().getId());
            data.put(OrderStatusTrackingEnum.VAR_ORDER_ID.getValue(), orderStatus.getId());
            data.put(OrderStatusTrackingEnum.VAR_BUSINESS_TYPE.getValue(), orderStatus.getShop().getBusinessType().getValue());
            pushData(data, Events.ONLINE_HELP);
        } catch (NullPointerException e) {
            logException(e, Events.ONLINE_HELP);
        }
    }

    /**
     * Share click, with the same payload and null handling as the favourite click.
     */
    public void sendEventClickShare(OrderStatus orderStatus) {
        try {
            pushData(getBaseProperties(orderStatus), Events.SHARE);
        } catch (Exception e) {
            logException(e, Events.SHARE);
        }
    }

    /**
     * Click on a shop tile in a swimlane on the order status screen, sent as a shop list click.
     * Most list fields are fixed to "(not set)", while position and swimlane length are the
     * caller's values, stored unchanged. A null shop throws at its first use, shop.getId(), and is
     * logged.
     */
    public void sendEventClickSwimlane(Session session, Shop shop, String swimlaneTitle, int swimlaneLenght, int shopSwimlaneIndex) {
        try {
            Map<String, Object> data = new HashMap<>();
            // Trace id from the Koin-resolved report handler, read at send time.
            data.put("midasRequestId", reportHandler.getXTraceId());
            data.put("shopId", shop.getId());
            data.put("shopName", shop.getName());
            data.put("searchType", "(not set)");
            data.put("shopGoldVip", "(not set)");
            data.put("shopMainCuisine", "(not set)");
            data.put("position", shopSwimlaneIndex);
            data.put("shopDeliversToLocation", "true");
            data.put("shopRatingQuality", "(not set)");
            data.put("shopRatingQuantity", "(not set)");
            data.put("shopIsFavorite", shop.isFavorite());
            data.put("shopFilterQuantitySelected", "(not set)");
            data.put("shopFilteringSelected", "(not set)");
            data.put("shopSortingSelected", "(not set)");
            data.put("searched", "(not set)");
            data.put("layout", "(not set)");
            data.put("clickLocation", "(not set)");
            data.put("shopDistance", "(not set)");
            data.put("shopDeliveryTime", shop.getDeliveryTime());
            data.put("shopDeliveryFee", shop.getShippingAmount());
            data.put("shopMinimumOrderValue", shop.getMinDeliveryAmount());
            data.put("discount", shop.getDiscount());
            data.put("shopPaymentMethods", "(not set)");
            data.put("shopChannels", "(not set)");
            data.put("shopAmountStamps", "(not set)");
            data.put("shopStatus", shop != null ? GetCommonVariable.getRestaurantStatus(shop) : "(not set)");
            data.put("channel", "(not set)");
            data.put("shopClickOrigin", "order_status");
            data.put("shopListBusinessType", shop.getBusinessType().getValue());
            data.put("swimlaneTitle", swimlaneTitle);
            data.put("swimlanePersonalization", "(not set)");
            data.put("swimlaneStrategy", "(not set)");
            data.put("swimlanePosition", "(not set)");
            data.put("swimlaneView", "order_status");
            data.put("swimlaneLength", swimlaneLenght);
            pushData(data, Events.SHOP_LIST_CLICKED);
        } catch (Exception e) {
            logException(e, Events.SHOP_LIST_CLICKED);
        }
    }

    /**
     * Close event: base ids plus timeInOrderStatus as given, so its unit is whatever the caller
     * measures.
     */
    public void sendEventCloseOrderStatus(OrderStatus orderStatus, long timeInOrderStatus) {
        try {
            Map<String, Object> data = getBaseProperties(orderStatus);
            data.put(OrderStatusTrackingEnum.VAR_TIME_IN_ORDER_STATUS.getValue(), timeInOrderStatus);
            pushData(data, Events.CLOSE_ORDER_STATUS);
        } catch (Exception e) {
            logException(e, Events.CLOSE_ORDER_STATUS);
        }
    }

    /**
     * Only NullPointerException is caught; getEventError dereferences nothing, so null origin or
     * error values are stored rather than thrown.
     */
    public void sendEventError(String origin, String error) {
        try {
            pushData(getEventError(origin, error), Events.ORDER_STATUS_ERROR);
        } catch (NullPointerException e) {
            logException(e, Events.ORDER_STATUS_ERROR);
        }
    }

    /**
     * Banner load event; its payload matches the banner click and so does its null handling.
     */
    public void sendEventLoadBanner(Long shopId, BannerPromo bannerPromo, String areaAddress) {
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("shopId", shopId);
            data.put("bannerType", OrderStatusTrackingEnum.VAR_CROSS_SELLING.getValue());
            data.put("bannerId", bannerPromo.getId());
            data.put("deeplink", Strings.isNullOrEmpty(bannerPromo.getDeeplink()) ? "(not set)" : bannerPromo.getDeeplink());
            data.put("locationAreaAddress", Strings.isNullOrEmpty(areaAddress) ? "(not set)" : areaAddress);
            pushData(data, Events.BANNER_LOADED);
        } catch (Exception e) {
            logException(e, Events.BANNER_LOADED);
        }
    }

    /**
     * Screen loaded event built by getEventLoaded, then shop id, order id and business type set
     * again; a null status or shop throws NullPointerException, the only exception caught here.
     */
    public void sendEventLoaded(OrderStatus orderStatus, String swimlaneTitle, String origin) {
        try {
            Map<String, Object> data = getEventLoaded(orderStatus, swimlaneTitle, origin);
            data.put(OrderStatusTrackingEnum.VAR_SHOP_ID.getValue(), orderStatus.getShop().getId());
            data.put(OrderStatusTrackingEnum.VAR_ORDER_ID.getValue(), orderStatus.getId());
            data.put(OrderStatusTrackingEnum.VAR_BUSINESS_TYPE.getValue(), orderStatus.getShop().getBusinessType().getValue());
            pushData(data, Events.ORDER_STATUS);
        } catch (NullPointerException e) {
            logException(e, Events.ORDER_STATUS);
        }
    }

    /**
     * Order detail closed; getOrderDetailsClosed tolerates a null receipt, and any other exception
     * is logged.
     */
    public void sendEventOrderDetailsClosed(OrderStatusReceipt orderStatusReceipt) {
        try {
            pushData(getOrderDetailsClosed(orderStatusReceipt), Events.ORDER_DETAIL_CLOSED);
        } catch (Exception e) {
            logException(e, Events.ORDER_DETAIL_CLOSED);
        }
    }

    /**
     * The arguments are reordered when forwarded: getOrderDetailsLoadedData takes city first and
     * the receipt second.
     */
    public void sendEventOrderDetailsLoaded(OrderStatusReceipt orderStatusReceipt, String city, String cuisineName, String orderState, String paymentMethodSelected) {
        try {
            pushData(getOrderDetailsLoadedData(city, orderStatusReceipt, cuisineName, orderState, paymentMethodSelected), Events.ORDER_DETAIL_LOADED);
        } catch (Exception e) {
            logException(e, Events.ORDER_DETAIL_LOADED);
        }
    }

    /**
     * Sent directly through TrackingManager with no try, so a null status, shop or business type
     * throws to the caller; the event name comes from OrderStatusTrackingEnum rather than Events.
     */
    public void sendEventOrderStatusCollapsed(OrderStatus orderStatus) {
        Map<String, Object> data = new HashMap<>();
        data.put(OrderStatusTrackingEnum.VAR_ORDER_ID.getValue(), orderStatus.getId());
        data.put(OrderStatusTrackingEnum.VAR_SHOP_ID.getValue(), orderStatus.getShop().getId());
        data.put(OrderStatusTrackingEnum.VAR_ORDER_IN_PROGRESS.getValue(), getStateAndType(orderStatus));
        data.put(OrderStatusTrackingEnum.VAR_BUSINESS_TYPE.getValue(), orderStatus.getShop().getBusinessType().getValue());
        // addProperties returns the event, which lets send() be chained on the same expression.
        TrackingManager.createEvent(OrderStatusTrackingEnum.ORDER_STATUS_COLLAPSED.getValue())
                .addProperties(data).send();
    }

    /**
     * Expanded event, also unguarded; promisedDeliveryTime is stored as given, and getTo must
     * parse for the time difference.
     */
    public void sendEventOrderStatusExpanded(OrderStatus orderStatus, String promisedDeliveryTime) {
        Map<String, Object> data = new HashMap<>();
        data.put(OrderStatusTrackingEnum.VAR_ORDER_ID.getValue(), orderStatus.getId());
        data.put(OrderStatusTrackingEnum.VAR_SHOP_NAME.getValue(), orderStatus.getShop().getName());
        data.put(OrderStatusTrackingEnum.VAR_SHOP_ID.getValue(), orderStatus.getShop().getId());
        data.put(OrderStatusTrackingEnum.VAR_ORDER_IN_PROGRESS.getValue(), getStateAndType(orderStatus));
        data.put(OrderStatusTrackingEnum.VAR_PROMISED_DELIVERY_TIME.getValue(), promisedDeliveryTime);
        data.put(OrderStatusTrackingEnum.VAR_ORDER_DATE.getValue(), orderStatus.getTo());
        data.put(OrderStatusTrackingEnum.VAR_TIME_DIFF_ORDER_TIMEMAX.getValue(), getTimeDiffOrderTimeMax(orderStatus.getTo()));
        data.put(OrderStatusTrackingEnum.VAR_BUSINESS_TYPE.getValue(), orderStatus.getShop().getBusinessType().getValue());
        data.put(OrderStatusTrackingEnum.VAR_CART_VALUE.getValue(), String.valueOf(orderStatus.getPaymentAmount()));
        data.put(OrderStatusTrackingEnum.VAR_PAYMENT_METHOD_SELECTED.getValue(), BaseGTMHandler.getSelectedPaymentMethods(orderStatus.getPaymentMethod()));

        TrackingManager.createEvent(OrderStatusTrackingEnum.ORDER_STATUS_EXPANDED.getValue())
                .addProperties(data).send();
    }

    /**
     * Unlike the other direct sends, this one guards nulls: a null status or shop gives "(not
     * set)" for the ids and business type. timeInMap is stored as given.
     */
    public void sendEventOrderStatusMapClosed(OrderStatus orderStatus, long timeInMap) {
        Map<String, Object> data = new HashMap<>();
        data.put(OrderStatusTrackingEnum.VAR_ORDER_ID.getValue(), orderStatus != null ? orderStatus.getId() : "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_SHOP_ID.getValue(), (orderStatus != null && orderStatus.getShop() != null) ?
            orderStatus.getShop().getId() : "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_BUSINESS_TYPE.getValue(), (orderStatus != null && orderStatus.getShop() != null) ?
            orderStatus.getShop().getBusinessType().getValue() : "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_TIME_IN_MAP.getValue(), timeInMap);
        TrackingManager.createEvent(OrderStatusTrackingEnum.ORDER_STATUS_MAP_CLOSED.getValue())
                .addProperties(data).send();
    }

    /**
     * Map loaded event; unguarded like the collapsed event, so a null status or shop throws to the
     * caller.
     */
    public void sendEventOrderStatusMapLoaded(OrderStatus orderStatus, String origin) {
        Map<String, Object> data = new HashMap<>();
        data.put(OrderStatusTrackingEnum.VAR_ORDER_ID.getValue(), orderStatus.getId());
        data.put(OrderStatusTrackingEnum.VAR_SHOP_ID.getValue(), orderStatus.getShop().getId());
        data.put(OrderStatusTrackingEnum.VAR_ORDER_IN_PROGRESS.getValue(), getStateAndType(orderStatus));
        data.put(OrderStatusTrackingEnum.VAR_ORIGIN.getValue(), origin);
        data.put(OrderStatusTrackingEnum.VAR_ORDER_DATE.getValue(), orderStatus.getTo());
        data.put(OrderStatusTrackingEnum.VAR_TIME_DIFF_ORDER_TIMEMAX.getValue(), getTimeDiffOrderTimeMax(orderStatus.getTo()));
        data.put(OrderStatusTrackingEnum.VAR_BUSINESS_TYPE.getValue(), orderStatus.getShop().getBusinessType().getValue());
        TrackingManager.createEvent(OrderStatusTrackingEnum.ORDER_STATUS_MAP_LOADED.getValue())
                .addProperties(data).send();
    }

    /**
     * A/B event for the order status map. The flag state, read at call time, picks VARIATION or
     * CONTROL, and the campaign value is OrderStatusFlag.AND_REDISE_OMAPA.
     */
    public void sendEventOrderStatusOpened() {
        String abTestingVariation = OrderStatusFlagState.INSTANCE.isOrderStatusMapEnabled() ? VARIATION : CONTROL;
        Map<String, Object> data = new HashMap<>();
        data.put(FWF_AB_TESTING, true);
        data.put(AB_TESTING_CAMPAIGN, OrderStatusFlag.AND_REDISE_OMAPA);
        data.put(AB_TESTING_VARIATION, abTestingVariation);
        TrackingManager.createEvent(FWF_AB_TESTING).addProperties(data).send();
    }

    /**
     * Return-to-home event built from the status's base ids; the String overload below covers the
     * case where only an order id is at hand.
     */
    public void sendEventReturnHome(OrderStatus orderStatus) {
        try {
            pushData(getBaseProperties(orderStatus), Events.RETURN_TO_HOME);
        } catch (Exception e) {
            logException(e, Events.RETURN_TO_HOME);
        }
    }

    /**
     * Sends the view-map click at once; only NullPointerException is caught.
     */
    public void sendEventViewMapClicked(OrderStatus orderStatus) {
        try {
            pushData(getEventViewMapClicked(orderStatus), Events.VIEW_MAP_CLICKED);
        } catch (NullPointerException e) {
            logException(e, Events.VIEW_MAP_CLICKED);
        }
    }

    /**
     * Takes plain ids, so it needs no OrderStatus; of its arguments, only businessType can be
     * null, and it is stored as is.
     */
    public void sendEventViewMapClosed(long orderId, long shopId, long timeInMap, String businessType) {
        try {
            Map<String, Object> data = new HashMap<>();
            data.put(OrderStatusTrackingEnum.VAR_ORDER_ID.getValue(), orderId);
            data.put(OrderStatusTrackingEnum.VAR_SHOP_ID.getValue(), shopId);
            data.put(OrderStatusTrackingEnum.VAR_TIME_IN_MAP.getValue(), timeInMap);
            data.put(OrderStatusTrackingEnum.VAR_BUSINESS_TYPE.getValue(), businessType);
            pushData(data, Events.VIEW_MAP_CLOSED);
        } catch (Exception e) {
            logException(e, Events.VIEW_MAP_CLOSED);
        }
    }

    /**
     * Creates and fills the view-map click event without sending it; with no catch, a null status
     * throws straight to the caller. clearEventViewMapClicked removes it by the same name.
     */
    public void setupEventViewMapClicked(OrderStatus orderStatus) {
        TrackingManager.createEvent(Events.VIEW_MAP_CLICKED.getValue()).addProperties(getEventViewMapClicked(orderStatus));
    }

    /**
     * Forwards the feature flag result to the shared GenericEventsGTMHandler instance.
     */
    public void trackFWFEvent(FwfResult fwfResult) {
        GenericEventsGTMHandler.getInstance().fwfEvent(fwfResult, "");
    }

    /**
     * Overload for an order id alone: shop id is always "(not set)" and the id is stored
     * unchanged, even when null.
     */
    private Map<String, Object> getBaseProperties(String orderId) {
        Map<String, Object> data = new HashMap<>();
        data.put(OrderStatusTrackingEnum.VAR_SHOP_ID.getValue(), "(not set)");
        data.put(OrderStatusTrackingEnum.VAR_ORDER_ID.getValue(), orderId);
        return data;
    }

    /**
     * Sends the same return-to-home event as the OrderStatus overload when only the order id is
     * known.
     */
    public void sendEventReturnHome(String orderId) {
        try {
            pushData(getBaseProperties(orderId), Events.RETURN_TO_HOME);
        } catch (Exception e) {
            logException(e, Events.RETURN_TO_HOME);
        }
    }

}
