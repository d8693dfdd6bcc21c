/*
 * Carries the context of one shop list tracking event: filters, search type, list position,
 * vertical, channel, swimlane, deeplink and related values. It is a Serializable set of mostly
 * public fields, so it can be placed in an Intent extra, as ShopListDispatcher does under the
 * event_data key. Each of the many constructors fills only the fields one kind of event needs.
 * Every other field keeps its Java default (null, 0 or false) or its initializer, so readers must
 * expect most fields to be unset. Only pickupShown, priceRangeAvailable and priceRangeSelected are
 * private and reached through accessors.
 */
package com.renretix.gtmtracking.shoplist.datamodels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.gtmtracking.shoplist.UpdateActions;
import com.renretix.models.enums.OpenOrigin;
import com.renretix.models.enums.SearchType;
import com.renretix.models.models.shopping.shop.SearchInfo;
import com.renretix.models.models.filter.UserRestaurantFilterPreference;
import com.renretix.shoplist.services.BaseFilterPreference;

import java.io.Serializable;

@Deprecated
public class ShopListEventData implements Serializable {
    /**
     * Declared as the base type, so constructors can store subclasses such as the
     * UserRestaurantFilterPreference taken by the two update constructors.
     */
    public BaseFilterPreference filters;
    /**
     * Set only by the two constructors that take an UpdateActions; it stays null otherwise.
     */
    public UpdateActions updateAction;
    /**
     * The initializer value 0 remains only when the chosen constructor takes no position.
     */
    public int position = 0;
    public int count;
    public boolean isApplyRefine;
    public boolean recentSearch;
    public String cuisineSelected = "";
    public String touchedZone;
    public String currentChannel;
    public SearchType searchType;
    public String discountTrack;
    public String coordinates;
    public int totalRestaurantsQuantity;
    public String currentVertical;
    public String currentSwimlane;
    public String deeplink;
    /**
     * A boxed Boolean, so null can mean the flag was never set, which is different from false.
     * setPickupShown only ever stores true or false.
     */
    private Boolean pickupShown = null;
    private String priceRangeAvailable;
    private String priceRangeSelected;
    public OpenOrigin origin;
    public boolean isChain;

    /**
     * Starts as an empty string; only the constructor that takes shopVisible replaces it.
     */
    public String shopVisible  = "";
    public String requestId;
    public String configName;
    public String shopClickOrigin;
    public SearchInfo searchInfo;

    /**
     * Swimlane data kept as a string. Only the two constructors that take swimlaneTrackingData set
     * it, so it is null otherwise.
     */
    public String swimlaneTrackingData;

    /**
     * Smallest form: it sets only position and vertical and leaves everything else at its default.
     */
    public ShopListEventData(int position, String currentVertical) {
        this.position = position;
        this.currentVertical = currentVertical;
    }

    public String getCuisineSelected() {
        return cuisineSelected;
    }

    public String getPriceRangeAvailable() {
        return priceRangeAvailable;
    }

    public String getPriceRangeSelected() {
        return priceRangeSelected;
    }

    /**
     * Returns null when setPickupShown was never called; a caller that unboxes the result to a
     * primitive boolean would then get a NullPointerException.
     */
    @Nullable
    public Boolean isPickupShown() {
        return pickupShown;
    }

    public void setCuisineSelected(@NonNull String cuisineSelected) {
        this.cuisineSelected = cuisineSelected;
    }

    public void setPickupShown(boolean pickupShown) {
        this.pickupShown = pickupShown;
    }

    public void setPriceRangeAvailable(String priceRangeAvailable) {
        this.priceRangeAvailable = priceRangeAvailable;
    }

    public void setPriceRangeSelected(String priceRangeSelected) {
        this.priceRangeSelected = priceRangeSelected;
    }

    /**
     * Used for events tied to a list slot. It fills position, count, touched zone, vertical,
     * discount text and search info, and leaves filters and search type null.
     */
    public ShopListEventData(int position, int count, String touchedZone, String currentVertical,
            String discountTrack, SearchInfo searchInfo) {
        this.position = position;
        this.count = count;
        this.touchedZone = touchedZone;
        this.currentVertical = currentVertical;
        this.discountTrack = discountTrack;
        this.searchInfo = searchInfo;
    }

    /**
     * Unlike most other forms, this one does not set currentVertical; clickOrigin is stored in
     * shopClickOrigin.
     */
    public ShopListEventData(BaseFilterPreference filters, String currentChannel, SearchType searchType, int position,
            String touchedZone, String coordinates, String deeplink, String clickOrigin) {
        this.filters = filters;
        this.currentChannel = currentChannel;
        this.searchType = searchType;
        this.position = position;
        this.touchedZone = touchedZone;
        this.coordinates = coordinates;
        this.deeplink = deeplink;
        this.shopClickOrigin = clickOrigin;
    }

    public ShopListEventData(BaseFilterPreference filters, int totalRestaurantsQuantity, SearchType searchType,
            boolean recentSearch, String currentVertical,
            OpenOrigin origin, SearchInfo searchInfo) {
        this.filters = filters;
        this.searchType = searchType;
        this.totalRestaurantsQuantity = totalRestaurantsQuantity;
        this.recentSearch = recentSearch;
        this.currentVertical = currentVertical;
        this.origin = origin;
        this.searchInfo = searchInfo;
    }

    public ShopListEventData(BaseFilterPreference filters, int totalRestaurantsQuantity, SearchType searchType,
            boolean recentSearch, String currentVertical,
            OpenOrigin origin, SearchInfo searchInfo, String deeplink, String currentChannel) {
        this.filters = filters;
        this.searchType = searchType;
        this.totalRestaurantsQuantity = totalRestaurantsQuantity;
        this.recentSearch = recentSearch;
        this.currentVertical = currentVertical;
        this.origin = origin;
        this.searchInfo = searchInfo;
        this.deeplink = deeplink;
        this.currentChannel = currentChannel;
    }

    /**
     * currentChannel is forced to an empty string instead of being taken as an argument, so the
     * channel is blank for these events.
     */
    public ShopListEventData(BaseFilterPreference filters, SearchType searchType, int position,
            String touchedZone, String coordinates, String deeplink, String currentVertical, String shopClickOrigin,
            SearchInfo searchInfo) {
        this.filters = filters;
        this.searchType = searchType;
        this.position = position;
        this.touchedZone = touchedZone;
        this.currentChannel = "";
        this.coordinates = coordinates;
        this.deeplink = deeplink;
        this.currentVertical = currentVertical;
        this.shopClickOrigin = shopClickOrigin;
        this.searchInfo = searchInfo;
    }

    /**
     * Same as the previous form but without deeplink and currentVertical, which stay null;
     * currentChannel is again set to an empty string.
     */
    public ShopListEventData(BaseFilterPreference filters, SearchType searchType, int position,
            String touchedZone, String coordinates, String clickOrigin, SearchInfo searchInfo) {
        this.filters = filters;
        this.searchType = searchType;
        this.position = position;
        this.touchedZone = touchedZone;
        this.currentChannel = "";
        this.coordinates = coordinates;
        this.shopClickOrigin = clickOrigin;
        this.searchInfo = searchInfo;
    }

    /**
     * currentChannel ends up holding the currentChannel argument, because the later assignment
     * replaces the empty string set a few lines earlier; a null argument leaves it null.
     */
    public ShopListEventData(BaseFilterPreference filters, SearchType searchType, int position,
            String touchedZone, String coordinates, String clickOrigin, SearchInfo searchInfo, String currentChannel, String deeplink) {
        this.filters = filters;
        this.searchType = searchType;
        this.position = position;
        this.touchedZone = touchedZone;
        this.currentChannel = "";
        this.coordinates = coordinates;
        this.shopClickOrigin = clickOrigin;
        this.searchInfo = searchInfo;
        this.currentChannel = currentChannel;
        this.deeplink = deeplink;
    }

    /**
     * The only form that sets shopVisible. It also records channel, vertical, total count and
     * search type.
     */
    public ShopListEventData(BaseFilterPreference filters, String shopVisible, String currentChannel,
            String currentVertical, int totalRestaurantsQuantity, SearchType searchType) {
        this.filters = filters;
        this.shopVisible = shopVisible;
        this.currentChannel = currentChannel;
        this.currentVertical = currentVertical;
        this.totalRestaurantsQuantity = totalRestaurantsQuantity;
        this.searchType = searchType;
    }


    /**
     * Search result form without isChain, swimlane, config name or request id, so isChain stays
     * false and the rest stay null.
     */
    public ShopListEventData(BaseFilterPreference filters, String currentVertical, int totalRestaurantsQuantity,
            SearchType searchType, String deeplink, OpenOrigin origin, SearchInfo searchInfo) {
        this.filters = filters;
        this.currentVertical = currentVertical;
        this.totalRestaurantsQuantity = totalRestaurantsQuantity;
        this.searchType = searchType;
        this.deeplink = deeplink;
        this.origin = origin;
        this.searchInfo = searchInfo;
    }

    /**
     * Same fields as the previous form, plus swimlaneTrackingData.
     */
    public ShopListEventData(BaseFilterPreference filters, String currentVertical,
            int totalRestaurantsQuantity, SearchType searchType,
            String deeplink, OpenOrigin origin, SearchInfo searchInfo,
            String swimlaneTrackingData) {
        this.filters = filters;
        this.currentVertical = currentVertical;
        this.totalRestaurantsQuantity = totalRestaurantsQuantity;
        this.searchType = searchType;
        this.deeplink = deeplink;
        this.origin = origin;
        this.searchInfo = searchInfo;
        this.swimlaneTrackingData = swimlaneTrackingData;
    }

    /**
     * Adds isChain to the search result fields; swimlaneTrackingData, configName and requestId
     * stay null.
     */
    public ShopListEventData(BaseFilterPreference filters, String currentVertical,
            int totalRestaurantsQuantity, SearchType searchType,
            String deeplink, boolean isChain, OpenOrigin origin, SearchInfo searchInfo) {
        this.filters = filters;
        this.currentVertical = currentVertical;
        this.totalRestaurantsQuantity = totalRestaurantsQuantity;
        this.searchType = searchType;
        this.deeplink = deeplink;
        this.isChain = isChain;
        this.origin = origin;
        this.searchInfo = searchInfo;
    }

    /**
     * Fullest search result form: it also records swimlaneTrackingData, configName and requestId.
     */
    public ShopListEventData(BaseFilterPreference filters, String currentVertical,
            int totalRestaurantsQuantity, SearchType searchType,
            String deeplink, boolean isChain, OpenOrigin origin, SearchInfo searchInfo,
            String swimlaneTrackingData, String configName, String requestId) {
        this.filters = filters;
        this.currentVertical = currentVertical;
        this.totalRestaurantsQuantity = totalRestaurantsQuantity;
        this.searchType = searchType;
        this.deeplink = deeplink;
        this.isChain = isChain;
        this.origin = origin;
        this.searchInfo = searchInfo;
        this.swimlaneTrackingData = swimlaneTrackingData;
        this.configName = configName;
        this.requestId = requestId;
    }

    /**
     * origin is worked out from the separate channel argument: a non-empty channel gives
     * OpenOrigin.CHANNEL, while "" gives null. channel must not be null, because isEmpty() is
     * called on it.
     */
    public ShopListEventData(UpdateActions updateAction, boolean isApplyRefine, boolean recentSearch,
            UserRestaurantFilterPreference filters, String currentChannel, String currentVertical,
            String deeplink, int totalRestaurantsQuantity, SearchType searchType, String channel) {
        this.updateAction = updateAction;
        this.isApplyRefine = isApplyRefine;
        this.recentSearch = recentSearch;
        this.filters = filters;
        this.currentChannel = currentChannel;
        this.currentVertical = currentVertical;
        this.deeplink = deeplink;
        this.totalRestaurantsQuantity = totalRestaurantsQuantity;
        this.searchType = searchType;
        this.origin = !channel.isEmpty() ? OpenOrigin.CHANNEL : null;
    }

    /**
     * Unlike the previous update form, this one records currentSwimlane and leaves deeplink and
     * origin null.
     */
    public ShopListEventData(UpdateActions updateAction, boolean isApplyRefine, boolean recentSearch,
            UserRestaurantFilterPreference filters, String currentChannel, String currentVertical,
            int totalRestaurantsQuantity, SearchType searchType, String currentSwimlane) {
        this.updateAction = updateAction;
        this.isApplyRefine = isApplyRefine;
        this.recentSearch = recentSearch;
        this.filters = filters;
        this.currentChannel = currentChannel;
        this.currentVertical = currentVertical;
        this.totalRestaurantsQuantity = totalRestaurantsQuantity;
        this.searchType = searchType;
        this.currentSwimlane = currentSwimlane;
    }
}
