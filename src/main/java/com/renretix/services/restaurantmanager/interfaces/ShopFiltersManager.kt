/*
 * Declares the contract for shop list filter state: food categories, payment methods, channels,
 * promotions, verticals, sorting, price range and search text, plus counts of shops by opening
 * status. Deeplink setters take raw strings or string arrays, while the other get and set pairs
 * exchange category view models, refine models and channels. It also exposes a saved filter
 * preference and the available search filters, which can be set, updated, or updated for price
 * alone.
 */
package com.renretix.services.restaurantmanager.interfaces

import com.renretix.home.model.SortingConfiguration
import com.renretix.models.models.filter.shops.ChannelForRefine
import com.renretix.models.models.filter.shops.FoodCategory
import com.renretix.models.models.filter.shops.FoodCategoryViewModel
import com.renretix.models.models.filter.shops.PaymentMethodForRefine
import com.renretix.models.models.filter.shops.PriceFilter
import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters
import com.renretix.models.models.filter.shops.SimpleFoodCategory
import com.renretix.models.models.filter.shops.SortingOption
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Channel
import com.renretix.shoplist.services.BaseFilterPreference

interface ShopFiltersManager {
    fun sortingOptionsToShowInFilters(): List<SortingOption>
    fun setFoodCategoryViewModel(foodCategory: String)
    /**
     * The deeplink setters here and below receive raw strings, so any mapping to refine models
     * happens inside the implementation.
     */
    fun setSortingOptionForRefine(deeplinkSortingOption: String)
    fun setPaymentMethodForRefine(deeplinkPayments: Array<String>)
    /**
     * Returns a MutableList, so callers can change the list they receive.
     */
    fun getAvailableChannels(): MutableList<ChannelForRefine>
    fun setChannelsForRefine(deeplinkChannels: Array<String>)
    fun hasOnlinePaymentsChannel(deeplinkChannels: Array<String>): Boolean
    fun resetFilterConfiguration()
    fun setOnlinePaymentMethodIds(onlinePaymentMethodIds: String)


    /**
     * Payment method ids come back joined in one String, like the single String taken by
     * setOnlinePaymentMethodIds and setChannelsIds.
     */
    fun getAllAvailablePaymentMethodsIdList(): String
    fun setUpAllAvailablePaymentMethods()
    fun filterCategories(foodCategories: List<SimpleFoodCategory>)
    fun setUpFoodCategories(allName: String, foodCategoriesImages: List<FoodCategory>)
    /**
     * The nullable return lets callers handle an id with no matching category.
     */
    fun getFoodCategoryUiModelById(foodCategoryId: Long): FoodCategoryViewModel?
    fun getSelectedCategory(): FoodCategoryViewModel?
    fun setSelectedCategory(category: FoodCategoryViewModel?)
    fun getCurrentFoodCategoryUiModels(): MutableList<FoodCategoryViewModel>
    fun getSelectedPaymentMethodDescription(): String?
    fun getPaymentMethodSorted(): MutableList<PaymentMethodForRefine>
    fun getOnlinePaymentMethods(): MutableList<PaymentMethodForRefine>
    fun setSelectedPaymentMethod(paymentMethod: List<PaymentMethodForRefine>)
    fun getChannelsToShowInFilters(): List<ChannelForRefine>
    fun getPromotionsToShowInFilters(): List<ChannelForRefine>
    fun shouldShowChannel(channel: Channel): Boolean
    fun setFilterableChannels(filterableChannels: List<ChannelForRefine>)
    /**
     * The return type is a non-null Channel, so for an unknown key name an implementation must
     * still return some Channel or throw.
     */
    fun getShopChannelByKeyName(channel: String): Channel
    fun getFilterPreference(): BaseFilterPreference
    fun setFilterPreference(filterPreference: BaseFilterPreference)
    fun setShopAvailableSearchFilters(restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters)
    fun updateShopAvailableSearchFilters(restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters)
    fun updateShopAvailableSearchFiltersPrice(restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters)
    fun hasShopAvailableSearchFilters(): Boolean
    fun setSelectedSearchText(searchText: String)
    fun clearSelectedSearchText()
    fun setSelectedSortingOption(selectedSortingOption: SortingOption?)
    fun hasSelectedAnyFilter(): Boolean
    fun clearSelectedFilters()
    fun hasSelectedFilterOrSelectedSort(): Boolean
    /**
     * Both exclusion flags default to false, so a plain call applies neither exclusion.
     */
    fun getSelectedQuantity(excludeSortOptions: Boolean = false, excludeFilterPrice: Boolean = false): Int
    fun hasSelectedSort(): Boolean
    /**
     * Either bound may be null, and the two getters below return Int? to match.
     */
    fun setPriceFilter(min: Int?, max: Int?)
    fun getMinPriceSelected(): Int?
    fun getMaxPriceSelected(): Int?
    fun getClosedShopsQuantity(): Int
    fun getOpenShopsQuantity(): Int
    fun getOpenSoonShopsQuantity(): Int
    fun getTotalShopsQuantity(): Int
    /**
     * Nullable, unlike the other list getters, so callers must handle a missing price filter list.
     */
    fun getPriceFilters(): MutableList<PriceFilter>?
    fun canInitFilters(): Boolean
    fun resetFilterPrice()
    fun getBusinessType(): String
    fun setUpFiltersForRefine(channels: List<Channel>, sortingConfiguration: SortingConfiguration)
    fun setUpChannelsToShowInWidget(channels: List<Channel>)
    fun setUpVerticalsToShow(verticals: List<Vertical>)
    fun getVerticalsToShowInWidget(): List<Vertical>
    fun getChannelsToShowInWidget(): List<Channel>
    /**
     * Nullable, so callers must handle there being no current vertical.
     */
    fun getCurrentVertical(): Vertical?
    fun setChannelsIds(channelsIds: String)
}
