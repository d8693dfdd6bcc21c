/*
 * Collects a user's restaurant filter choices (category, channels, payment methods, sort order and
 * search text) with location and business-type context, and flattens them into a string-to-string
 * query map through createQueryMap. That method runs the private add helpers in a fixed order on
 * one new HashMap, so later helpers can overwrite or extend keys that earlier ones wrote. The
 * payment-methods helper builds on what the channels helper wrote. The channel with the favorites
 * id is kept out of the channels list and reported instead as a boolean through the common fields.
 * resetFilterConfiguration clears the selections but keeps the context.
 */
package com.renretix.home.filter;

import android.text.TextUtils;

import com.renretix.models.models.filter.shops.ChannelForRefine;
import com.renretix.models.models.filter.shops.PaymentMethodForRefine;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.filter.shops.SortingOption;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.home.utils.FieldMapCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses can override the two protected hooks, update and addCommonFieldsInMap, and can read
 * businessType directly; because the constructor calls update, an override runs before the
 * subclass's own field initializers.
 */
public abstract class BaseFilterPreference implements Serializable {

    private static final String WS_PARAMETER_SEARCH_TEXT = "value";
    private static final String DELIMITER = ",";
    private static final String WS_PARAMETER_CATEGORIES = "categories";
    private static final String WS_PARAMETER_SORT_BY = "sortBy";
    private static final String WS_PARAMETER_PAYMENT_METHODS = "paymentMethods";
    /**
     * A selected channel with this id is skipped when the channels list is built and is reported
     * only through hasFavoritesSelected.
     */
    private static final int FAVORITES_CHANNEL_ID = 7;
    private String selectedSearchText;
    /**
     * Written under the paymentMethods key when a selected channel's query parameter is
     * paymentMethods; it stays null until setAllOnlinePaymentMethodsAvailable is called.
     */
    private String allOnlinePaymentMethodsAvailable;
    private SortingOption selectedSort;
    private List<ChannelForRefine> selectedFilterableChannels;
    private List<PaymentMethodForRefine> selectedPaymentMethods;
    private String includedPaymentMethods;

    private String point;
    private Long countryId;
    private Long area;
    protected String businessType;

    private FoodCategoryViewModel selectedCategory;

    /**
     * update runs before the lists are created, so it can only touch the context fields; both
     * selection lists start empty and non-null.
     */
    public BaseFilterPreference(final RestaurantsForFilterQueryParameters queryParameters) {
        update(queryParameters);
        selectedFilterableChannels = new ArrayList<>();
        selectedPaymentMethods = new ArrayList<>();
    }

    private void addOnlyFavoritesFieldInMap(final Map<String, String> map) {
        // Intentionally empty
    }

    private void addCategoryFieldInMap(final Map<String, String> fields) {
        if(selectedCategory != null) {
            fields.put(WS_PARAMETER_CATEGORIES, String.valueOf(selectedCategory.getId()));
        }
    }

    /**
     * Routes each selected channel by its query parameter. Example: channels with ids 3, 7 and 12,
     * all with parameter channels, give channels=3,12 because 7 is the favorites id; a channel
     * whose parameter is some other key p gives p=true.
     */
    private void addFilterableChannelsFieldInMap(final Map<String, String> fields) {
        final List<String> channelID = new ArrayList<>();
        for(final ChannelForRefine channel : selectedFilterableChannels) {
            if(channel.getId() != FAVORITES_CHANNEL_ID) { //Favorites are sent through addCommonFieldsInMap()
                // A switch on a String throws NullPointerException for null, so every
                // non-favorites channel needs a non-null query parameter.
                switch (channel.getQueryParameter()) {
                    case "channels":
                        channelID.add(String.valueOf(channel.getId()));
                        break;
                    case "paymentMethods":
                        // Written before addPaymentMethodsFieldInMap runs, and that method appends
                        // the individually selected methods to this value instead of replacing it.
                        fields.put(channel.getQueryParameter(), allOnlinePaymentMethodsAvailable);
                        break;
                    default:
                        fields.put(channel.getQueryParameter(), String.valueOf(true));
                        break;
                }
            }
        }

        // The key is written only when at least one id was collected; duplicate ids are joined as
        // they are.
        if(channelID.size() > 0) {
            final String categoryList = TextUtils.join(DELIMITER, channelID);
            fields.put("channels", categoryList);
        }
    }

    /**
     * TextUtils.join renders each method with its toString. Example: if the channels step left
     * paymentMethods=A and two methods render as 1 and 2, the result is A,1,2; if the key is
     * absent, null or empty, the result is just 1,2.
     */
    private void addPaymentMethodsFieldInMap(final Map<String, String> fields) {
        if(selectedPaymentMethods != null && selectedPaymentMethods.size() > 0) {

            if(fields.containsKey(WS_PARAMETER_PAYMENT_METHODS)) {
                final String paymentMethods = fields.get(WS_PARAMETER_PAYMENT_METHODS);

                if(!TextUtils.isEmpty(paymentMethods)) {
                    fields.put(WS_PARAMETER_PAYMENT_METHODS, paymentMethods.concat(DELIMITER + TextUtils.join(DELIMITER, selectedPaymentMethods)));
                    return;
                }
            }

            fields.put(WS_PARAMETER_PAYMENT_METHODS, TextUtils.join(DELIMITER, selectedPaymentMethods));
        }
    }

    private void addSortOptionInMap(final Map<String, String> fields) {
        if(selectedSort != null) {
            fields.put(WS_PARAMETER_SORT_BY, selectedSort.getChannelKey());
        }
    }

    private void addSearchTextInMap(final Map<String, String> fields) {
        if(!TextUtils.isEmpty(selectedSearchText)) {
            fields.put(WS_PARAMETER_SEARCH_TEXT, selectedSearchText);
        }
    }

    /**
     * Hands the same map to FieldMapCreator with the context fields and a favorites flag computed
     * from the current channel list; it runs first in createQueryMap, so any key that a later
     * helper also writes ends up with the later value.
     */
    protected void addCommonFieldsInMap(final Map<String, String> fields) {
        new FieldMapCreator().create(fields)
                .addPoint(point)
                .addCountryId(countryId)
                .addArea(area)
                .addIncludedPaymentMethods(includedPaymentMethods)
                .addFavorites(hasFavoritesSelected())
                .addVertical(businessType)
                .addFilterValue()
                .builder();
    }

    /**
     * A fresh map is built on every call, so maps returned earlier are not changed; the helper
     * order matters because the payment-methods step reads what the channels step wrote.
     */
    public Map<String, String> createQueryMap() {
        final Map<String, String> fields = new HashMap<>();
        addCommonFieldsInMap(fields);
        addCategoryFieldInMap(fields);
        addFilterableChannelsFieldInMap(fields);
        addOnlyFavoritesFieldInMap(fields);
        addPaymentMethodsFieldInMap(fields);
        addSortOptionInMap(fields);
        addSearchTextInMap(fields);

        return fields;
    }


    /**
     * Replaces only the context fields and leaves every selection as it is; a null argument throws
     * NullPointerException.
     */
    protected void update(final RestaurantsForFilterQueryParameters queryParameters) {
        this.point = queryParameters.getPoint();
        this.countryId = queryParameters.getCountryId();
        this.area = queryParameters.getArea();
        this.includedPaymentMethods = queryParameters.getIncludedPaymentMethods();
        this.businessType = queryParameters.getVerticalBusinessType();
    }

    public FoodCategoryViewModel getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in later query maps.
     */
    public List<ChannelForRefine> getSelectedFilterableChannels() {
        return selectedFilterableChannels;
    }

    public List<PaymentMethodForRefine> getSelectedPaymentMethods() {
        return selectedPaymentMethods;
    }

    public boolean hasSelectedCategoryWithName() {
        return (selectedCategory != null && !TextUtils.isEmpty(selectedCategory.getName()));
    }

    public String getSelectedCategoryName() {
        return (selectedCategory != null) ? selectedCategory.getName() : "";
    }


    /**
     * There is no null check here, so the channel list must not have been set to null through
     * setSelectedChannels.
     */
    public int getSelectedChannelSize() {
        return selectedFilterableChannels.size();
    }

    public int getSelectedPaymentMethodsSize() {
        return selectedPaymentMethods.size();
    }

    public void setSelectedCategory(final FoodCategoryViewModel selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public boolean hasSelectedChannel() {
        return selectedFilterableChannels.size() > 0;
    }

    public boolean hasSelectedFilterOrSelectedSort(final SortingOption initialSort) {
        return (hasFilterSelected() || hasSelectedSort(initialSort));
    }

    public boolean hasSelectedPaymentMethod() {
        return (selectedPaymentMethods != null) && (selectedPaymentMethods.size() > 0);
    }

    public boolean hasFilterSelected(){
        return hasSelectedChannel() || hasSelectedPaymentMethod();
    }

    /**
     * A sort equal to initialSort does not count as a choice; with a null initialSort any non-null
     * sort counts, since equals(null) is false.
     */
    public boolean hasSelectedSort(final SortingOption initialSort) {
        return selectedSort != null && !selectedSort.equals(initialSort);
    }

    private boolean hasSearchTextValue() {
        return !TextUtils.isEmpty(selectedSearchText);
    }

    /**
     * Broadest check: it is also true for non-empty search text or for any category, even one
     * without a name, unlike hasSelectedCategoryWithName.
     */
    public boolean hasSelectedAnyFilter(final SortingOption initialSort) {
        return (hasSelectedFilterOrSelectedSort(initialSort) || hasSearchTextValue() || hasCategorySelected());
    }

    private boolean hasCategorySelected() {
        return (selectedCategory != null);
    }

    /**
     * Returns true as soon as any selected channel has the favorites id; an empty list gives
     * false.
     */
    private boolean hasFavoritesSelected() {
        for(final ChannelForRefine channel : selectedFilterableChannels) {
            if(channel.getId() == FAVORITES_CHANNEL_ID) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns new lists rather than clearing the old ones, so lists already handed out by the
     * getters keep their contents; the context fields and allOnlinePaymentMethodsAvailable are
     * kept.
     */
    public void resetFilterConfiguration() {
        this.selectedCategory = null;
        this.selectedPaymentMethods = new ArrayList<>();
        this.selectedSort = null;
        this.selectedSearchText = null;
        this.selectedFilterableChannels = new ArrayList<>();
    }

    /**
     * Stores the caller's list by reference; passing null makes the size-based checks throw.
     */
    public void setSelectedChannels(final List<ChannelForRefine> selectedFilterableChannels) {
        this.selectedFilterableChannels = selectedFilterableChannels;
    }

    public void setSelectedPaymentMethods(final List<PaymentMethodForRefine> selectedPaymentMethods) {
        this.selectedPaymentMethods = selectedPaymentMethods;
    }

    public void setSelectedSortingOption(final SortingOption selectedSort) {
        this.selectedSort = selectedSort;
    }

    public SortingOption getSelectedSort() {
        return selectedSort;
    }

    public void setSelectedSearchText(final String searchText) {
        selectedSearchText = searchText;
    }

    public String getSelectedSearchText() {
        return selectedSearchText;
    }

    public String getBusinessType() {
        return businessType;
    }

    /**
     * Needs to be set before createQueryMap whenever a paymentMethods channel can be selected;
     * otherwise that key receives null.
     */
    public void setAllOnlinePaymentMethodsAvailable(final String paymentMethodsValue) {
        this.allOnlinePaymentMethodsAvailable = paymentMethodsValue;
    }
}
