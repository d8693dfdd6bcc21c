/*
 * Gives order status screens one injected object for all their tracking calls, forwarding each
 * call to one of three handlers: order status events to OrderStatusGTMHandler, chat events to
 * ChatRiderGTMHandler and launcher banner events to BannerPromoGTMHandler. No method adds data or
 * logic of its own, apart from the two launcher banner calls, which fix their extra arguments. The
 * setup methods hand data to the handlers ahead of later events, and clearTrackingChatEvents calls
 * the clearing methods on the chat and order status handlers.
 */
package com.renretix.handlers.gtmtracking.orderstatus;

import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoTrackingEnum;
import com.renretix.handlers.gtmtracking.orderstatus.chat.ChatRiderGTMHandler;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.banner.BannerPromo;
import com.renretix.models.models.orderstatus.OrderStatus;
import com.renretix.models.models.orderstatus.OrderStatusReceipt;
import com.renretix.models.models.shopping.Shop;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class OrderStatusTrackingWrapper {

    private OrderStatusGTMHandler orderStatusGTMHandler;
    private BannerPromoGTMHandler bannerPromoGTMHandler;
    private ChatRiderGTMHandler chatRiderGTMHandler;

    /**
     * Dependencies arrive in the order chat, order status, banner. The factory passes them in that
     * order too, so reordering the parameters means changing both.
     */
    @Inject
    public OrderStatusTrackingWrapper(ChatRiderGTMHandler chatRiderGTMHandler, OrderStatusGTMHandler orderStatusGTMHandle, BannerPromoGTMHandler bannerPromoGTMHandle) {
        this.orderStatusGTMHandler = orderStatusGTMHandle;
        this.bannerPromoGTMHandler = bannerPromoGTMHandle;
        this.chatRiderGTMHandler = chatRiderGTMHandler;
    }

    /**
     * Clears the chat handler's events and also the view-map-clicked event on the order status
     * handler, so it affects map tracking as well as chat.
     */
    public void clearTrackingChatEvents() {
        chatRiderGTMHandler.clearEvents();
        orderStatusGTMHandler.clearEventViewMapClicked();
    }

    /**
     * Order status banners go to the order status handler with an order id, unlike the launcher
     * banner methods further down.
     */
    public void sendEventClickBanner(Long orderId, BannerPromo banner, String origin) {
        orderStatusGTMHandler.sendEventClickBanner(orderId, banner, origin);
    }

    public void sendEventClickCall(OrderStatus orderStatus) {
        orderStatusGTMHandler.sendEventClickCall(orderStatus);
    }

    public void sendEventClickFavorite(OrderStatus orderStatus) {
        orderStatusGTMHandler.sendEventClickFavorite(orderStatus);
    }

    public void sendEventClickHelp(OrderStatus orderStatus, String clickLocation) {
        orderStatusGTMHandler.sendEventClickHelp(orderStatus, clickLocation);
    }

    public void sendEventClickShare(OrderStatus orderStatus) {
        orderStatusGTMHandler.sendEventClickShare(orderStatus);
    }

    public void sendEventClickSwimlane(Session session, Shop shop, String title, int position, int index) {
        orderStatusGTMHandler.sendEventClickSwimlane(session, shop, title, position, index);
    }

    public void sendEventCloseOrderStatus(OrderStatus orderStatus, long timeInOrderStatus) {
        orderStatusGTMHandler.sendEventCloseOrderStatus(orderStatus, timeInOrderStatus);
    }

    public void sendEventError(String errorType, String errorMsg) {
        orderStatusGTMHandler.sendEventError(errorType, errorMsg);
    }

    public void sendEventLaunchBannerLoaded(BannerPromo banner, Session session) {
        // The first argument is null and the location is always VAR_SHOPLIST's value, so launcher
        // banners are reported under that location whichever screen shows them.
        bannerPromoGTMHandler.sendEventLoadBanner(null, banner, session, BannerPromoTrackingEnum.VAR_SHOPLIST.getValue());
    }

    public void sendEventLauncherBannerClicked(BannerPromo banner, Session session) {
        // Uses the same fixed arguments as the load call, so load and click events for a launcher
        // banner report matching locations.
        bannerPromoGTMHandler.sendEventClickBanner(null, banner, session, BannerPromoTrackingEnum.VAR_SHOPLIST.getValue());
    }

    public void sendEventLoadBanner(Long orderId, BannerPromo banner, String origin) {
        orderStatusGTMHandler.sendEventLoadBanner(orderId, banner, origin);
    }

    public void sendEventLoaded(OrderStatus orderStatus, String origin, String shopListBusinessType) {
        orderStatusGTMHandler.sendEventLoaded(orderStatus, origin, shopListBusinessType);
    }

    public void sendEventOrderDetailsClosed(OrderStatusReceipt orderStatusReceipt) {
        orderStatusGTMHandler.sendEventOrderDetailsClosed(orderStatusReceipt);
    }

    public void sendEventOrderDetailsLoaded(OrderStatusReceipt orderStatusReceipt, String origin, String clickLocation, String paymentMethod, String currencyCode) {
        orderStatusGTMHandler.sendEventOrderDetailsLoaded(orderStatusReceipt, origin, clickLocation, paymentMethod, currencyCode);
    }

    public void sendEventOrderStatusCollapsed(OrderStatus orderStatus) {
        orderStatusGTMHandler.sendEventOrderStatusCollapsed(orderStatus);
    }

    public void sendEventOrderStatusExpanded(OrderStatus orderStatus, String origin) {
        orderStatusGTMHandler.sendEventOrderStatusExpanded(orderStatus, origin);
    }

    public void sendEventOrderStatusMapClosed(OrderStatus orderStatus, long timeInMap) {
        orderStatusGTMHandler.sendEventOrderStatusMapClosed(orderStatus, timeInMap);
    }

    public void sendEventOrderStatusMapLoaded(OrderStatus orderStatus, String origin) {
        orderStatusGTMHandler.sendEventOrderStatusMapLoaded(orderStatus, origin);
    }

    public void sendEventReturnHome(OrderStatus orderStatus) {
        orderStatusGTMHandler.sendEventReturnHome(orderStatus);
    }

    public void sendEventViewMapClicked(OrderStatus orderStatus) {
        orderStatusGTMHandler.sendEventViewMapClicked(orderStatus);
    }

    /**
     * Takes the rider, order and shop ids directly instead of an OrderStatus.
     */
    public void sendEventViewMapClosed(long riderId, long orderId, long shopId, String origin) {
        orderStatusGTMHandler.sendEventViewMapClosed(riderId, orderId, shopId, origin);
    }

    public void sendFwfTracking(FwfResult result) {
        orderStatusGTMHandler.trackFWFEvent(result);
    }

    /**
     * pollingTime may be null, as the annotation allows; it is passed to the chat handler
     * unchanged.
     */
    public void setupEventChatOpened(OrderStatus orderStatus, String origin, @Nullable Integer pollingTime) {
        chatRiderGTMHandler.setupEventChatOpened(orderStatus, origin, pollingTime);
    }

    public void setupEventChatSent(OrderStatus orderStatus, String origin, @Nullable Integer pollingTime) {
        chatRiderGTMHandler.setupEventChatSent(orderStatus, origin, pollingTime);
    }

    /**
     * Calls setupEventViewMapClicked; clearTrackingChatEvents calls clearEventViewMapClicked on
     * the same handler.
     */
    public void setupEventMapClicked(OrderStatus orderStatus) {
        orderStatusGTMHandler.setupEventViewMapClicked(orderStatus);
    }

    /**
     * Overload of sendEventReturnHome that takes only an origin string, for calls without an
     * OrderStatus.
     */
    public void sendEventReturnHome(String origin) {
        orderStatusGTMHandler.sendEventReturnHome(origin);
    }
}
