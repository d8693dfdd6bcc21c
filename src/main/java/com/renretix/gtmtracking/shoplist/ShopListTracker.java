/*
 * Builds analytics payloads for the shop-list screen and sends them: list loads, list updates,
 * shop clicks, paging, side menu, the search view, category clicks, featured-product clicks and
 * the header location sheet. Each event method fills a fresh String-to-Object map inside a try
 * block and passes it to the inherited pushData with an event name. List updates go to
 * ShopListTrackingManager instead. Any exception is handed to logException, so a failing event is
 * dropped and never thrown to the caller. The only memory between calls is the injected
 * ShopListTrackerState: shopListUpdateEvent reads the previous sort, search word, filter count and
 * filter string to infer what the user did, then overwrites them, so update payloads depend on the
 * order of earlier update calls. Private helpers flatten filters, shops, swimlanes, featured
 * products and orders into comma-, hyphen- or pipe-joined strings, and most fields fall back to
 * the literal "(not set)" when their source is null or empty.
 */
package com.renretix.gtmtracking.shoplist;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.renretix.R;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListCollectionsData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListPageData;
import com.renretix.gtmtracking.shoplist.datamodels.SwimlanesData;
import com.renretix.handlers.gtmtracking.gtmconstants.HeaderLocationActions;
import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.GetCommonVariable;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingEnum;
import com.renretix.home.tracking.ShopListTrackingManager;
import com.renretix.location_flows.utils.CoordinatesUtil;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.models.enums.OpenOrigin;
import com.renretix.models.enums.SearchType;
import com.renretix.models.models.Session;
import com.renretix.models.models.banner.FeaturedProduct;
import com.renretix.models.models.filter.shops.ChannelForRefine;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.models.filter.shops.PaymentMethodForRefine;
import com.renretix.models.models.filter.shops.SortingOption;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.orderstatus.OrderInProgress;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.RepeatOrderBasicInfo;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.shop.SearchInfo;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.shoplist.services.BaseFilterPreference;
import com.renretix.tracking.core.Events;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

/**
 * Deprecated tracker whose update event is stateful: each shopListUpdateEvent compares against
 * values the previous one stored in state. Every other event method builds its payload only from
 * its arguments and the session.
 */
@Deprecated
public class ShopListTracker extends BaseGTMHandler {

    /**
     * Public constants shared by the string builders below. PRICE marks a price filter in the
     * filter string, COMMA separates fields, and SEPARATOR joins featured-product entries and
     * in-progress orders.
     */
    public static final String PLUS = "+";
    public static final String PRICE = "PRICE";
    public static final String COMMA = ",";
    public static final String SEPARATOR = "|";

    /**
     * Sent as the recentSearch value to mark that a recent search was involved. It is a fixed
     * label, not a type name.
     */
    public static final String STRING = "String";

    /**
     * Default layout of a clicked shop card. It is also used as clickLocation when no touched zone
     * was reported.
     */
    public static final String INFO_CARD = "infocard";

    /**
     * shopSponsoring value for shops that are not gold VIP or have no sponsoring value.
     */
    public static final String PLACEMENT_FALSE_CASE = "False";

    private static final String PROP_PICK_UP_SHOWN = "pickupShown";
    private static final String PRICE_RANGE_AVAILABLE = "priceRangeAvailable";
    private static final String PRICE_RANGE_SELECTED = "priceRangeSelected";

    /**
     * Prefixes concatenated with the shop's sponsoring value. The cuisine one is used when a
     * category filter is active; for example, a sponsoring value "s" gives "True:
     * cuisine_placements__s".
     */
    public static final String CPC_PREMIUM_PLACEMENT = "True: premium_placements__";
    public static final String CUISINE_PLACEMENT = "True: cuisine_placements__";

    /**
     * Tracking names matched by index to R.array.home_filter_sort_options in getSortingName. The
     * two arrays must list the same sort options in the same order, or clicks and loads report the
     * wrong sort name.
     */
    public static String[] sortingTraduction = {
            "recommended", "nearest", "rating", "delivery_time", "delivery_cost", "newest", "alphabetical"
    };

    private Context context;
    private Session session;

    /**
     * Holds the last sort, search word, filter count and filter string between update events. Only
     * shopListUpdateEvent and its helpers read or write it.
     */
    private ShopListTrackerState state;

    /**
     * Resolved from Koin when the tracker is constructed. It supplies the trace id that most
     * payloads send as midasRequestId, which links an event to a backend request.
     */
    private com.renretix.logger.businesslogic.report.ReportHandlerInterface reportHandler = KoinJavaComponent.get(ReportHandlerInterface.class);

    /**
     * Dependencies are injected. The context is used only to read the sort-option string array,
     * and the session supplies area, country currency and login data.
     */
    @Inject
    public ShopListTracker(Context context, Session session, ShopListTrackerState state) {
        this.context = context;
        this.session = session;
        this.state = state;
    }

    /**
     * Sends SHOP_LIST_LOAD. Filter and shop-count keys are written first by
     * loadFiltersAndQuantityOnMap, then the repeat-order widget key, then the keys below. It
     * neither reads nor writes the tracker state. A null repeatableOrders, verticalsShown or
     * searchType throws inside the try, so the whole event is logged instead of sent.
     */
    public void shopListLoadedEvent(ShopListCollectionsData collections, ShopListEventData eventData) {
        try {
            final Map<String, Object> load = new HashMap<>();
            String featuredProducts = getFeatureProductsId(collections.featuredProducts);
            // shopVisible arrives as a bracketed list string. For example, "[12, 34]" becomes "12,
            // 34" for content_ids.
            String shopsIds = eventData.shopVisible.replace("[", "").replace("]", "").trim();
            // Null filters give quantity 0 and an empty selection. A non-empty shop list requires
            // a non-null channelsShown, because every shop is checked against every shown channel.
            loadFiltersAndQuantityOnMap(eventData.filters, collections.shopArrayList, eventData.totalRestaurantsQuantity, load, collections.channelsShown);

            int areaId = session.getAreaId();

            trackingRepeatOrderWidget(collections.repeatableOrders, load);
            SearchAreaType searchType = getSearchType(eventData.searchType);
            SwimlanesData swimlanesData = getSwimlanesData(collections.swimlanes);

            load.put("midasRequestId", reportHandler.getXTraceId());

            load.put("locationArea", areaId);
            load.put("swimlanesShown", eventData.swimlaneTrackingData);
            load.put("swimlaneRequestId", eventData.requestId != null ? eventData.requestId : "(not set)");
            load.put("swimlaneConfiguration", eventData.configName != null ? eventData.configName : "(not set)");
            load.put("content_ids", shopsIds);
            load.put("featuredProduct", featuredProducts);
            load.put("searchType", searchType.getValue());
            load.put("channel", eventData.currentChannel);
            load.put("shopListBusinessIndex", getVerticalKeys(collections.verticalsShown));
            // Chains and empty verticals both report "(not set)" through getBusinessType.
            load.put("shopListBusinessType", getBusinessType(eventData.currentVertical, eventData.isChain));
            load.put("swimlaneTitle", !TextUtils.isEmpty(eventData.currentSwimlane) ? eventData.currentSwimlane : "(not set)");
            load.put("swimlaneTitleList", swimlanesData.getCodes());
            load.put("swimlanePersonalizationList", swimlanesData.getPersonalizations());
            load.put("swimlaneStrategyList", swimlanesData.getStrategies());
            load.put("swimlaneView", swimlanesData.getView());
            load.put("salesArea", eventData.searchInfo != null ? getSaleAreaId(eventData.searchInfo) : "(not set)");
            // Counts swimlanes plus the repeat-order and in-progress widgets. The update event
            // instead sends a category index under this same key.
            load.put("swimlaneTotal", getSwimlanesQuantity(collections.swimlanes, collections.repeatableOrders, collections.ordersInProgress));
            load.put("deeplink", eventData.deeplink == null ? "(not set)" : eventData.deeplink);
            load.put(OrderStatusTrackingEnum.VAR_ORDER_IN_PROGRESS.getValue(), (collections.ordersInProgress != null ? getListStates(collections.ordersInProgress) : "(not set)"));
            // The key is added only when the flag is known, so a missing value is left out of the
            // payload rather than sent as false.
            Boolean isPickupShown = eventData.isPickupShown();
            if(isPickupShown != null){
                load.put(PROP_PICK_UP_SHOWN, isPickupShown);
            }
            pushData(load, Events.SHOP_LIST_LOAD);
        } catch (Exception e) {
            logException(e, Events.SHOP_LIST_LOAD);
        }
    }

    /**
     * Sends the list-update event. It reads the filters, infers the action unless the caller's
     * action is non-overridable, stores the new sort and search word, and fills the map. It then
     * sends the map only if the refine gate passes and finally stores the new filter count. Some
     * state is therefore written before the payload is built. If a later step throws, those writes
     * stay and the next update compares against them.
     */
    @Deprecated
    public void shopListUpdateEvent(ShopListCollectionsData collections, ShopListEventData eventData, TrackingSwimlane selectedSwimlane) {
        try {

            final Map<String, Object> update = new ArrayMap<>();
            String selectedFilters = "";
            String featuredProducts;
            String shopsIds;
            // Sent as errorMessage. It stays "(not set)" unless the action is SEARCH.
            String err = "(not set)";

            // Zero when no filter preference is given. In that case the action is not re-inferred
            // and the state keeps its previous sort and search word.
            Integer filterSelectedQuantity = 0;


            if (eventData.filters != null) {

                ArrayList<String> filterData;
                // The helper returns a two-element list: index 0 is the selected count as text and
                // index 1 is the hyphen-joined selection string.
                filterData = getFiltersSelectedQuantity(eventData.filters);
                filterSelectedQuantity = Integer.parseInt(filterData.get(0));
                selectedFilters = filterData.get(1);

                // getCurrentAction compares against the state, so it must run before the two
                // setters below overwrite it. A non-overridable action from the caller is kept as
                // given.
                if (eventData.updateAction == null || !isActionNonOverridable(eventData.updateAction)) {
                    eventData.updateAction = getCurrentAction(eventData.updateAction, eventData.filters.getSelectedSearchText(), filterSelectedQuantity, eventData.filters.getSelectedSort());
                }

                state.setLastSortSelected(eventData.filters.getSelectedSort());
                state.setSearchedWord(eventData.filters.getSelectedSearchText());

            }


            featuredProducts = getFeatureProductsId(collections.featuredProducts);
            // Unlike the load event, content_ids here holds at most the first ten shop ids, taken
            // from the shop list itself.
            shopsIds = firstRestaurantIds(collections.shopArrayList);

            trackingRepeatOrderWidget(collections.repeatableOrders, update);

            int areaId = session.getAreaId();

            // Requires a non-null shop list for SEARCH. For example, an empty result list gives
            // "no_results" and any shops give "false".
            if (UpdateActions.SEARCH.equals(eventData.updateAction)) {
                err = collections.shopArrayList.isEmpty() ? "no_results" : "false";
            }

            update.put("swimlaneRequestId", eventData.requestId != null ? eventData.requestId : "(not set)");
            update.put("swimlaneConfiguration", eventData.configName != null ? eventData.configName : "(not set)");

            // Writes the default shopFilteringSelected. The two checks below may replace it.
            loadFiltersAndQuantityOnMap(eventData.filters, collections.shopArrayList, eventData.totalRestaurantsQuantity, update, collections.channelsShown);

            // This must run before setLastFiltersSelected, because it diffs the current selection
            // against the string stored by the previous update.
            if (UpdateActions.REMOVE_FILTER.equals(eventData.updateAction)) {
                loadRemoveFilterOnHaspMap(selectedFilters, update);
            }

            // When every filter was removed the diff is replaced, so the payload shows nothing
            // selected rather than what was removed.
            if (UpdateActions.REMOVE_FILTER.equals(eventData.updateAction) && filterSelectedQuantity == 0) {
                update.put("shopFilteringSelected", "(not set)");
            }

            // Stored for the next update's removal diff. It is written even if this update is
            // later not sent.
            state.setLastFiltersSelected(selectedFilters);

            SearchAreaType searchType = getSearchType(eventData.searchType);

            SwimlanesData swimlanesData = getSwimlanesData(collections.swimlanes);

            // swimlaneTotal for updates comes from this category index rather than from
            // getSwimlanesQuantity.
            String categoryIndex = ShopListTrackerUtils.getCategoryIndex(collections.shopArrayList, collections.businessCategories);
            // An empty TrackingSwimlane stands in when no swimlane was selected, so the getters
            // below can be called without null checks.
            TrackingSwimlane swimlaneToBeLogged = selectedSwimlane == null ? new TrackingSwimlane() : selectedSwimlane;
            // A null action is reported as "sorting".
            String actionId = eventData.updateAction != null ? eventData.updateAction.id : "sorting";


            update.put("midasRequestId", reportHandler.getXTraceId());

            update.put("locationArea", areaId);
            update.put("swimlanesShown", eventData.swimlaneTrackingData);
            update.put("action", actionId);
            update.put("searchFallback", getSafeFallbackStrategy(eventData.searchInfo));

            update.put("content_ids", shopsIds);
            update.put("featuredProduct", featuredProducts);
            update.put("searchType", searchType.getValue());
            // Reads the word stored at the top of this method. With null filters, the word from
            // the previous update is sent again.
            update.put("searched", TextUtils.isEmpty(state.getSearchedWord()) ? "(not set)" : state.getSearchedWord());
            update.put("errorMessage", err);
            update.put("channel", eventData.currentChannel);
            update.put("shopListBusinessIndex", getVerticalKeys(collections.verticalsShown));
            // A null vertical reports the launcher origin here, while the load event reports "(not
            // set)" for the same case.
            update.put("shopListBusinessType", eventData.currentVertical == null ? OpenOrigin.LAUNCHER.getOrigin() : getBusinessType(eventData.currentVertical, eventData.isChain));
            update.put("recentSearch", eventData.recentSearch ? STRING : "(not set)");
            update.put("swimlaneTitle", swimlaneToBeLogged.getCode());
            update.put("swimlanePersonalization", swimlaneToBeLogged.hasData() ? String.valueOf(swimlaneToBeLogged.isPersonalized()) : "(not set)");
            update.put("swimlanePosition", swimlaneToBeLogged.hasData() ? Integer.valueOf(swimlaneToBeLogged.getPosition()) : "(not set)");
            update.put("swimlaneStrategy", swimlaneToBeLogged.getStrategy());
            update.put("swimlaneLength", swimlaneToBeLogged.hasData() ? Integer.valueOf(swimlaneToBeLogged.getTotal()) : "(not set)");
            update.put("swimlaneView", swimlaneToBeLogged.getView());
            update.put("swimlaneTitleList", swimlanesData.getCodes());
            update.put("swimlanePersonalizationList", swimlanesData.getPersonalizations());
            update.put("swimlaneStrategyList", swimlanesData.getStrategies());
            update.put("shopListOrigin", eventData.origin != null ? eventData.origin.getOrigin() : "(not set)");
            update.put("swimlaneTotal", categoryIndex == null || categoryIndex.isEmpty() ? "(not set)" : categoryIndex);
            update.put("salesArea", eventData.searchInfo != null ? getSaleAreaId(eventData.searchInfo) : "(not set)");
            update.put("deeplink", eventData.deeplink == null ? "(not set)" : eventData.deeplink);
            update.put(OrderStatusTrackingEnum.VAR_ORDER_IN_PROGRESS.getValue(), (collections.ordersInProgress != null ? getListStates(collections.ordersInProgress) : "(not set)"));
            update.put(PRICE_RANGE_AVAILABLE, eventData.getPriceRangeAvailable());
            update.put(PRICE_RANGE_SELECTED, eventData.getPriceRangeSelected());

            Boolean isPickupShown = eventData.isPickupShown();
            if(isPickupShown != null){
                update.put(PROP_PICK_UP_SHOWN, isPickupShown);
            }

            // Applying a refine is sent only if a filter was active before or is active now. For
            // example, last count 0 and new count 0 sends nothing, while last count 2 and new
            // count 0 is sent.
            if (eventData.isApplyRefine) {
                if (state.getLastSearchFilterQuantity() != 0 || filterSelectedQuantity != 0) {
                    sendShopListUpdated(update);
                }
            } else {
                sendShopListUpdated(update);
            }


            // Updated last, so the refine gate above and getCurrentAction both see the previous
            // count. It is stored whether or not the event was sent.
            state.setLastSearchFilterQuantity(filterSelectedQuantity);

        } catch (Exception e) {
            logException(e, Events.SHOP_LIST_UPDATE);
        }
    }

    /**
     * Update events go through ShopListTrackingManager rather than pushData.
     */
    @Deprecated
    private void sendShopListUpdated(Map<String, Object> update) {
        ShopListTrackingManager.trackShopListUpdated(update);
    }

    /**
     * Sends SHOP_LIST_CLICKED for collections.shopSelected and leaves the tracker state untouched.
     * The shop and selectedSwimlane must be non-null, and, unlike in the update event, no empty
     * swimlane is substituted. Its filter count also includes a cuisine passed in eventData.
     */
    public void shopClickedEvent(ShopListCollectionsData collections, ShopListEventData eventData, TrackingSwimlane selectedSwimlane) {
        try {
            Map<String, Object> clickData = new ArrayMap<>();
            String paymentMethods;
            int filterSelectedQuantity = 0;
            String selectedFilters = "";
            String sortingType = "recommended";
            String searchedWord = "";
            String stampsAmount;
            String layout = INFO_CARD;

            Shop shoplickedData = collections.shopSelected;

            if (eventData.filters != null) {
                // The cuisine from eventData counts as a filter when the preference has no
                // category name of its own. It must not be null.
                ArrayList<String> filterData = getFiltersSelectedQuantity(eventData.filters, eventData.getCuisineSelected());

                filterSelectedQuantity = Integer.parseInt(filterData.get(0));
                selectedFilters = filterData.get(1);

                String[] sortIn = context.getResources().getStringArray(R.array.home_filter_sort_options);
                if (eventData.filters.getSelectedSort() != null) {
                    // Resolves the display name of the selected sort to its tracking name. An
                    // unmatched name gives an empty string, not "recommended".
                    sortingType = getSortingName(sortIn, eventData.filters.getSelectedSort().getName());
                }
                searchedWord = eventData.filters.getSelectedSearchText();
            }
            // Normalizes the caller's eventData in place, so a null zone reads as empty from here
            // on.
            if (eventData.touchedZone == null) {
                eventData.touchedZone = "";
            }

            // Strips the display text down to a range. For example, "Entre 30 y 45'" loses the
            // apostrophe, every "y" becomes "-", spaces go and "Entre" is removed, giving "30-45".
            String delivery = shoplickedData.getDeliveryTime().replace("'", "");
            delivery = delivery.replace("y", "-");
            delivery = delivery.replace(" ", "");
            delivery = delivery.replace("Entre", "");

            if (null != shoplickedData.getPaymentMethods()) {
                // Only online methods are kept, as ids joined with ", ". If there are none, the
                // empty result is turned into "(not set)" when the map is filled.
                paymentMethods = arrayToString(getOnlinePayments(shoplickedData.getPaymentMethods()));
            } else {
                paymentMethods = "(not set)";
            }

            if (shoplickedData.getStamps() != null) {
                stampsAmount = Integer.toString(shoplickedData.getStamps().getHas());
            } else {
                stampsAmount = "(not set)";
            }

            String shopStatus = GetCommonVariable.getRestaurantStatus(shoplickedData);
            // Distance from the user's "lat,lng" coordinates to the shop, truncated to an int. It
            // is 0 when no coordinates were given.
            int meterDiff = getMeterDiff(eventData.coordinates, shoplickedData);

            String shopSponsoring;
            if (shoplickedData.getVendorSponsoring() != null) {
                // Only gold VIP shops get a placement label. Any other shop reports "False" even
                // when it has a sponsoring value.
                shopSponsoring = getShopSponsoringTrackingValue(shoplickedData.getVendorSponsoring(), shoplickedData.isGoldVip(), eventData.filters);
            } else {
                shopSponsoring = PLACEMENT_FALSE_CASE;
            }
            clickData.put("shopSponsoring", shopSponsoring);
            clickData.put("midasRequestId", reportHandler.getXTraceId());
            clickData.put("shopId", shoplickedData.getId());
            clickData.put("shopName", shoplickedData.getName());
            clickData.put("searchType", getSearchType(eventData.searchType).getValue());
            clickData.put("shopGoldVip", shoplickedData.isGoldVip());
            clickData.put("shopMainCuisine", getRestaurantTopCategories(shoplickedData.getCategories()));
            clickData.put("position", eventData.position);
            // Fixed value: this payload never reports a shop that does not deliver.
            clickData.put("shopDeliversToLocation", "true");
            clickData.put("shopRatingQuality", shoplickedData.getRatingScore());
            clickData.put("shopRatingQuantity", shoplickedData.getValidReviewsCount());
            clickData.put("shopIsFavorite", shoplickedData.isFavorite());
            clickData.put("shopFilterQuantitySelected", filterSelectedQuantity);
            clickData.put("shopFilteringSelected", selectedFilters);
            clickData.put("shopSortingSelected", sortingType);
            clickData.put("locationArea", session.getAreaId());
            clickData.put("searched", TextUtils.isEmpty(searchedWord) ? "(not set)" : searchedWord);
            clickData.put("layout", layout);
            // Falls back to the layout name when no touched zone was reported. The zone was
            // normalized to "" above.
            clickData.put("clickLocation", !TextUtils.isEmpty(eventData.touchedZone) ? eventData.touchedZone : layout);
            clickData.put("shopDistance", meterDiff);
            clickData.put("shopDeliveryTime", delivery);
            clickData.put("shopDeliveryFee", shoplickedData.getShippingAmount());
            clickData.put("shopMinimumOrderValue", shoplickedData.getMinDeliveryAmount());
            clickData.put("currencyCode", session.getSelectedCountry().getCurrencyIsoCode());

            clickData.put("discount", shoplickedData.getDiscount());
            clickData.put("shopPaymentMethods", paymentMethods.isEmpty() ? "(not set)" : paymentMethods);
            clickData.put("shopChannels", getChannels(shoplickedData, collections.channelsShown));
            clickData.put("shopAmountStamps", stampsAmount);
            clickData.put("shopStatus", shopStatus);
            clickData.put("channel", eventData.currentChannel);
            clickData.put("swimlaneTitle", selectedSwimlane.getCode());
            clickData.put("swimlanePersonalization", selectedSwimlane.hasData() ? String.valueOf(selectedSwimlane.isPersonalized()) : "(not set)");
            // The click event sends the swimlane id as the strategy, while the update event sends
            // getStrategy.
            clickData.put("swimlaneStrategy", selectedSwimlane.getSwimLaneId());
            clickData.put("swimlanePosition", selectedSwimlane.hasData() ? Integer.valueOf(selectedSwimlane.getPosition()) : "(not set)");
            clickData.put("deeplink", TextUtils.isEmpty(eventData.deeplink) ? "(not set)" : eventData.deeplink);
            clickData.put("swimlaneLength", selectedSwimlane.hasData() ? Integer.valueOf(selectedSwimlane.getTotal()) : "(not set)");
            clickData.put("shopListBusinessType", getBusinessType(eventData.currentVertical, eventData.isChain));
            clickData.put("shopClickOrigin", eventData.shopClickOrigin != null ? eventData.shopClickOrigin : "(not set)");
            clickData.put("swimlaneBusinessTypes", TextUtils.isEmpty(selectedSwimlane.getFullContentSwimlane()) ? "(not set)" : selectedSwimlane.getFullContentSwimlane());
            // Either the boolean true or the string "(not set)", so the value type differs between
            // the two cases.
            clickData.put("swimlaneView", selectedSwimlane.isFullVibilitySwimlane() ? true : "(not set)");
            clickData.put("salesArea", eventData.searchInfo != null ? getSaleAreaId(eventData.searchInfo) : "(not set)");

            pushData(clickData, Events.SHOP_LIST_CLICKED);
        } catch (Exception e) {
            logException(e, Events.SHOP_LIST_CLICKED);
        }
    }

    /**
     * Sends PAGING_INVOKED from the page data as given. swimlaneTitleList is sent as an empty
     * string.
     */
    public void shopPageInvokedEvent(ShopListPageData shopListPageData) {
        try {
            Map<String, Object> paging = new HashMap<>();
            paging.put("shopQuantityShown", shopListPageData.shopQuantityShown);
            paging.put("shopQuantityTotal", shopListPageData.shopQuantityTotal);
            paging.put("channel", shopListPageData.channel);
            paging.put("pageShopQuantity", shopListPageData.pageShopQuantity);
            paging.put("page", shopListPageData.page);
            paging.put("swimlaneTitle", !TextUtils.isEmpty(shopListPageData.currentSwimlane) ? shopListPageData.currentSwimlane : "(not set)");
            paging.put("swimlaneTitleList", "");

            pushData(paging, Events.PAGING_INVOKED);
        } catch (Exception e) {
            logException(e, Events.PAGING_INVOKED);
        }
    }

    /**
     * Sends the side-menu item type unchanged.
     */
    public void sideMenuClicked(String type) {
        try {
            Map<String, Object> side = new HashMap<>();
            side.put("type", type);
            pushData(side, Events.SHOP_LIST_SIDE_MENU_CLICKED);
        } catch (Exception e) {
            logException(e, Events.SHOP_LIST_SIDE_MENU_CLICKED);
        }
    }

    /**
     * Business type comes from the channel first, then the vertical, then the launcher origin.
     * recentCategoriesQuantity is a fixed 0.
     */
    public void searchViewLoaded(Vertical currentVertical, int recentSearchesQuantity, String channel, String deeplink) {
        try {
            Map<String, Object> searchViewLoaded = new HashMap<>();
            searchViewLoaded.put("shopListBusinessType", getSearchViewBusinessType(currentVertical, channel));
            searchViewLoaded.put("recentSearchesQuantity", recentSearchesQuantity);
            searchViewLoaded.put("recentCategoriesQuantity", 0);
            searchViewLoaded.put("channel", channel);
            searchViewLoaded.put("deeplink", deeplink);
            pushData(searchViewLoaded, Events.SEARCH_VIEW_LOADED);
        } catch (Exception e) {
            logException(e, Events.SEARCH_VIEW_LOADED);
        }
    }

    /**
     * The searched text is passed through as given. A null vertical reports "(not set)".
     */
    public void searchViewDeleted(@Nullable Vertical currentVertical, String searched) {
        try {
            Map<String, Object> searchViewDeleted = new HashMap<>();
            searchViewDeleted.put("shopListBusinessType", currentVertical != null ? currentVertical.getBusinessType() : "(not set)");
            searchViewDeleted.put("recentSearch", STRING);
            searchViewDeleted.put("searched", searched);
            pushData(searchViewDeleted, Events.SEARCH_RECENTLY_DELETED);
        } catch (Exception e) {
            logException(e, Events.SEARCH_RECENTLY_DELETED);
        }
    }


    /**
     * Sends SHOP_LIST_CATEGORY_CLICKED. Only the swimlane title gets a "(not set)" fallback;
     * position, view and length are sent raw, so selectedSwimlane must be non-null.
     */
    public void categoryClickedEvent(FoodCategoryViewModel category, ShopListEventData eventData, TrackingSwimlane selectedSwimlane) {
        try {
            Map<String, Object> clickData = new HashMap<>();
            clickData.put("swimlaneTitle", !TextUtils.isEmpty(selectedSwimlane.getCode()) ? selectedSwimlane.getCode() : "(not set)");
            clickData.put("swimlanePosition", selectedSwimlane.getPosition());
            clickData.put("swimlaneView", selectedSwimlane.getView());
            clickData.put("swimlaneLength", selectedSwimlane.getTotal());
            clickData.put("categoryPosition", eventData.position);
            clickData.put("categoryId", category.getId());
            clickData.put("categoryName", category.getName());
            clickData.put("shopListBusinessType", getBusinessType(eventData.currentVertical, eventData.isChain));
            pushData(clickData, Events.SHOP_LIST_CATEGORY_CLICKED);
        } catch (Exception e) {
            logException(e, Events.SHOP_LIST_CATEGORY_CLICKED);
        }
    }

    /**
     * Sends SHOP_LIST_FP_CLICKED with the same per-product fields that getFeatureProductsId packs
     * into the load event's featuredProduct string.
     */
    public void featureProductClickedEvent(FeaturedProduct featuredProduct, ShopListEventData eventData) {
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("midasRequestId", reportHandler.getXTraceId());
            data.put("locationArea", session.getAreaId());
            data.put("featuredProductQuantity", eventData.count);
            data.put("featuredProductPosition", eventData.position);
            data.put("shopId", String.valueOf(featuredProduct.getRestaurantId()));
            data.put("shopName", featuredProduct.getRestauranteName());
            data.put("productSku", String.valueOf(featuredProduct.getProductId()));
            data.put("productName", featuredProduct.getTitle());
            data.put("productUnitSalePrice", featuredProduct.getPrice());
            data.put("productUnitPrice", featuredProduct.getOldPrice());
            data.put("currencyCode", session.getSelectedCountry().getCurrencyIsoCode());
            data.put("clickLocation", eventData.touchedZone);
            // Paid is the inverse of organic, matching the 1/0 flag in the load payload.
            data.put("isPaid", !featuredProduct.isOrganic());
            data.put("isCustom", featuredProduct.isPersonalized());
            data.put("isSlot", featuredProduct.isSlot());
            data.put("shopListBusinessType", getBusinessType(eventData.currentVertical, eventData.isChain));
            data.put("discount", eventData.discountTrack != null && !TextUtils.isEmpty(eventData.discountTrack) ? eventData.discountTrack : "(not set)");
            data.put("salesArea", eventData.searchInfo != null ? getSaleAreaId(eventData.searchInfo) : "(not set)");
            // The schedule id is sent only when positive. Otherwise it is an empty string rather
            // than "(not set)".
            data.put("schedule", featuredProduct.getSchedule() != null && featuredProduct.getSchedule().getId() > 0 ? String.valueOf(featuredProduct.getSchedule().getId()) : "");
            pushData(data, Events.SHOP_LIST_FP_CLICKED);
        } catch (Exception e) {
            logException(e, Events.SHOP_LIST_FP_CLICKED);
        }
    }

    /**
     * The address count is sent as a number when the session has a list, and as "(not set)"
     * otherwise.
     */
    public void headerLocationOpen(boolean gpsStatus) {
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("gps", gpsStatus);
            data.put("userLoggedIn", session.isLogged());
            data.put("myAddressesQuantity", session.getMyLocations() != null ? session.getMyLocations().size() : "(not set)");
            pushData(data, Events.SHOP_LIST_HEADER_LOCATION_OPEN);
        } catch (Exception e) {
            logException(e, Events.SHOP_LIST_HEADER_LOCATION_OPEN);

        }
    }

    /**
     * Sends the chosen header option and the address text as given.
     */
    public void headerLocationClosed(HeaderLocationActions action, String address) {
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("option", action.getValue());
            data.put("locationAddress", address);
            pushData(data, Events.SHOP_LIST_HEADER_LOCATION_CLOSED);
        } catch (Exception e) {
            logException(e, Events.SHOP_LIST_HEADER_LOCATION_CLOSED);
        }
    }

    /**
     * The variant for callers without a cuisine from the event: an empty cuisine never adds to the
     * count.
     */
    private ArrayList<String> getFiltersSelectedQuantity(BaseFilterPreference filterPreference) {
        return getFiltersSelectedQuantity(filterPreference, "");
    }

    /**
     * Returns [count, selection]. The selection is "channels-cuisine-payments-" with a trailing
     * hyphen. For example, one channel "x-y", both price bounds positive and one payment method
     * "P" give count "2" and "x_y,PRICE--P-". No filters at all give "0" and "---". The price
     * filter adds text but is not counted.
     */
    private ArrayList<String> getFiltersSelectedQuantity(BaseFilterPreference filterPreference, @NonNull String cuisineSelected) {
        int filterQuantity = 0;
        String filterSelected = "";
        ArrayList<String> filterChannels = new ArrayList<>();
        ArrayList<String> filterSelectedArray = new ArrayList<>();

        // Each selected channel counts once, and hyphens in its key become underscores so they
        // cannot be confused with the segment separators.
        if (filterPreference.hasSelectedChannel()) {
            for (int i = 0; i < filterPreference.getSelectedFilterableChannels().size(); i++) {
                filterQuantity++;
                filterChannels.add(((ChannelForRefine) filterPreference.getSelectedFilterableChannels().get(i)).getKeyName().replace("-", "_"));
            }
            filterSelected = arrayToString(filterChannels);
        }

        // Price is marked only when both bounds are set and positive. Without channels, the
        // segment starts with a comma, as in ",PRICE".
        if (filterPreference.getMaximumPrice() != null && filterPreference.getMaximumPrice() > 0 &&
                filterPreference.getMinimumPrice() != null && filterPreference.getMinimumPrice() > 0) {
            filterSelected += COMMA + PRICE;
        }

        // The preference's category name wins over the passed-in cuisine. The passed cuisine is
        // counted only when no category is selected.
        if (filterPreference.hasSelectedCategoryWithName()) {
            filterQuantity++;
            cuisineSelected = filterPreference.getSelectedCategoryName();
        } else if (!cuisineSelected.isEmpty()) {
            filterQuantity++;
        } else {
            cuisineSelected = "";
        }

        String paymentMethodSelected = "";
        if (filterPreference.getSelectedPaymentMethods() != null && filterPreference.getSelectedPaymentMethods().size() > 0) {
            // Each selected payment method adds one to the count.
            filterQuantity = filterQuantity + filterPreference.getSelectedPaymentMethods().size();
            paymentMethodSelected = getSelectedPaymentMethods(filterPreference.getSelectedPaymentMethods());
        }

        filterSelected = TextUtils.join("-", new String[]{filterSelected, cuisineSelected, paymentMethodSelected});
        filterSelectedArray.add(Integer.toString(filterQuantity));
        filterSelectedArray.add(filterSelected + "-");
        return filterSelectedArray;
    }

    /**
     * Tallies the shops by their opened code: 1 is open (with a further breakdown), 2 is closed
     * and split by pre-order, and 5 is closed today. Other codes are only recorded as ids. It has
     * no try block, so a null channelsShown with a non-empty shop list throws to the caller.
     */
    public RestaurantQuantityModel loadRestaurantQuantity(List<Shop> shopArrayList, List<Channel> channelsShown) {

        RestaurantQuantityModel restaurantQuantity = new RestaurantQuantityModel();
        HashMap<String, Integer> channelsTracking = new HashMap<>();
        ArrayList<Long> shopIds = new ArrayList<Long>();

        for (Shop shop : shopArrayList) {

            shopIds.add(shop.getId());

            // Builds channelIndex as key to shop count. For example, shops with channels {1,2} and
            // {2}, against shown channels 1 "a-b" and 2 "c", give {a_b=1, c=2}.
            for (Channel channel : channelsShown) {
                if (shop.getChannels() != null && shop.getChannels().contains(channel.getId())) {
                    String key = channel.getKeyName().replace("-", "_");
                    if (!channelsTracking.containsKey(key)) {
                        channelsTracking.put(key, 1);
                    } else {
                        channelsTracking.put(key, channelsTracking.get(key) + 1);
                    }
                }
            }

            if (shop.getOpened() == 1) {
                loadRestaurantQuantityOpen(shop, restaurantQuantity);
            }
            if (shop.getOpened() == 2) {
                if (shop.isAcceptsPreOrder()) {
                    restaurantQuantity.addShopClosedPreOrderQuantity();
                } else {
                    restaurantQuantity.addShopClosedNoPreOrderQuantity();
                }
            }
            if (shop.getOpened() == 5) {
                restaurantQuantity.addShopClosedTodayQuantity();
            }
        }
        restaurantQuantity.setQuantityRestaurantWithChannels(channelsTracking);
        restaurantQuantity.setShopIds(shopIds);
        return restaurantQuantity;
    }

    /**
     * Writes the filter, sort and shop-count keys into dataLayer and returns that same map. Both
     * branches write the filter keys, so they are always present, with 0 and "" when there is no
     * preference.
     */
    private Map<String, Object> loadFiltersAndQuantityOnMap(BaseFilterPreference filterPreference, List<Shop> shopArrayList, int totalRestaurantsQuantity, Map<String, Object> dataLayer, List<Channel> channelsShown) {

        Integer selectedFilterQuantity = 0;
        String selectedFilters = "";
        String selectedSortingName = "recommended";
        if (filterPreference != null) {
            ArrayList<String> filterData;
            filterData = getFiltersSelectedQuantity(filterPreference);
            selectedFilterQuantity = Integer.parseInt(filterData.get(0));
            selectedFilters = filterData.get(1);

            String[] sortingNames = context.getResources().getStringArray(R.array.home_filter_sort_options);
            if (filterPreference.getSelectedSort() != null) {
                selectedSortingName = getSortingName(sortingNames, filterPreference.getSelectedSort().getName());
            }
            dataLayer.put("shopFilterQuantitySelected", selectedFilterQuantity);
            dataLayer.put("shopFilteringSelected", selectedFilters);
        } else {

            dataLayer.put("shopFilterQuantitySelected", selectedFilterQuantity);
            dataLayer.put("shopFilteringSelected", selectedFilters);
        }

        // A null shop list reports 0 shown and leaves the tally model at its defaults.
        int quantityOfShops = shopArrayList != null ? shopArrayList.size() : 0;
        RestaurantQuantityModel restaurantQuantity = new RestaurantQuantityModel();
        if (shopArrayList != null) {
            restaurantQuantity = loadRestaurantQuantity(shopArrayList, channelsShown);
        }
        // shopVisible is the ids joined with ", ", in list order.
        String shopIdsList = arrayToString(restaurantQuantity.getShopIds());

        dataLayer.put("shopSortingSelected", selectedSortingName);
        dataLayer.put("shopQuantityShown", quantityOfShops);
        dataLayer.put("shopQuantityTotal", totalRestaurantsQuantity);
        dataLayer.put("shopOpenQuantity", restaurantQuantity.getShopOpenQuantity());
        dataLayer.put("shopClosedPreOrderQuantity", restaurantQuantity.getShopClosedPreOrderQuantity());
        dataLayer.put("shopClosedNoPreOrderQuantity", restaurantQuantity.getShopClosedNoPreOrderQuantity());
        dataLayer.put("shopClosedTodayQuantity", restaurantQuantity.getShopClosedTodayQuantity());
        dataLayer.put("shopDiscountQuantity", restaurantQuantity.getShopDiscountQuantity());
        dataLayer.put("shopNewQuantity", restaurantQuantity.getShopNewQuantity());
        dataLayer.put("channelIndex", restaurantQuantity.getQuantityRestaurantWithChannels());
        dataLayer.put("shopOnlinePaymentQuantity", restaurantQuantity.getShopOnlinePaymentQuantity());
        dataLayer.put("shopDeliveryGuaranteeQuantity", restaurantQuantity.getShopDeliveryGuaranteeQuantity());
        dataLayer.put("shopMarketingQuantity", restaurantQuantity.getShopMarketingQuantity());
        dataLayer.put("shopStampsQuantity", restaurantQuantity.getShopStampsQuantity());
        dataLayer.put("shopGoldVip", restaurantQuantity.getShopGoldVip());
        dataLayer.put("shopVisible", shopIdsList);

        return dataLayer;
    }

    /**
     * Runs only for open shops. A shop counts once for online payment even if it has several
     * online methods, thanks to the break. The discount, gold VIP, new and stamps counts are
     * independent of each other.
     */
    private void loadRestaurantQuantityOpen(Shop shop, RestaurantQuantityModel restaurantQuantity) {
        restaurantQuantity.addShopOpenQuantity();
        if (shop.getPaymentMethods() != null) {
            for (PaymentMethod onlinePayment : shop.getPaymentMethods()) {
                if (onlinePayment.isOnline()) {
                    restaurantQuantity.addtShopOnlinePaymentQuantity();
                    break;
                }
            }
        }

        if (shop.isDiscountEnabled()) {
            restaurantQuantity.addShopDiscountQuantity();
        }
        if (shop.isGoldVip()) {
            restaurantQuantity.addShopGoldVip();
        }

        if (shop.isNew()) {
            restaurantQuantity.addShopNewQuantity();
        }

        if (shop.getStamps() != null) {
            restaurantQuantity.addShopStampsQuantity();
        }
    }

    /**
     * Keeps at most three categories. For example, "A,B,C,D" gives "A,B,C", and "A,B," gives
     * "A,B". Spaces after commas are kept, and a null string throws.
     */
    private String getRestaurantTopCategories(String categories) {
        categories = categories.trim() ;
        if (categories.split(",").length >= 4) {
            String[] array = categories.split(",");
            categories = array[0] + "," + array[1] + "," + array[2];
        } else {
            if (categories.endsWith(",")) {
                categories = categories.substring(0, categories.length() - 1);
            }
        }
        return categories;
    }

    /**
     * Returns the placement label for the click payload. A non-null sponsoring value is expected,
     * because the caller checks it first.
     */
    @NotNull
    private String getShopSponsoringTrackingValue(String sponsoring, boolean isGoldVip, BaseFilterPreference filterPreference) {

        if (isGoldVip) {
            if (filterPreference != null && filterPreference.getSelectedCategory() != null) {
                return CUISINE_PLACEMENT.concat(sponsoring);
            } else {
                return CPC_PREMIUM_PLACEMENT.concat(sponsoring);
            }
        } else {
            return PLACEMENT_FALSE_CASE;
        }

    }

    /**
     * Ids of the online methods, in their original order.
     */
    private ArrayList<Long> getOnlinePayments(ArrayList<PaymentMethod> paymentMethods) {
        ArrayList<Long> paymentIds = new ArrayList<>();
        for (PaymentMethod payments : paymentMethods) {
            if (payments.isOnline()) {
                paymentIds.add(payments.getId());

            }
        }
        return paymentIds;
    }

    /**
     * Expects "lat,lng". A missing comma or a non-numeric part throws, which drops the whole click
     * event. The distance from CoordinatesUtil.distFrom is truncated toward zero.
     */
    private int getMeterDiff(String coordinates, Shop shopclicked) {
        int diference = 0;
        if (coordinates != null) {
            String[] currentLocation = coordinates.split(",");

            diference = (int) CoordinatesUtil.distFrom(Double.parseDouble(currentLocation[0]),
                    Double.parseDouble(currentLocation[1]),
                    shopclicked.getLatitude(), shopclicked.getLongitude());

        }
        return diference;
    }

    /**
     * Compares case-insensitively and returns the tracking name at the same index. If names
     * repeat, the last match wins.
     */
    private String getSortingName(String[] sortIn, String selectedSort) {
        String correctName = "";
        for (int i = 0; sortIn.length - 1 >= i; i++) {
            if (selectedSort.equalsIgnoreCase(sortIn[i])) {
                correctName = sortingTraduction[i];
            }
        }
        return correctName;
    }

    private boolean isActionNonOverridable(UpdateActions actionj) {
        return UpdateActions.nonOverridableActions().contains(actionj);
    }

    /**
     * Puts the removed filters into shopFilteringSelected. Both strings turn hyphens into commas
     * and are split, and every new entry is removed from the old list. removedItem is the same
     * list object as the old list, so the old list ends up holding the difference. For example,
     * old "x_y,PRICE---" and new "x_y---" give "PRICE".
     */
    private void loadRemoveFilterOnHaspMap(String selectedFilters, Map<String, Object> update) {
        String newSelectedFilters = selectedFilters.replace("-", ",");
        String lastSelectedFilters = state.getLastFiltersSelected().replace("-", ",");
        ArrayList new_selected_filter_array = new ArrayList<>(Arrays.asList(newSelectedFilters.split(",")));
        ArrayList last_selected_filter_array = new ArrayList<>(Arrays.asList(lastSelectedFilters.split(",")));
        ArrayList removedItem = last_selected_filter_array;
        removedItem.removeAll(new_selected_filter_array);
        update.put("shopFilteringSelected", arrayToString(last_selected_filter_array));
    }

    // Format: "<swimlanes + 2>_<swimlanes + non-empty repeat/in-progress widgets>"
    private String getSwimlanesQuantity(List<TrackingSwimlane> swimlanes, List<RepeatOrderBasicInfo> repeatOrderBasicInfoList, List<OrderInProgress> ordersInProgressBasicInfoList) {
        int swimlaneQuantity = 0;
        if (swimlanes != null) {
            swimlaneQuantity = swimlanes.size();
        }
        boolean repeatablesSwimlanes = false;
        boolean ordersInProgressSwimlanes = false;

        if (repeatOrderBasicInfoList != null && repeatOrderBasicInfoList.size() > 0) {
            repeatablesSwimlanes = true;
        }

        if (ordersInProgressBasicInfoList != null && ordersInProgressBasicInfoList.size() > 0) {
            ordersInProgressSwimlanes = true;
        }

        // For example, five swimlanes with repeat orders but no orders in progress give "7_6".
        return (swimlaneQuantity + 2) + "_" + (swimlaneQuantity + (repeatablesSwimlanes ? 1 : 0) + (ordersInProgressSwimlanes ? 1 : 0));
    }

    /**
     * Writes "count:id|id". An empty list gives "0:", and a null list throws.
     */
    private void trackingRepeatOrderWidget(List<RepeatOrderBasicInfo> repeatOrderBasicInfoList, Map<String, Object> dataLayer) {
        ArrayList<Object> repeatables = new ArrayList<>();

        for (RepeatOrderBasicInfo repeatorder : repeatOrderBasicInfoList) {
            repeatables.add(repeatorder.getId());
        }

        dataLayer.put("repeatedOrder", repeatables.size() + ":" + TextUtils.join("|", repeatables));
    }

    /**
     * Keeps the raw channel keys, hyphens included, unlike channelIndex, which uses underscores.
     * Null lists or no matches give "(not set)".
     */
    private String getChannels(Shop shoplickedData, List<Channel> channels) {
        String shopChannels = "(not set)";
        if (channels != null && shoplickedData.getChannels() != null) {
            List<String> keys = new ArrayList<>();

            for (Channel channel : channels) {
                if (shoplickedData.getChannels().contains(channel.getId())) keys.add(channel.getKeyName());
            }
            shopChannels = keys.size() == 0 ? "(not set)" : TextUtils.join(",", keys);
        }
        return shopChannels;
    }


    /**
     * Relies on a list printing as "[a, b]". Every bracket is stripped, including any inside
     * elements, giving "a, b". An empty list gives "".
     */
    private String arrayToString(ArrayList<?> array) {
        String s = array.toString().replace("[", "").replace("]", "");
        return s.trim();
    }

    /**
     * Takes up to ten non-null ids in list order. Null ids are skipped without using up a slot, so
     * a list of 12 shops with one null id still yields ten ids.
     */
    private String firstRestaurantIds(List<Shop> shopArrayList) {
        ArrayList<Long> firstTenIds = new ArrayList<>();
        if (shopArrayList != null) {
            for (int i = 0; i < shopArrayList.size() && firstTenIds.size() < 10; i++) {
                if (shopArrayList.get(i).getId() != null) {
                    firstTenIds.add(shopArrayList.get(i).getId());
                }
            }
        }
        return firstTenIds.toString().replace("[", "").replace("]", "").trim();
    }

    /**
     * Chains and empty types report "(not set)".
     */
    private String getBusinessType(String type, boolean isChain) {
        if (!isChain && !TextUtils.isEmpty(type)) {
            return type;
        }
        return "(not set)";
    }

    /**
     * Returns "0" when there are no products. Otherwise it is "n:" followed by entries joined with
     * "|", each "restaurantId,productId,paid,personalized,slot,schedule". For example,
     * "2:10,5,1,true,false,|11,6,0,false,false,3", where an entry without a positive schedule id
     * ends in a comma.
     */
    private String getFeatureProductsId(List<FeaturedProduct> featuredProducts) {
        String featuredProductsIds = "0";
        if (featuredProducts != null && featuredProducts.size() != 0) {
            ArrayList<String> productIds = new ArrayList<>();
            for (FeaturedProduct product : featuredProducts) {
                String schedule = product.getSchedule() != null && product.getSchedule().getId() > 0 ? String.valueOf(product.getSchedule().getId()) : "";
                productIds.add(product.getRestaurantId() + COMMA +
                        product.getProductId() + COMMA +
                        (product.isOrganic() ? 0 : 1) + COMMA +
                        product.isPersonalized() + COMMA +
                        product.isSlot() + COMMA +
                        schedule
                );

            }
            featuredProductsIds = productIds.size() + ":" + TextUtils.join(SEPARATOR, productIds);

        }
        return featuredProductsIds;
    }

    /**
     * SAVED_ADDRESS and ENTERED_STREET both map to POINT, and any other value keeps GEO_LOCATION.
     * A null searchType throws, because switching on a null enum does.
     */
    private SearchAreaType getSearchType(SearchType searchType) {
        SearchAreaType result = SearchAreaType.GEO_LOCATION;
        switch (searchType) {
            case CURRENT_LOCATION:
                result = SearchAreaType.GEO_LOCATION;
                break;
            case AREA:
                result = SearchAreaType.AREA;
                break;
            case SAVED_ADDRESS:
            case ENTERED_STREET:
                result = SearchAreaType.POINT;
                break;
            default:
                break;
        }
        return result;
    }

    private String getSelectedPaymentMethods(List<PaymentMethodForRefine> selectedPaymentMethods) {
        List<String> paymentsMethods = new ArrayList<>();

        for (PaymentMethodForRefine paymentMethod : selectedPaymentMethods) {
            // Uses the Spanish description of each method and joins them with commas inside the
            // payment segment.
            paymentsMethods.add(paymentMethod.getDescriptionES());
        }
        return TextUtils.join(COMMA, paymentsMethods);
    }

    /**
     * Later checks override earlier ones, so the priority is: filter-count change, then search
     * cleared or started, then sort change, then the incoming action. For example, a new search
     * typed while the count rose from 1 to 2 reports FILTER. Sort options are compared by
     * reference, not by equals.
     */
    private UpdateActions getCurrentAction(UpdateActions action, String searchedWord, int quantity, SortingOption sortingOption) {
        UpdateActions updAction = action;

        if (sortingOption != state.getLastSortSelected()) {
            updAction = UpdateActions.SORTING;
        }
        if (!TextUtils.isEmpty(state.getSearchedWord()) && TextUtils.isEmpty(searchedWord)) {
            updAction = UpdateActions.REMOVE_SEARCH;
        }
        if (TextUtils.isEmpty(state.getSearchedWord()) && !TextUtils.isEmpty(searchedWord)) {
            updAction = UpdateActions.SEARCH;
        }

        if (state.getLastSearchFilterQuantity() > quantity) {
            updAction = UpdateActions.REMOVE_FILTER;
        }
        if (state.getLastSearchFilterQuantity() < quantity) {
            updAction = UpdateActions.FILTER;
        }
        return updAction;
    }

    /**
     * A null list gives an empty SwimlanesData of size 0. Otherwise codes, strategies and
     * personalization flags are added in list order.
     */
    private SwimlanesData getSwimlanesData(List<TrackingSwimlane> swimlanes) {
        SwimlanesData swimlanesData = new SwimlanesData(0);

        if (swimlanes != null) {
            swimlanesData = new SwimlanesData(swimlanes.size());
            for (TrackingSwimlane swimlane : swimlanes) {
                swimlanesData.addCode(swimlane.getCode());
                swimlanesData.addStrategy(swimlane.getStrategy());
                swimlanesData.addpersonalization(String.valueOf(swimlane.isPersonalized()));
            }
        }
        return swimlanesData;
    }

    /**
     * Business types are joined with commas, and an empty list gives "(not set)". A null list
     * throws.
     */
    private String getVerticalKeys(List<Vertical> verticals) {
        List<String> keys = new ArrayList<>();

        for (Vertical vertical : verticals) {
            keys.add(vertical.getBusinessType());
        }
        return keys.size() == 0 ? "(not set)" : TextUtils.join(",", keys);
    }

    /**
     * Returns "id,type" with the type forced to 1 when not positive; for example, id "42" and type
     * 0 give "42,1". It returns an empty string, not "(not set)", when there is no advertising
     * area id.
     */
    private String getSaleAreaId(SearchInfo searchInfo) {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(searchInfo.getAdvertisingAreaId())) {
            result.append(searchInfo.getAdvertisingAreaId());
            result.append(COMMA);
            result.append(searchInfo.getAdvertisingAreaType() > 0 ? searchInfo.getAdvertisingAreaType() : 1);
        }
        return result.toString();
    }

    /**
     * A non-empty channel takes precedence over the vertical.
     */
    private String getSearchViewBusinessType(@Nullable Vertical currentVertical, @Nullable String channel) {
        String businessType;
        if (!TextUtils.isEmpty(channel)) {
            businessType = OpenOrigin.CHANNEL.getOrigin();
        } else if (currentVertical != null) {
            businessType = currentVertical.getBusinessType();
        } else {
            businessType = OpenOrigin.LAUNCHER.getOrigin();
        }
        return businessType;
    }

    /**
     * Each missing level, whether search info, fallback or strategy text, gives "(not set)".
     */
    private String getSafeFallbackStrategy(@Nullable SearchInfo searchInfo) {
        if (searchInfo == null) {
            return "(not set)";
        }
        if (searchInfo.getFallback() == null) {
            return "(not set)";
        }
        String strategy = searchInfo.getFallback().getStrategy();
        return TextUtils.isEmpty(strategy) ? "(not set)" : strategy;
    }

    /**
     * True when there is more than one order and the position is not the final index. It marks the
     * entries that get a separator.
     */
    private boolean isLastPosition(List<OrderInProgress> ordersInProgress, int position) {
        return ordersInProgress.size() > 1 && position != ordersInProgress.size() - 1;
    }

    /**
     * Each order becomes "id,state,type", is lowercased, and every entry but the last gets "|".
     * The entries are then joined by spaces; for example, two orders give "7,a,b| 8,c,d". An empty
     * list gives "".
     */
    private String getListStates(List<OrderInProgress> ordersInProgress) {
        List<String> listStatesStr = new ArrayList<>();

        for (int i = 0; i <= ordersInProgress.size() - 1; i++) {
            String current = getStateAndType(ordersInProgress.get(i));
            if (isLastPosition(ordersInProgress, i)){
                current += SEPARATOR;
            }
            listStatesStr.add(current.toLowerCase());
        }
        return TextUtils.join(" ", listStatesStr).trim();
    }

    /**
     * Relies on the string form of the id, state and type. The caller lowercases the result.
     */
    private String getStateAndType(OrderInProgress orderInProgress) {
        return orderInProgress.getId() + COMMA + orderInProgress.getState() + COMMA + orderInProgress.getType();
    }

}
