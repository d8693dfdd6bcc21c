/*
 * Background job that turns shop-list tracking requests into ShopListTracker calls. Callers pass
 * an Intent to enqueueWork, and the injector fills shopListTracker when the service is created.
 * onHandleWork then matches the Intent action against Events and calls one private handler, which
 * reads typed extras under the Constants keys and forwards them. Actions not listed in Events are
 * ignored.
 */
package com.renretix.gtmtracking.shoplist;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.renretix.gtmtracking.base.BaseGTMService;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListCollectionsData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListPageData;
import com.renretix.handlers.gtmtracking.gtmconstants.HeaderLocationActions;
import com.renretix.models.models.banner.FeaturedProduct;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.tracking.TrackingSwimlane;

import javax.inject.Inject;

public class GTMShopListService extends BaseGTMService {

    /**
     * Set by initializeInjector, which BaseGTMService.onCreate calls, so it is in place before
     * onHandleWork runs.
     */
    @Inject
    ShopListTracker shopListTracker;

    public static void enqueueWork(Context context, Intent intent) {
        // All work for this class uses job id 1000, and JobIntentService requires the same id for
        // every enqueue of a given class.
        JobIntentService.enqueueWork(context, GTMShopListService.class, 1000, intent);
    }

    @Override
    public void initializeInjector() {
        getUiComponent().inject(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (intent != null) {
            // An Intent reaching this point needs an action, because a switch on a null String
            // throws NullPointerException.
            switch (intent.getAction()) {
                case Events.LOADED_EVENT:
                    loadedEvent(intent);
                    break;
                case Events.UPDATED_EVENT:
                    updatedEvent(intent);
                    break;
                case Events.SHOP_CLICKED_EVENT:
                    shopClickedEvent(intent);
                    break;
                case Events.FEATURE_PRODUCT_CLICKED_EVENT:
                    featuredProductClickedEvent(intent);
                    break;
                case Events.SHOP_PAGE_INVOKED_EVENT:
                    shopPageInvokedEvent(intent);
                    break;
                case Events.SEARCH_EXPANDED_LOADED_EVENT:
                    searchExpandedLoadedEvent(intent);
                    break;
                case Events.SEARCH_EXPANDED_DELETED_EVENT:
                    searchExpandedDeletedEvent(intent);
                    break;
                case Events.HEADER_LOCATION_OPEN_EVENT:
                    headerLocationOpenEvent(intent);
                    break;
                case Events.HEADER_LOCATION_CLOSED_EVENT:
                    headerLocationClosedEvent(intent);
                    break;
                case Events.SIDE_MENU_CLICKED_EVENT:
                    sideMenuClicked(intent);
                    break;
                case Events.CATEGORY_CLICKED_EVENT:
                    categroyClickedEvent(intent);
                    break;
                // Unknown actions are dropped with no tracker call.
                default:
                    break;
            }
        }
    }

    private void loadedEvent(Intent intent) {
        // An absent extra arrives as null and is passed on as null; an extra of another type fails
        // the cast with ClassCastException.
        shopListTracker.shopListLoadedEvent((ShopListCollectionsData) intent.getSerializableExtra(Constants.COLLECTIONS_DATA), (ShopListEventData) intent.getSerializableExtra(Constants.EVENT_DATA));
    }

    private void updatedEvent(Intent intent) {
        // Reads the same keys as loadedEvent, plus the swimlane extra.
        shopListTracker.shopListUpdateEvent((ShopListCollectionsData) intent.getSerializableExtra(Constants.COLLECTIONS_DATA), (ShopListEventData) intent.getSerializableExtra(Constants.EVENT_DATA), (TrackingSwimlane) intent.getSerializableExtra(Constants.SWIMLANES_DATA));
    }

    private void shopClickedEvent(Intent intent) {
        shopListTracker.shopClickedEvent((ShopListCollectionsData) intent.getSerializableExtra(Constants.COLLECTIONS_DATA), (ShopListEventData) intent.getSerializableExtra(Constants.EVENT_DATA), (TrackingSwimlane) intent.getSerializableExtra(Constants.SWIMLANES_DATA));
    }

    private void featuredProductClickedEvent(Intent intent) {
        // Featured-product clicks carry no collections data, only the product and the event data.
        shopListTracker.featureProductClickedEvent((FeaturedProduct) intent.getSerializableExtra(Constants.FEATURE_PRODUCT), (ShopListEventData) intent.getSerializableExtra(Constants.EVENT_DATA));
    }

    private void shopPageInvokedEvent(Intent intent) {
        // Page-invoked events take only the page data.
        shopListTracker.shopPageInvokedEvent((ShopListPageData) intent.getSerializableExtra(Constants.PAGE_DATA));
    }

    private void searchExpandedLoadedEvent(Intent intent) {
        // SEARCH_VALUE is read as an int here, 0 when absent, while searchExpandedDeletedEvent
        // reads the same key as a String, so senders must store an int for the loaded event and a
        // String for the deleted one.
        shopListTracker.searchViewLoaded((Vertical) intent.getSerializableExtra(Constants.VERTICAL), intent.getIntExtra(Constants.SEARCH_VALUE, 0), intent.getStringExtra(Constants.CHANNEL), intent.getStringExtra(Constants.DEEPLINK));
    }

    private void searchExpandedDeletedEvent(Intent intent) {
        shopListTracker.searchViewDeleted((Vertical) intent.getSerializableExtra(Constants.VERTICAL), intent.getStringExtra(Constants.SEARCH_VALUE));
    }

    private void headerLocationOpenEvent(Intent intent) {
        // A missing GPS_ACTIVE counts as false.
        shopListTracker.headerLocationOpen(intent.getBooleanExtra(Constants.GPS_ACTIVE, false));
    }

    private void headerLocationClosedEvent(Intent intent) {
        // OPTION holds a HeaderLocationActions here but a plain String for sideMenuClicked, so its
        // type depends on the action.
        shopListTracker.headerLocationClosed((HeaderLocationActions) intent.getSerializableExtra(Constants.OPTION), intent.getStringExtra(Constants.ADDRESS));
    }

    public void sideMenuClicked(Intent intent) {
        // Public, unlike the other handlers, so it can also be called directly with an Intent that
        // carries an OPTION string.
        shopListTracker.sideMenuClicked(intent.getStringExtra(Constants.OPTION));
    }

    private void categroyClickedEvent(Intent intent) {
        // The category extra is read under CATEGROY, whose value is "category".
        shopListTracker.categoryClickedEvent((FoodCategoryViewModel) intent.getSerializableExtra(Constants.CATEGROY), (ShopListEventData) intent.getSerializableExtra(Constants.EVENT_DATA), (TrackingSwimlane) intent.getSerializableExtra(Constants.SWIMLANES_DATA));
    }

    @Override
    public void onCreate() {
        // Calling super keeps the injection done in BaseGTMService.onCreate.
        super.onCreate();
    }

    /**
     * Action strings for onHandleWork. Two values differ from their names:
     * FEATURE_PRODUCT_CLICKED_EVENT is "feature_product_click_event" and CATEGORY_CLICKED_EVENT is
     * "category_click_event", so senders should use these constants rather than typed-out strings.
     */
    public class Events {
        public static final String LOADED_EVENT = "loaded_event";
        public static final String UPDATED_EVENT = "updated_event";
        public static final String SHOP_CLICKED_EVENT = "shop_clicked_event";
        public static final String FEATURE_PRODUCT_CLICKED_EVENT = "feature_product_click_event";
        public static final String SHOP_PAGE_INVOKED_EVENT = "shop_page_invoked_event";
        public static final String SEARCH_EXPANDED_LOADED_EVENT = "search_expanded_loaded_event";
        public static final String SEARCH_EXPANDED_DELETED_EVENT = "search_expanded_deleted_event";
        public static final String HEADER_LOCATION_OPEN_EVENT = "header_location_open_event";
        public static final String HEADER_LOCATION_CLOSED_EVENT = "header_location_closed_event";
        public static final String SIDE_MENU_CLICKED_EVENT = "side_menu_clicked_event";
        public static final String CATEGORY_CLICKED_EVENT = "category_click_event";

    }

    /**
     * Extra keys read by the handlers; OPTION and SEARCH_VALUE hold different types depending on
     * the action.
     */
    public class Constants {
        public static final String SWIMLANES_DATA = "swimlanes_data";
        public static final String COLLECTIONS_DATA = "collections_data";
        public static final String BUSINESS_TYPE = "business_type";
        public static final String EVENT_DATA = "event_data";
        public static final String FEATURE_PRODUCT = "feature_product";
        public static final String PAGE_DATA = "page_data";
        public static final String VERTICAL = "vertical";
        public static final String SEARCH_VALUE = "search_value";
        public static final String DEEPLINK = "deeplink";
        public static final String CHANNEL = "channel";
        public static final String GPS_ACTIVE = "gps_active";
        public static final String ADDRESS = "address";
        public static final String OPTION = "option";
        public static final String CATEGROY = "category";
    }
}
