/*
 * Holds the user's shop-list filter state together with location and vertical values copied from
 * RestaurantsForFilterQueryParameters, and flattens it into web-service query parameters. The
 * filter state covers selected channels, payment methods, sort, category, search text and price
 * range. createQueryMap runs a fixed sequence of add steps into one HashMap, and later steps may
 * overwrite or append to keys written by earlier ones, so that order decides the final values. The
 * has methods report whether anything beyond the defaults is selected. The reset methods clear
 * only user selections, leaving location, vertical and id strings in place.
 */
package com.renretix.shoplist.services;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.appboy.support.StringUtils;
import com.google.common.base.Strings;
import com.renretix.models.models.filter.shops.ChannelForRefine;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.models.filter.shops.PaymentMethodForRefine;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.filter.shops.SortingOption;
import com.renretix.models.models.filter.shops.Vertical;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFilterPreference implements Serializable {

    private static final String WS_PARAMETER_PAYMENT_METHODS = "paymentMethods";

    private static final String WS_PARAMETER_CATEGORIES = "categories";

    private static final String WS_PARAMETER_SORT_BY = "sortBy";

    private static final String WS_PARAMETER_SEARCH_TEXT = "value";

    private static final String WS_PARAMETER_MINIMUM_PRICE = "minimumPrice";

    private static final String WS_PARAMETER_MAXIMUM_PRICE = "maximumPrice";

    /**
     * Minimum rating sent when the "minRating" channel is selected.
     */
    private static final int MIN_RATING_PARAM = 4;

    /**
     * Starts as an empty list and is empty again after resetFilterConfiguration. The setters store
     * the caller's list itself, so the size-based checks need a non-null list.
     */
    private List<ChannelForRefine> selectedFilterableChannels;
    private List<PaymentMethodForRefine> selectedPaymentMethods;

    private SortingOption selectedSort;
    private FoodCategoryViewModel selectedCategory;
    private String selectedSearchText;

    /**
     * Minimum and maximum count only when each is non-null and above zero; resetFilterPrice sets
     * them to 0 rather than null.
     */
    @Nullable
    private Integer minimumPrice;

    @Nullable
    private Integer maximumPrice;

    /**
     * Location and payment values refreshed by update and written by addCommonFieldsInMap; the
     * reset methods leave them untouched.
     */
    private String point;
    private Long countryId;
    private Long area;
    private String includedPaymentMethods;
    protected Vertical vertical;
    /**
     * When non-empty, channelsId and onlinePaymentMethodIds replace the channels and
     * paymentMethods entries wholesale, because their steps run last.
     */
    private String channelsId;
    private String onlinePaymentMethodIds;
    /**
     * Value written for paymentMethods when a selected channel's query parameter is
     * paymentMethods.
     */
    private String allOnlinePaymentMethodsAvailable;

    /**
     * update runs before the two lists are created, so location and vertical come from parameters
     * and both selection lists start empty.
     */
    public BaseFilterPreference(RestaurantsForFilterQueryParameters parameters) {
        update(parameters);
        selectedFilterableChannels = new ArrayList<>();
        selectedPaymentMethods = new ArrayList<>();
    }

    /**
     * Order matters because steps share keys. Example: with channel ids 3 and 7 selected and
     * channelsId "12", addFilterableChannelsFieldInMap first writes channels=3,7, and
     * addChannelsIds then replaces it with 12. Likewise, a non-empty onlinePaymentMethodIds
     * overwrites any paymentMethods built by the channel and payment-method steps.
     */
    public Map<String, String> createQueryMap() {
        Map<String, String> fieldMap = new HashMap<>();
        addCommonFieldsInMap(fieldMap);
        addCategoryFieldInMap(fieldMap);
        addFilterableChannelsFieldInMap(fieldMap);
        addOnlyFavoritesFieldInMap(fieldMap);
        addPaymentMethodsFieldInMap(fieldMap);
        addSortOptionInMap(fieldMap);
        addSearchTextInMap(fieldMap);
        addChannelsIds(fieldMap);
        addOnlinePaymentMethodIds(fieldMap);
        addPriceFilter(fieldMap);
        return fieldMap;
    }

    /**
     * Writes point, country, area and includePaymentMethods when present, and onlyFavorites=true
     * when any favorite channel is selected. businessType and withFilters=true are always written.
     * The method is protected so subclasses can change the common set.
     */
    protected void addCommonFieldsInMap(Map<String, String> fieldMap) {
            new FieldMapCreator().create(fieldMap)
                    .addPoint(point)
                    .addCountryId(countryId)
                    .addArea(area)
                    .addIncludedPaymentMethods(includedPaymentMethods)
                    .addFavorites(hasFavoritesSelected())
                    .addVertical(vertical)
                    .addFilterValue()
                    .builder();
    }

    private void addCategoryFieldInMap(Map<String, String> fieldMap) {
        if (selectedCategory != null) {
            fieldMap.put(WS_PARAMETER_CATEGORIES, String.valueOf(selectedCategory.getId()));
        }
    }

    private void addChannelsIds(Map<String, String> fieldMap) {
        if (!StringUtils.isNullOrEmpty(channelsId)) {
            fieldMap.put("channels", channelsId);
        }
    }

    private void addFilterableChannelsFieldInMap(Map<String, String> fieldMap) {
        List<String> channelIds = new ArrayList<>();

        // Favorite channels are skipped because they travel as onlyFavorites through the common
        // fields. Other channels map by query parameter: channels collects ids, minRating sends
        // the fixed rating, paymentMethods sends allOnlinePaymentMethodsAvailable, and any other
        // key is sent as true. A null query parameter makes the String switch throw
        // NullPointerException.
        for (ChannelForRefine refine : selectedFilterableChannels) {
            if (!refine.isFavoriteChannel()) {
                String queryParameter = refine.getQueryParameter();
                switch (queryParameter) {
                    case "channels":
                        channelIds.add(String.valueOf(refine.getId()));
                        break;
                    case "minRating":
                        fieldMap.put(queryParameter, String.valueOf(MIN_RATING_PARAM));
                        break;
                    case "paymentMethods":
                        fieldMap.put(queryParameter, allOnlinePaymentMethodsAvailable);
                        break;
                    default:
                        fieldMap.put(queryParameter, String.valueOf(true));
                        break;
                }
            }
        }

        // Ids are joined once after the loop, so ids 3 and 7 give channels=3,7; with no such
        // channels no key is written here.
        if (channelIds.size() > 0) {
            fieldMap.put("channels", StringUtils.join(channelIds, ","));
        }
    }

    private boolean hasFavoritesSelected() {
        for (ChannelForRefine selectedfilterableChannel : selectedFilterableChannels) {
            if (selectedfilterableChannel.isFavoriteChannel()) {
                return true;
            }
        }
        return false;
    }

    private void addSortOptionInMap(Map<String, String> fieldMap) {
        if (selectedSort != null) {
            fieldMap.put(WS_PARAMETER_SORT_BY, selectedSort.getChannelKey());
        }
    }

    private void addPaymentMethodsFieldInMap(Map<String, String> fieldMap) {
        if (selectedPaymentMethods != null && selectedPaymentMethods.size() > 0) {

            // A paymentMethods value may already exist from the channel step. If it is non-empty,
            // the selected methods are appended after a comma, so existing "A" plus methods x and
            // y gives "A,x,y", using each method's string form. A missing, null or empty existing
            // value is replaced instead.
            if(fieldMap.containsKey(WS_PARAMETER_PAYMENT_METHODS)) {
                String existingPaymentMethods = fieldMap.get(WS_PARAMETER_PAYMENT_METHODS);

                if(!Strings.isNullOrEmpty(existingPaymentMethods)) {
                    fieldMap.put(WS_PARAMETER_PAYMENT_METHODS, existingPaymentMethods + "," + TextUtils.join(",", selectedPaymentMethods));
                    return;
                }
            }

            fieldMap.put(WS_PARAMETER_PAYMENT_METHODS, String.valueOf(TextUtils.join(",", selectedPaymentMethods)));
        }
    }

    private void addSearchTextInMap(Map<String, String> fieldMap) {
        if (!StringUtils.isNullOrEmpty(selectedSearchText)) {
            fieldMap.put(WS_PARAMETER_SEARCH_TEXT, selectedSearchText);
        }
    }

    /**
     * Both bounds are sent together or not at all; a single bound, a zero or a null sends neither.
     */
    private void addPriceFilter(Map<String, String> fieldMap) {
        if (hasPriceFilter()) {
            fieldMap.put(WS_PARAMETER_MINIMUM_PRICE, String.valueOf(minimumPrice));
            fieldMap.put(WS_PARAMETER_MAXIMUM_PRICE, String.valueOf(maximumPrice));
        }
    }

    private void addOnlinePaymentMethodIds(Map<String, String> fieldMap) {
        if(!StringUtils.isNullOrEmpty(onlinePaymentMethodIds)) {
            fieldMap.put(WS_PARAMETER_PAYMENT_METHODS, onlinePaymentMethodIds);
        }
    }

    private void addOnlyFavoritesFieldInMap(Map<String, String> fieldMap) {
    }


    /**
     * Looks only at channels and payment methods; sort, search text, category and price are
     * covered by hasSelectedAnyFilter.
     */
    public boolean hasFilterSelected() {
        return hasSelectedChannel() || hasSelectedPaymentMethod();
    }

    public boolean hasSelectedChannel() {
        return selectedFilterableChannels.size() > 0;
    }

    public boolean hasSelectedPaymentMethod() {
        return selectedPaymentMethods != null && selectedPaymentMethods.size() > 0;
    }


    /**
     * Falls back to RESTAURANT when no vertical is set, whereas the query map sends an empty
     * businessType in that case.
     */
    public String getBusinessType() {
        if (vertical == null) {
            return "RESTAURANT";
        } else {
            return vertical.getBusinessType();
        }
    }

    /**
     * Null when no category is selected; otherwise the category id as a Long.
     */
    @Nullable
    public Long getCategoryIdSelected() {
        Long typeOfFoodId;

        if(getSelectedCategory() != null) {
            typeOfFoodId = Long.valueOf(getSelectedCategory().getId());
        } else {
            typeOfFoodId = null;
        }

        return typeOfFoodId;
    }

    @Nullable
    public Integer getMaximumPrice() {
        return maximumPrice;
    }

    @Nullable
    public Integer getMinimumPrice() {
        return minimumPrice;
    }

    @Nullable
    public String getSearchValue() {
        return getSelectedSearchText();
    }

    public FoodCategoryViewModel getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * Returns an empty string rather than null when no category is selected.
     */
    public String getSelectedCategoryName() {
        if (selectedCategory != null) {
            return selectedCategory.getName();
        }
        return "";
    }

    public int getSelectedChannelSize() {
        return selectedFilterableChannels.size();
    }

    /**
     * Returns the live list, so changes made by the caller alter this filter state directly.
     */
    public List<ChannelForRefine> getSelectedFilterableChannels() {
        return selectedFilterableChannels;
    }

    public List<PaymentMethodForRefine> getSelectedPaymentMethods() {
        return selectedPaymentMethods;
    }

    /**
     * Requires a non-null list, which holds after construction and reset unless a setter stored
     * null.
     */
    public int getSelectedPaymentMethodsSize() {
        return selectedPaymentMethods.size();
    }

    public String getSelectedSearchText() {
        return selectedSearchText;
    }

    public Vertical getSelectedVertical() {
        return vertical;
    }

    public SortingOption getSelectedSort() {
        return selectedSort;
    }

    /**
     * True when any of these holds: a channel or payment method is chosen, the sort differs from
     * defaultSortOption, search text is non-empty, a category is set, or both prices are positive.
     * Example: minimumPrice 10 with maximumPrice 0 and nothing else selected returns false.
     */
    public boolean hasSelectedAnyFilter(SortingOption defaultSortOption) {
        if (hasSelectedFilterOrSelectedSort(defaultSortOption) || hasSearchTextValue() || hasCategorySelected()) {
            return true;
        }
        return maximumPrice != null && maximumPrice > 0 && minimumPrice != null && minimumPrice > 0;
    }

    private boolean hasSearchTextValue() {
        return !StringUtils.isNullOrEmpty(selectedSearchText);
    }

    private boolean hasCategorySelected() {
        return selectedCategory != null;
    }

    public boolean hasSelectedFilterOrSelectedSort(SortingOption defaultSortOption) {
        return hasFilterSelected() || hasSelectedSort(defaultSortOption);
    }

    /**
     * A null sort, or one equal to the given default by SortingOption.equals, counts as not
     * selected.
     */
    public boolean hasSelectedSort(SortingOption defaultSortOption) {
        return selectedSort != null && !selectedSort.equals(defaultSortOption);
    }

    public boolean hasSelectedCategoryWithName() {
        return selectedCategory != null && !TextUtils.isEmpty(selectedCategory.getName());
    }

    public boolean hasPriceFilter() {
        return minimumPrice != null && minimumPrice > 0 && maximumPrice != null && maximumPrice > 0;
    }

    /**
     * Clears only user selections; prices become 0 rather than null. Point, country, area,
     * vertical, channelsId, onlinePaymentMethodIds and allOnlinePaymentMethodsAvailable keep their
     * values.
     */
    public void resetFilterConfiguration() {
        selectedCategory = null;
        selectedPaymentMethods = new ArrayList<>();
        selectedSort = null;
        selectedSearchText = null;
        selectedFilterableChannels = new ArrayList<>();
        resetFilterPrice();
    }

    public void resetFilterPrice() {
        minimumPrice = 0;
        maximumPrice = 0;
    }

    public void setMaximumPrice(@Nullable Integer maximumPrice) {
        this.maximumPrice = maximumPrice;
    }

    public void setMinimumPrice(@Nullable Integer minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public void setSelectedCategory(FoodCategoryViewModel selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public void setSelectedChannels(List<ChannelForRefine> selectedFilterableChannels) {
        this.selectedFilterableChannels = selectedFilterableChannels;
    }

    public void setSelectedPaymentMethods(List<PaymentMethodForRefine> selectedPaymentMethods) {
        this.selectedPaymentMethods = selectedPaymentMethods;
    }

    public void setSelectedSearchText(String selectedSearchText) {
        this.selectedSearchText = selectedSearchText;
    }

    public void setSelectedSortingOption(SortingOption selectedSort) {
        this.selectedSort = selectedSort;
    }

    public void setVertical(Vertical vertical) {
        this.vertical = vertical;
    }

    public void setChannelsIds(String channelsIds) {
        this.channelsId = channelsIds;
    }

    public void setOnlinePaymentMethodIds(String onlinePaymentMethodIds) {
        this.onlinePaymentMethodIds = onlinePaymentMethodIds;
    }

    public void setAllOnlinePaymentMethodsAvailable(String allOnlinePaymentMethodsAvailable) {
        this.allOnlinePaymentMethodsAvailable = allOnlinePaymentMethodsAvailable;
    }

    /**
     * Refreshes only the five location and vertical fields, and needs non-null parameters; the
     * constructor and subclasses share it.
     */
    protected void update(RestaurantsForFilterQueryParameters parameters) {
        point = parameters.getPoint();
        countryId = parameters.getCountryId();
        area = parameters.getArea();
        includedPaymentMethods = parameters.getIncludedPaymentMethods();
        vertical = parameters.getVertical();
    }
}
