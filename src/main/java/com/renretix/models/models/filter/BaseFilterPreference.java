/*
 * Holds a shop-list filter state: sort, one category, selected channels, payment methods and
 * search text, together with location fields copied from RestaurantsForFilterQueryParameters.
 * createQueryMap turns all of it into a flat map of string query parameters. It runs a fixed
 * sequence of add steps over one HashMap, and later steps read or overwrite keys written by
 * earlier ones; the payment-methods step merges with the value the channel step may have written.
 * Subclasses can hook in through update and addCommonFieldsInMap. The has queries report which
 * selections differ from an empty state.
 */
package com.renretix.models.models.filter;

import android.text.TextUtils;

import com.renretix.models.models.filter.shops.ChannelForRefine;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.models.filter.shops.PaymentMethodForRefine;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.filter.shops.SortingOption;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.shoplist.services.FieldMapCreator;
import com.renretix.models.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFilterPreference implements Serializable {

    private static final String WS_PARAMETER_CATEGORIES = "categories";
    private static final String WS_PARAMETER_SORT_BY = "sortBy";
    private static final String WS_PARAMETER_SEARCH_TEXT = "value";
    private static final String WS_PARAMETER_PAYMENT_METHODS = "paymentMethods";
    protected Vertical vertical;
    private SortingOption selectedSort;
    private FoodCategoryViewModel selectedCategory;
    private List<ChannelForRefine> selectedFilterableChannels;
    private List<PaymentMethodForRefine> selectedPaymentMethods;
    private String selectedSearchText;
    private String point;
    private Long countryId;
    private Long area;
    private String includedPaymentMethods;
    private String allOnlinePaymentMethodsAvailable;
    /**
     * A selected channel with this id is never sent among channels. hasFavoritesSelected turns it
     * into the favorites flag of the common fields instead.
     */
    private static final int FAVORITES_CHANNEL_ID = 7;

    /**
     * update runs before the lists are created and before any subclass constructor body, so an
     * override must not rely on subclass fields. The lists start empty, not null.
     */
    public BaseFilterPreference(RestaurantsForFilterQueryParameters restaurantsForFilterQueryParameters) {
        update(restaurantsForFilterQueryParameters);
        selectedFilterableChannels = new ArrayList<>();
        selectedPaymentMethods = new ArrayList<>();
    }

    private void addOnlyFavoritesFieldInMap(Map<String, String> fieldsMap) {

    }

    /**
     * Sends the single category's id as text under "categories", and nothing when no category is
     * chosen.
     */
    private void addCategoryFieldInMap(Map<String, String> fieldsMap) {
        if (selectedCategory != null) {
            //Add the selected food category id as param
            fieldsMap.put(WS_PARAMETER_CATEGORIES, String.valueOf(selectedCategory.getId()));
        }
    }

    /**
     * Routes each non-favorites channel by its query parameter. Under "channels" its id is
     * collected, so ids 3 and 5 give ["3", "5"]. Under "paymentMethods" it stores
     * allOnlinePaymentMethodsAvailable. Any other name gets "true" under that name.
     */
    private void addFilterableChannelsFieldInMap(Map<String, String> fieldsMap) {
        List<String> channels = new ArrayList<>();

        for (ChannelForRefine channelForRefine : selectedFilterableChannels) {
            //Favorites won't be sent with others
            if (channelForRefine.getId() != FAVORITES_CHANNEL_ID) {
                String queryParameter = channelForRefine.getQueryParameter();
                // getQueryParameter must not be null, since switching on a null String throws
                // NullPointerException.
                switch (queryParameter) {
                    case "channels":
                        channels.add(String.valueOf(channelForRefine.getId()));
                        break;
                    case "paymentMethods":
                        // If allOnlinePaymentMethodsAvailable was never set, this key maps to
                        // null. The payment-methods step then treats it as empty and overwrites
                        // it.
                        fieldsMap.put(queryParameter, allOnlinePaymentMethodsAvailable);
                        break;
                    default:
                        fieldsMap.put(queryParameter, String.valueOf(true));
                        break;
                }
            }
        }

        // The "channels" key is written only when at least one non-favorites channel used it.
        if (channels.size() > 0) {
            StringUtils stringUtils = new StringUtils();
            fieldsMap.put("channels", stringUtils.appendStrings(",", channels.toArray(new String[0])));
        }
    }

    /**
     * Must run after the channel step. If "paymentMethods" already holds a non-empty value, the
     * selected methods are appended after a comma; otherwise they replace it. TextUtils.join uses
     * each element's toString, so an existing "1,2" plus methods printing "4" and "9" becomes
     * "1,2,4,9".
     */
    private void addPaymentMethodsFieldInMap(Map<String, String> fieldsMap) {
        if (selectedPaymentMethods != null && selectedPaymentMethods.size() > 0) {
            if (fieldsMap.containsKey(WS_PARAMETER_PAYMENT_METHODS)) {
                String paymentMethodFromChannels = fieldsMap.get(WS_PARAMETER_PAYMENT_METHODS);
                if (!StringUtils.isNullOrEmptyString(paymentMethodFromChannels)) {
                    paymentMethodFromChannels += "," + TextUtils.join(",", selectedPaymentMethods);
                    fieldsMap.put(WS_PARAMETER_PAYMENT_METHODS, paymentMethodFromChannels);
                    return;
                }
            }
            fieldsMap.put(WS_PARAMETER_PAYMENT_METHODS, String.valueOf(TextUtils.join(",", selectedPaymentMethods)));
        }
    }

    /**
     * Sent under "value" only when non-null and non-empty.
     */
    private void addSearchTextInMap(Map<String, String> fieldsMap) {
        //add text to search
        if (!StringUtils.isNullOrEmptyString(selectedSearchText)) {
            fieldsMap.put(WS_PARAMETER_SEARCH_TEXT, selectedSearchText);
        }
    }

    /**
     * The sortBy value is the selected option's channel key. No key is added when nothing is
     * sorted.
     */
    private void addSortOptionInMap(Map<String, String> fieldsMap) {
        if (selectedSort != null) {
            fieldsMap.put(WS_PARAMETER_SORT_BY, selectedSort.getChannelKey());
        }
    }

    /**
     * Runs first in createQueryMap, so later steps can overwrite any key it writes. The favorites
     * flag comes from the selected channels rather than from a field of its own.
     */
    protected void addCommonFieldsInMap(Map<String, String> fieldsMap) {
        new FieldMapCreator()
                .create(fieldsMap)
                .addPoint(point)
                .addCountryId(countryId)
                .addArea(area)
                .addIncludedPaymentMethods(includedPaymentMethods)
                .addFavorites(hasFavoritesSelected())
                .addVertical(vertical)
                .addFilterValue()
                .builder();
    }

    private boolean hasCategorySelected() {
        return selectedCategory != null;
    }

    /**
     * True as soon as any selected channel's id equals FAVORITES_CHANNEL_ID.
     */
    private boolean hasFavoritesSelected() {
        for (ChannelForRefine channelForRefine: selectedFilterableChannels) {
            if(channelForRefine.getId() == FAVORITES_CHANNEL_ID){
                return true;
            }
        }
        return false;
    }

    private boolean hasSearchTextValue() {
        return !StringUtils.isNullOrEmptyString(selectedSearchText);
    }

    /**
     * Builds a new map on every call. The order matters: channel-derived payment methods must
     * exist before addPaymentMethodsFieldInMap merges into them.
     */
    public Map<String, String> createQueryMap() {
        Map<String, String> fieldsMap = new HashMap<>();

        addCommonFieldsInMap(fieldsMap);
        addCategoryFieldInMap(fieldsMap);
        addFilterableChannelsFieldInMap(fieldsMap);
        addOnlyFavoritesFieldInMap(fieldsMap);
        addPaymentMethodsFieldInMap(fieldsMap);
        addSortOptionInMap(fieldsMap);
        addSearchTextInMap(fieldsMap);

        return fieldsMap;
    }

    /**
     * Falls back to "RESTAURANT" when no vertical is set.
     */
    public String getBusinessType() {
        if (vertical == null) {
            return "RESTAURANT";
        } else {
            return vertical.getBusinessType();
        }
    }

    public FoodCategoryViewModel getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * Returns an empty string, never null, when no category is selected.
     */
    public String getSelectedCategoryName() {
        return selectedCategory != null ? selectedCategory.getName() : "";
    }

    /**
     * Assumes a non-null channel list. The constructor and resetFilterConfiguration ensure this
     * unless setSelectedChannels receives null.
     */
    public int getSelectedChannelSize() {
        return selectedFilterableChannels.size();
    }

    /**
     * Returns the live list, so changes made by the caller alter what createQueryMap sends.
     */
    public List<ChannelForRefine> getSelectedFilterableChannels() {
        return selectedFilterableChannels;
    }

    public List<PaymentMethodForRefine> getSelectedPaymentMethods() {
        return selectedPaymentMethods;
    }

    public int getSelectedPaymentMethodsSize() {
        return selectedPaymentMethods.size();
    }

    public String getSelectedSearchText() {
        return selectedSearchText;
    }

    public SortingOption getSelectedSort() {
        return selectedSort;
    }

    public Vertical getSelectedVertical() {
        return vertical;
    }

    /**
     * Counts only channels and payment methods; sort, category and search text are ignored here.
     */
    public boolean hasFilterSelected() {
        return hasSelectedChannel() || hasSelectedPaymentMethod();
    }

    /**
     * The broadest check. A sort equal to the default with nothing else chosen gives false, while
     * any category or non-empty text gives true.
     */
    public boolean hasSelectedAnyFilter(SortingOption defaultSortingOption) {
        return hasSelectedFilterOrSelectedSort(defaultSortingOption)
                || hasSearchTextValue()
                || hasCategorySelected();
    }

    public boolean hasSelectedCategoryWithName() {
        return selectedCategory != null && !TextUtils.isEmpty(selectedCategory.getName());
    }

    public boolean hasSelectedChannel() {
        return selectedFilterableChannels.size() > 0;
    }

    public boolean hasSelectedFilterOrSelectedSort(SortingOption defaultSortingOption) {
        return hasFilterSelected() || hasSelectedSort(defaultSortingOption);
    }

    public boolean hasSelectedPaymentMethod() {
        return selectedPaymentMethods != null && selectedPaymentMethods.size() > 0;
    }

    /**
     * A sort counts only when it is set and not equal, by SortingOption.equals, to the given
     * default.
     */
    public boolean hasSelectedSort(SortingOption defaultSortingOption) {
        return selectedSort != null && !selectedSort.equals(defaultSortingOption);
    }

    /**
     * Replaces the lists instead of clearing them, so lists already handed out keep their
     * contents. Location fields, vertical and allOnlinePaymentMethodsAvailable survive a reset.
     */
    public void resetFilterConfiguration() {
        selectedCategory = null;
        selectedPaymentMethods = new ArrayList<>();
        selectedSort = null;
        selectedSearchText = null;
        selectedFilterableChannels = new ArrayList<>();
    }

    public void setAllOnlinePaymentMethodsAvailable(String allOnlinePaymentMethodsAvailable) {
        this.allOnlinePaymentMethodsAvailable = allOnlinePaymentMethodsAvailable;
    }

    public void setSelectedCategory(FoodCategoryViewModel selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    /**
     * Stores the caller's list by reference. Passing null makes the channel-size, channel and
     * favorites checks and createQueryMap throw.
     */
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

    /**
     * Overwrites location fields and the vertical, including one set earlier through setVertical,
     * but leaves the user's selections alone. A null argument throws NullPointerException.
     */
    protected void update(RestaurantsForFilterQueryParameters restaurantsForFilterQueryParameters) {
        this.point = restaurantsForFilterQueryParameters.getPoint();
        this.countryId = restaurantsForFilterQueryParameters.getCountryId();
        this.area = restaurantsForFilterQueryParameters.getArea();
        this.includedPaymentMethods = restaurantsForFilterQueryParameters.getIncludedPaymentMethods();
        this.vertical = restaurantsForFilterQueryParameters.getVertical();
    }
}
