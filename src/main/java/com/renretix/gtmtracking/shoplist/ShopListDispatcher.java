package com.renretix.gtmtracking.shoplist;

import android.content.Context;
import android.content.Intent;

import com.renretix.gtmtracking.base.BaseDispatcher;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListCollectionsData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListPageData;
import com.renretix.handlers.gtmtracking.gtmconstants.HeaderLocationActions;
import com.renretix.models.models.banner.FeaturedProduct;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.tracking.TrackingSwimlane;

/**
 * Turns each shop list tracking call into its own Intent and queues it on GTMShopListService, so
 * the tag is sent later, away from the caller. The action string names the event and the extra
 * keys name its data. A misspelled action or key is not caught at compile time; it only shows up
 * as a missing extra.
 */
public class ShopListDispatcher extends BaseDispatcher {

    /**
     * Passed to enqueueWork on every call and kept for the whole life of the dispatcher.
     */
    private Context context;

    public ShopListDispatcher(Context context) {
        this.context = context;
    }

    /**
     * Async method for sending Filter tags, it has swimlane data since category on swimlanes
     * @param category is the selected category
     * @param eventData is all the data needed to construct the CommonShopListEvent
     * @param swimlaneTrackingData is the data related to swimlanes
     */
    public void categoryClicked(FoodCategoryViewModel category, ShopListEventData eventData, TrackingSwimlane swimlaneTrackingData) {
        // Every call builds a fresh Intent, so extras from one event never carry over into
        // another.
        Intent intent = new Intent();
        intent.setAction("category_click_event");
        intent.putExtra("category", category);
        // "event_data", "collections_data" and "swimlanes_data" use the same keys across several
        // actions, so only the action tells which event the data belongs to.
        intent.putExtra("event_data", eventData);
        intent.putExtra("swimlanes_data", swimlaneTrackingData);
        GTMShopListService.enqueueWork(context, intent);
    }

    /**
     * Async method for sending Featured Product tags
     * @param featuredProduct is the selected product
     * @param eventData is all the data needed to construct the CommonShopListEvent
     */
    public void featuredProductClicked(FeaturedProduct featuredProduct, ShopListEventData eventData) {
        Intent intent = new Intent();
        intent.setAction("feature_product_click_event");
        intent.putExtra("feature_product", featuredProduct);
        intent.putExtra("event_data", eventData);
        GTMShopListService.enqueueWork(context, intent);
    }

    /**
     * Async method for sending Header Location closed tags
     * @param option is the selected option at the moment of closing the screen
     * @param address is the address text at the moment of closing the screen
     */
    public void headerLocationClosed(HeaderLocationActions option, String address) {
        Intent intent = new Intent();
        intent.setAction("header_location_closed_event");
        // "option" holds a HeaderLocationActions here but a String in sideMenuClicked, so a reader
        // must check the action before reading this key.
        intent.putExtra("option", option);
        intent.putExtra("address", address);
        GTMShopListService.enqueueWork(context, intent);
    }

    /**
     * Async method for sending Header Location open tags
     * @param gpsActive is a boolean that indicates if the GPS is enabled or not
     */
    public void headerLocationOpen(boolean gpsActive) {
        Intent intent = new Intent();
        intent.setAction("header_location_open_event");
        intent.putExtra("gps_active", gpsActive);
        GTMShopListService.enqueueWork(context, intent);
    }

    /**
     * Async method for sending Loaded tags
     * @param shopListCollectionsData is all the data needed to construct the LoadedEvent
     * @param eventData is all the data needed to construct the CommonShopListEvent
     */
    public void loadedService(ShopListCollectionsData shopListCollectionsData, ShopListEventData eventData) {
        Intent intent = new Intent();
        intent.setAction("loaded_event");
        intent.putExtra("collections_data", shopListCollectionsData);
        intent.putExtra("event_data", eventData);
        GTMShopListService.enqueueWork(context, intent);
    }

    /**
     * Async method for sending the search expanded deleted event
     * @param vertical indicates in which vertical
     * @param searchValue indicates text of last search
     */
    public void searchExpandedDeleted(Vertical vertical, String searchValue) {
        Intent intent = new Intent();
        intent.setAction("search_expanded_deleted_event");
        intent.putExtra("vertical", vertical);
        intent.putExtra("search_value", searchValue);
        GTMShopListService.enqueueWork(context, intent);
    }

    /**
     * Async method for sending the search expanded loaded event
     * @param vertical indicates in which vertical
     * @param numberOfRestaurants indicates number of restaurants
     * @param openingChannel indicates name of the opened channel, channel data is only sent when it is not empty
     * @param deeplink is only sent if openingChannel is not empty
     */
    public void searchExpandedLoaded(Vertical vertical, int numberOfRestaurants, String openingChannel, String deeplink) {
        Intent intent = new Intent();
        intent.setAction("search_expanded_loaded_event");
        intent.putExtra("vertical", vertical);
        intent.putExtra("search_value", numberOfRestaurants);
        // openingChannel must not be null, because isEmpty() on null throws a
        // NullPointerException. With "" neither "channel" nor "deeplink" is added, even when
        // deeplink has a value.
        if (!openingChannel.isEmpty()) {
            intent.putExtra("channel", openingChannel);
            intent.putExtra("deeplink", deeplink);
        }
        GTMShopListService.enqueueWork(context, intent);
    }

    /**
     * Async method for sending Shop Clicked tags
     * @param shopListCollectionsData is all the data needed to construct the ShopClickedEvent
     * @param eventData is all the data needed to construct the CommonShopListEvent
     * @param swimlaneTrackingData is the data related to swimlanes
     */
    public void shopClicked(ShopListCollectionsData shopListCollectionsData, ShopListEventData eventData,
            TrackingSwimlane swimlaneTrackingData) {
        Intent intent = new Intent();
        intent.setAction("shop_clicked_event");
        intent.putExtra("collections_data", shopListCollectionsData);
        intent.putExtra("event_data", eventData);
        intent.putExtra("swimlanes_data", swimlaneTrackingData);
        GTMShopListService.enqueueWork(context, intent);
    }

    /**
     * Async method for sending the Shop Page that has been requested
     * @param shopListPageData is all the data needed to construct the page invoked event
     */
    public void shopPageInvoked(ShopListPageData shopListPageData) {
        Intent intent = new Intent();
        intent.setAction("shop_page_invoked_event");
        intent.putExtra("page_data", shopListPageData);
        GTMShopListService.enqueueWork(context, intent);
    }

    /**
     * Async method for sending Side Menu selected options
     * @param id is the id of the selected option
     */
    public void sideMenuClicked(String id) {
        Intent intent = new Intent();
        intent.setAction("side_menu_clicked_event");
        // Same "option" key as headerLocationClosed, but here it holds the option id as a String.
        intent.putExtra("option", id);
        GTMShopListService.enqueueWork(context, intent);
    }

    /**
     * Async method for sending the updated event
     * @param collectionData is the collections data of the shop list
     * @param eventData is all the data needed to construct the CommonShopListEvent
     * @param swimlanesData is the data related to swimlanes
     */
    public void updatedService(ShopListCollectionsData collectionData, ShopListEventData eventData,
            TrackingSwimlane swimlanesData) {
        Intent intent = new Intent();
        intent.setAction("updated_event");
        // Carries the same three extras as shopClicked; only the action differs.
        intent.putExtra("collections_data", collectionData);
        intent.putExtra("event_data", eventData);
        intent.putExtra("swimlanes_data", swimlanesData);
        GTMShopListService.enqueueWork(context, intent);
    }
}
