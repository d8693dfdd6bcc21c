/*
 * Turns restaurant-channel events into tracking models and routes each kind to its own
 * ShopListDispatcher method. Enter and leave go to updatedService, clicks to shopClicked, paging
 * to shopPageInvoked and the return from a shop detail to loadedService. Every method except
 * trackPaging adds the channel name given at construction and SearchType.CURRENT_LOCATION to its
 * event.
 */
package com.renretix.activities.restaurantchannel;

import com.renretix.gtmtracking.shoplist.ShopListDispatcher;
import com.renretix.gtmtracking.shoplist.UpdateActions;
import com.renretix.gtmtracking.shoplist.datamodels.ShopClickOrigin;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListCollectionsData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListPageData;
import com.renretix.models.enums.SearchType;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.tracking.TrackingSwimlane;

import java.util.ArrayList;
import java.util.List;

/**
 * RestaurantChannelTrackingWrapper receives the restaurant channel data, adapts it into
 * the tracking data models and hands it to the ShopListDispatcher.
 */
public class RestaurantChannelTrackingWrapper {

    private ShopListDispatcher shopListDispatcher;

    /**
     * Fixed at construction and sent with enter, leave, click and return-from-detail events.
     * trackPaging uses its own channelName argument instead.
     */
    private String selectedChannelName;

    public RestaurantChannelTrackingWrapper(ShopListDispatcher shopListDispatcher, String selectedChannelName) {
        this.shopListDispatcher = shopListDispatcher;
        this.selectedChannelName = selectedChannelName;
    }

    /**
     * Tracks entering the channel.
     */
    public void trackEnterChannel(List<Shop> restaurants, List<Channel> channels, List<Vertical> verticals, String shortCode, String deepLinkUrl, int totalCount) {
        // The presenter passes the channel key name as shortCode, or null for restaurant channels.
        ShopListEventData eventData = new ShopListEventData(UpdateActions.ENTER_CHANNEL, false, false, null, selectedChannelName, shortCode, deepLinkUrl, totalCount, SearchType.CURRENT_LOCATION, "");
        // Only the shops, channels and verticals are filled. The remaining collections are null or
        // a new empty list.
        ShopListCollectionsData collectionsData = new ShopListCollectionsData(restaurants, null, channels, verticals, new ArrayList<>(), null, null, null);
        // A new TrackingSwimlane is created for each event.
        shopListDispatcher.updatedService(collectionsData, eventData, new TrackingSwimlane());
    }

    /**
     * Tracks a click on an info card that represents a shop.
     */
    public void trackInfoCardClickEvent(Shop shopClicked, int cardPosition, List<Channel> channels, String pickupPoint, String deepLinkCompleteUrl) {
        ShopListEventData eventData = new ShopListEventData(null, selectedChannelName, SearchType.CURRENT_LOCATION, cardPosition, "", pickupPoint, deepLinkCompleteUrl, ShopClickOrigin.SHOP_LIST.getValue());
        // Carries only the clicked shop and the channel list, with the click origin fixed to the
        // shop list.
        ShopListCollectionsData collectionsData = new ShopListCollectionsData(shopClicked, channels);
        shopListDispatcher.shopClicked(collectionsData, eventData, new TrackingSwimlane());
    }

    /**
     * Tracks leaving the channel.
     */
    public void trackLeaveChannel(List<Shop> restaurants, List<Channel> channels, List<Vertical> verticals, int totalCount, String deepLinkUrl) {
        // Same shape as the enter event, but with LEAVE_CHANNEL and an empty string in place of
        // the short code.
        ShopListEventData eventData = new ShopListEventData(UpdateActions.LEAVE_CHANNEL, false, false, null, selectedChannelName, "", deepLinkUrl, totalCount, SearchType.CURRENT_LOCATION, "");
        ShopListCollectionsData collectionsData = new ShopListCollectionsData(restaurants, null, channels, verticals, new ArrayList<>(), null, null, null);
        shopListDispatcher.updatedService(collectionsData, eventData, new TrackingSwimlane());
    }

    public void trackPaging(int shopsLoaded, int totalShops, String channelName, int shopsInLoadedPage, int loadedPage) {
        if (channelName == null) {
            // A missing channel name is sent as the literal "(not set)" rather than null.
            channelName = "(not set)";
        }
        ShopListPageData shopListPageData = new ShopListPageData(shopsLoaded, totalShops, channelName, shopsInLoadedPage, loadedPage, null);
        shopListDispatcher.shopPageInvoked(shopListPageData);

    }

    public void trackRestaurantChannelComeFromRestaurantDetail(List<Shop> restaurantsOfChannelsList, List<Channel> channelList, List<Vertical> verticalsList, String channelKeyName, int totalItems) {
        // Built with a shorter ShopListEventData constructor and sent through loadedService
        // without a swimlane, unlike the enter and leave events.
        ShopListEventData eventData = new ShopListEventData(null, "", selectedChannelName, channelKeyName, totalItems, SearchType.CURRENT_LOCATION);
        ShopListCollectionsData collectionsData = new ShopListCollectionsData(restaurantsOfChannelsList, null, channelList, verticalsList, new ArrayList<>(), null, null, null);
        shopListDispatcher.loadedService(collectionsData, eventData);
    }
}
