/*
 * Holds the state behind a shop list's filter and sort screens. It keeps a server-supplied
 * available-filters snapshot and a filter preference that records the user's choices. From these
 * two it builds lists of channels, promotions, payment methods, sorting options, verticals and
 * food-category view models. The snapshot and preference must be set first: many builders skip
 * their work while the snapshot is null or throw through !! without it. Deeplink values are
 * translated from slugs to key names or numeric ids and written into the preference. Counts and
 * "has selected" queries read back from the preference and use the first sorting option as the
 * default.
 */
package com.renretix.managers

import android.util.LongSparseArray

import com.renretix.home.model.SortingConfiguration
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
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
import com.renretix.payment.utils.SpreedlyUtils
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager
import com.renretix.shoplist.services.BaseFilterPreference

import java.util.ArrayList

import javax.inject.Inject

class ShopFiltersManagerImpl @Inject constructor() : ShopFiltersManager {
    /**
     * The latest available-filters snapshot. It is null until setShopAvailableSearchFilters runs;
     * init methods skip their work while it is null, and the !! uses throw.
     */
    private var restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters? = null
    /**
     * Receives the user's choices: sort, channels, payments, category, price and search text.
     * Every method that uses !! on it needs setFilterPreference to have run first.
     */
    private var filterPreference: BaseFilterPreference? = null
    /**
     * Built lazily by buildChannelsAndPromotions. It is reset to null whenever widget channels are
     * reinitialised, so the next getter rebuilds it from the new widget list.
     */
    private var channelsToShowInFilters: MutableList<ChannelForRefine>? = null
    /**
     * Holds refine wrappers for the channels whose isFilterVisible is true. getAvailableChannels
     * and setChannelsForRefine change these wrappers in place.
     */
    private var availableChannels: MutableList<ChannelForRefine> = ArrayList<ChannelForRefine>()
    private var promotionsToShowInFilters: MutableList<ChannelForRefine>? = null
    /**
     * These two lists start non-null and are cleared and refilled rather than replaced, which
     * keeps the !! uses below from hitting null.
     */
    private var paymentMethodsToShowInFilters: MutableList<PaymentMethodForRefine>? = ArrayList<PaymentMethodForRefine>()
    private var sortingOptionsToShowInFilters: MutableList<SortingOption>? = ArrayList<SortingOption>()
    private val channelsToShowInWidget = ArrayList<Channel>()
    private val verticalsToShowInWidget = ArrayList<Vertical>()
    /**
     * Built by setUpFoodCategories. While it is null, getCurrentFoodCategoryUiModels returns an
     * empty list instead.
     */
    private var currentFoodCategoryViewModels: MutableList<FoodCategoryViewModel>? = null

    override fun setUpChannelsToShowInWidget(channels: List<Channel>) {
        initRestaurantChannelsToShow(channels)
    }

    override fun setUpVerticalsToShow(verticals: List<Vertical>) {
        initVerticalsToShow(verticals)
    }

    override fun setFilterPreference(filterPreference: BaseFilterPreference) {
        this.filterPreference = filterPreference
    }

    override fun setShopAvailableSearchFilters(restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters) {
        this.restaurantAvailableSearchFilters = restaurantAvailableSearchFilters
    }

    /**
     * Only the search result summary is copied into the stored snapshot. If no snapshot is stored
     * yet, the call does nothing.
     */
    override fun updateShopAvailableSearchFilters(restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters) {
        this.restaurantAvailableSearchFilters?.let {
            it.searchResultSummary = restaurantAvailableSearchFilters.searchResultSummary
        }
    }

    /**
     * Copies just the price filter list and leaves the rest of the stored snapshot as it was. Does
     * nothing without a snapshot.
     */
    override fun updateShopAvailableSearchFiltersPrice(restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters) {
        this.restaurantAvailableSearchFilters?.let {
            it.priceFilterList = restaurantAvailableSearchFilters.priceFilterList
        }
    }

    /**
     * Replaces the snapshot's categories. Throws if setShopAvailableSearchFilters has not run.
     */
    override fun filterCategories(foodCategories: List<SimpleFoodCategory>) {
        restaurantAvailableSearchFilters!!.foodCategories = foodCategories
    }

    /**
     * Order matters: the categories are sorted first, so the view models built from them keep the
     * sorted order with the allName entry at the front.
     */
    override fun setUpFoodCategories(allName: String, foodCategoriesImages: List<FoodCategory>) {
        sortFoodCategories(allName)
        currentFoodCategoryViewModels = createFoodCategoryViewModelList(foodCategoriesImages)
    }

    override fun setUpFiltersForRefine(
        channels: List<Channel>,
        sortingConfiguration: SortingConfiguration
    ) {
        // Channels are wrapped first, then payment methods are rebuilt from the snapshot, then
        // sorting options are built, which also writes the default sort into the preference.
        initRestaurantChannelsToShowInFilter(channels)
        initPaymentMethodsToShowInFilter()
        initSortingOptions(sortingConfiguration)
    }

    /**
     * Deeplink values are slugs, and each is mapped to its key name through the widget channels;
     * an unknown slug becomes the empty key name. The online-payment key is removed because
     * hasOnlinePaymentsChannel handles it. Example: slugs whose key names are "promo" and
     * "online_payment" leave only "promo" to match.
     */
    override fun setChannelsForRefine(deeplinkChannels: Array<String>) {
        val channelsKeysList = deeplinkChannels.map {
            getChannelKeyName(it)
        }

        val channelsKeysHashSet = channelsKeysList.toHashSet()
        channelsKeysHashSet.remove(ONLINE_PAYMENTS_CHANNEL_FILTER)

        // getAvailableChannels also re-marks channels already selected in the preference, so
        // earlier selections are kept alongside the deeplinked ones.
        val availableChannels = getAvailableChannels()

        availableChannels.forEach { channel ->
            if (channelsKeysHashSet.contains(channel.keyName)) {
                channel.isEnabled = true
                channel.isSelected = true
            }
        }

        // Only channels whose isSelected is true end up in the preference.
        setFilterableChannels(availableChannels)
    }

    /**
     * Compares the deeplink value with each option's channelKey, which comes from
     * sortingOptionsKeys. If nothing matches, the current sort is left as it was.
     */
    override fun setSortingOptionForRefine(deeplinkSortingOption: String) {
        val sortingOption = sortingOptionsToShowInFilters().firstOrNull {
            it.channelKey == deeplinkSortingOption
        }

        sortingOption?.let {
            it.isSelected = true
            setSelectedSortingOption(it)
        }
    }

    override fun setPaymentMethodForRefine(deeplinkPayments: Array<String>) {
        // Numeric values are matched against paymentMethodId, and the set removes duplicates.
        // Example: ["12","abc","12"] gives {12}, so only the method with id 12 is selected. The
        // result goes to setSelectedPaymentMethod even when it is empty.
        val paymentIdsList = deeplinkPayments.mapNotNull {
            // A non-numeric deeplink value is skipped.
            it.toLongOrNull()
        }

        val paymentIdsHashSet = paymentIdsList.toHashSet()
        val availablePayments = getPaymentMethodSorted()
        val enabledPayments = availablePayments.filter { payment -> paymentIdsHashSet.contains(payment.paymentMethodId) }
        setSelectedPaymentMethod(enabledPayments)
    }

    /**
     * Uses the same slug-to-key translation as setChannelsForRefine and returns true at the first
     * slug whose key is the online-payment key.
     */
    override fun hasOnlinePaymentsChannel(deeplinkChannels: Array<String>): Boolean {
        deeplinkChannels.forEach {
            if (getChannelKeyName(it) == ONLINE_PAYMENTS_CHANNEL_FILTER) {
                return true
            }
        }

        return false
    }

    /**
     * Finds the view model whose name matches, ignoring case. If none matches, the selected
     * category is left as it was.
     */
    override fun setFoodCategoryViewModel(foodCategory: String) {
        getCurrentFoodCategoryUiModels().firstOrNull {
            it.name.toLowerCase() == foodCategory.toLowerCase()
        }?.let {
            setSelectedCategory(it)
        }
    }

    /**
     * A null bound is stored as null. Nothing happens when no preference is set.
     */
    override fun setPriceFilter(min: Int?, max: Int?) {
        filterPreference?.minimumPrice = min
        filterPreference?.maximumPrice = max
    }

    override fun getPriceFilters(): MutableList<PriceFilter>? = restaurantAvailableSearchFilters ?.priceFilterList

    override fun getMaxPriceSelected(): Int? = filterPreference ?.maximumPrice

    override fun getMinPriceSelected(): Int? = filterPreference ?.minimumPrice

    /**
     * The cast throws if setFilterPreference has not run.
     */
    override fun getFilterPreference(): BaseFilterPreference =
        filterPreference as BaseFilterPreference

    /**
     * Returns an empty string when no preference is set.
     */
    override fun getBusinessType(): String =
        if (filterPreference.notNull()) filterPreference!!.businessType else ""

    /**
     * Turns a slug into a key name using the widget channels. An unknown slug yields
     * String.empty().
     */
    private fun getChannelKeyName(channelSlugName: String): String {
        return channelsToShowInWidget.find {
            it.slug == channelSlugName
        }?.keyName ?: String.empty()
    }

    override fun hasShopAvailableSearchFilters(): Boolean =
        restaurantAvailableSearchFilters != null

    /**
     * Filters can be built only once a snapshot exists.
     */
    override fun canInitFilters(): Boolean =
        hasShopAvailableSearchFilters()

    /**
     * Returns the descriptionES of the first selected payment method, or null when the preference
     * has no selection list. Throws when no preference is set.
     */
    override fun getSelectedPaymentMethodDescription(): String? {
        var selectedPaymentMethodDescription: String? = null
        filterPreference!!.selectedPaymentMethods?.let {
            selectedPaymentMethodDescription = it[0].descriptionES
        }

        return selectedPaymentMethodDescription
    }

    private fun sortFoodCategories(allName: String) {
        // The "all" category is compared with a leading space so it sorts first
        restaurantAvailableSearchFilters!!.foodCategories.sortWith { a, b ->
            if (a.name == allName) {
                (" " + a.name).compareTo(b.name)
            } else if (b.name == allName) {
                // Example with allName "All": comparing "Burger" with "All" compares "Burger" to "
                // All". A space sorts before letters, so "All" comes first.
                return@sortWith a.name.compareTo(" " + b.name)
            } else {
                // Other names use plain String order, which is case-sensitive, so uppercase
                // letters sort before lowercase ones.
                return@sortWith a.name.compareTo(b.name)
            }
        }
    }

    /**
     * Walks the already sorted categories and attaches each one's image name by id. A category
     * with no matching image gets null from the sparse array.
     */
    private fun createFoodCategoryViewModelList(foodCategoriesImages: List<FoodCategory>): MutableList<FoodCategoryViewModel> {
        val foodCategoryImagesArray = createFoodCategoryImageSparseArray(foodCategoriesImages)
        val foodCategoryViewModelList = ArrayList<FoodCategoryViewModel>()
        val foodCategories = restaurantAvailableSearchFilters!!.foodCategories
        foodCategories.forEach {
            val viewModel = FoodCategoryViewModel(
                it.id,
                it.total,
                it.name,
                foodCategoryImagesArray[it.id]
            )
            foodCategoryViewModelList.add(viewModel)
        }
        return foodCategoryViewModelList
    }

    /**
     * Maps each category id to the name of its first image. Entries with no images are skipped,
     * and a repeated id keeps the later entry's image.
     */
    private fun createFoodCategoryImageSparseArray(foodCategoriesImages: List<FoodCategory>): LongSparseArray<String> {
        val foodCategoryImagesArray = LongSparseArray<String>(foodCategoriesImages.size)
        foodCategoriesImages.forEach {
            if (it.foodCategoryImages.size > 0) {
                foodCategoryImagesArray.put(it.id, it.foodCategoryImages[0].name)
            }
        }
        return foodCategoryImagesArray
    }

    override fun getSelectedCategory(): FoodCategoryViewModel? = filterPreference ?.selectedCategory

    override fun setSelectedCategory(category: FoodCategoryViewModel?) {
        // Throws when no preference is set.
        filterPreference!!.selectedCategory = category
    }

    /**
     * Returns the first view model with that id, or null if there is none.
     */
    override fun getFoodCategoryUiModelById(foodCategoryId: Long) =
        getCurrentFoodCategoryUiModels().firstOrNull { it.id == foodCategoryId }

    override fun getCurrentFoodCategoryUiModels(): MutableList<FoodCategoryViewModel> {
        return currentFoodCategoryViewModels ?: ArrayList()
    }

    /**
     * Clears only the selection flags on the refine wrappers; the preference's stored selections
     * stay as they are. Lists that were never built are skipped.
     */
    override fun clearSelectedFilters() {
        channelsToShowInFilters?.forEach {
            it.isSelected = false
        }
        promotionsToShowInFilters?.forEach {
            it.isSelected = false
        }
        paymentMethodsToShowInFilters?.forEach {
            it.isSelected = false
        }
    }

    override fun clearSelectedSearchText() {
        filterPreference?.setSelectedSearchText(null)
    }

    /**
     * These three queries pass the first sorting option as the default, so the preference can tell
     * a chosen sort from the default. Each returns false when no preference is set.
     */
    override fun hasSelectedSort() =
        filterPreference?.hasSelectedSort(getDefaultSortOption()) ?: false

    override fun hasSelectedFilterOrSelectedSort() =
        filterPreference?.hasSelectedFilterOrSelectedSort(getDefaultSortOption()) ?: false

    override fun hasSelectedAnyFilter() =
        filterPreference?.hasSelectedAnyFilter(getDefaultSortOption()) ?: false

    /**
     * The first option added counts as the default. Returns null when the list is missing or
     * empty.
     */
    private fun getDefaultSortOption() =
        if (sortingOptionsToShowInFilters != null && sortingOptionsToShowInFilters!!.size > 0) {
            sortingOptionsToShowInFilters!![0]
        } else {
            null
        }

    /**
     * Adds one for a non-default sort, one for a price filter, the number of selected payments
     * left after SpreedlyUtils.filterSpreedlyOnlinePaymentForRefine, and the number of selected
     * channels. Example: sort, price, two payments and one channel give 5, or 3 with both exclude
     * flags. getFilterPreference throws here when no preference is set.
     */
    override fun getSelectedQuantity(excludeSortOptions: Boolean, excludeFilterPrice: Boolean): Int {
        var count = if (hasSelectedSort() && !excludeSortOptions) {
            1
        } else {
            0
        }

        if (filterPreference?.hasPriceFilter() == true && !excludeFilterPrice) {
            count++
        }
        if (getFilterPreference().hasSelectedPaymentMethod()) {
            count += SpreedlyUtils.filterSpreedlyOnlinePaymentForRefine(getFilterPreference().selectedPaymentMethods).size
        }

        count += getFilterPreference().getSelectedChannelSize()

        return count
    }

    override fun getClosedShopsQuantity(): Int =
        restaurantAvailableSearchFilters?.clossedRestaurantsQuantity ?: 0

    override fun getOpenSoonShopsQuantity(): Int =
        restaurantAvailableSearchFilters?.openSoonRestaurantsQuantity ?: 0

    override fun getOpenShopsQuantity(): Int =
        restaurantAvailableSearchFilters?.openRestaurantsQuantity ?: 0

    /**
     * Each of the three counts is 0 without a snapshot, so the total is 0 too.
     */
    override fun getTotalShopsQuantity(): Int =
        getOpenShopsQuantity() + getClosedShopsQuantity() + getOpenSoonShopsQuantity()

    private fun clearChannelsToShowInWidget() {
        channelsToShowInWidget.clear()
    }

    private fun clearVerticalsToShowInWidget() {
        verticalsToShowInWidget.clear()
    }

    /**
     * Returns the live backing list, so a later reinitialisation changes what callers already
     * hold.
     */
    override fun getChannelsToShowInWidget(): List<Channel> =
        channelsToShowInWidget

    override fun getVerticalsToShowInWidget(): List<Vertical> =
        verticalsToShowInWidget

    override fun getCurrentVertical(): Vertical? =
        filterPreference?.selectedVertical

    private fun clearAvailableChannels() {
        availableChannels.clear()
    }

    /**
     * Needs both a snapshot and a verticals list; otherwise the previous verticals stay.
     */
    private fun initVerticalsToShow(verticals: List<Vertical>?) {
        if (restaurantAvailableSearchFilters != null && verticals != null) {
            clearVerticalsToShowInWidget()
            addVerticalsToWidget(verticals)
        }
    }

    /**
     * Rebuilds the widget channels from those the snapshot reports in its filters. It also nulls
     * the refine channel and promotion lists so their getters rebuild them. Without a snapshot or
     * channels nothing changes.
     */
    private fun initRestaurantChannelsToShow(channels: List<Channel>?) {
        if (restaurantAvailableSearchFilters != null && channels != null) {
            clearChannelsToShowInWidget()
            channelsToShowInFilters = null
            promotionsToShowInFilters = null
            for (restaurantChannel in channels) {
                if (shouldShowChannel(restaurantChannel)) {
                    addChannelToShowInWidget(restaurantChannel)
                }
            }
        }
    }

    /**
     * Unlike the widget list, membership here depends only on isFilterVisible. The enabled state
     * comes from the snapshot in getChannelForRefine.
     */
    private fun initRestaurantChannelsToShowInFilter(channels: List<Channel>?) {
        if (restaurantAvailableSearchFilters != null && channels != null) {
            clearAvailableChannels()
            for (restaurantChannel in channels) {
                if (shouldShowChannelInFilter(restaurantChannel)) {
                    addAvailableChannel(restaurantChannel)
                }
            }
        }
    }

    override fun shouldShowChannel(channel: Channel): Boolean =
        restaurantAvailableSearchFilters?.channelIsInFilters(channel) ?: false

    /**
     * Marks as selected every available channel that equals one saved in the preference, using
     * ChannelForRefine equality. This method only sets flags and never clears them.
     */
    override fun getAvailableChannels(): MutableList<ChannelForRefine> {
        filterPreference!!.getSelectedFilterableChannels().forEach { channelSelected ->
            availableChannels.forEach { channel ->
                if (channel == channelSelected) {
                    channel.isSelected = true
                }
            }
        }
        return availableChannels
    }

    private fun addAvailableChannel(restaurantChannel: Channel) {
        val wrapper = getChannelForRefine(restaurantChannel)

        availableChannels.add(wrapper)
    }

    /**
     * Position sets the background: index 0 gets "top", the last index gets "bottom", and the rest
     * get "middle". With a single option, index 0 matches first, so it gets "top". Keys are read
     * at the same index, so sortingOptionsKeys must be at least as long as sortingOptionsArray.
     */
    private fun initSortingOptions(sortingConfiguration: SortingConfiguration) {
        clearSortingOrdersToShowInFilters()
        for (i in sortingConfiguration.sortingOptionsArray.indices) {
            val so = when (i) {
                0 -> SortingOption(
                    sortingConfiguration.sortingOptionsArray[i],
                    false,
                    "top",
                    sortingConfiguration.sortingOptionsKeys[i]
                )
                sortingConfiguration.sortingOptionsArray.size - 1 -> SortingOption(
                    sortingConfiguration.sortingOptionsArray[i],
                    false,
                    "bottom",
                    sortingConfiguration.sortingOptionsKeys[i]
                )
                else -> SortingOption(
                    sortingConfiguration.sortingOptionsArray[i],
                    false,
                    "middle",
                    sortingConfiguration.sortingOptionsKeys[i]
                )
            }
            // addSortingOption can drop the closest-order option, so the final list can be shorter
            // than the array.
            addSortingOption(so, sortingConfiguration)
        }
        setUpDefaultSortOption()
    }

    /**
     * Uses the first option when the preference has no sort, and throws if the list is empty.
     * Otherwise it re-applies the saved sort.
     */
    private fun setUpDefaultSortOption() {
        if (filterPreference!!.getSelectedSort() == null) {
            setSelectedSortingOption(sortingOptionsToShowInFilters!![0])
        } else {
            setSelectedSortingOption(filterPreference!!.getSelectedSort())
        }
    }

    override fun setSelectedSortingOption(selectedSortingOption: SortingOption?) {
        filterPreference!!.setSelectedSortingOption(selectedSortingOption)
    }

    private fun clearSortingOrdersToShowInFilters() {
        sortingOptionsToShowInFilters!!.clear()
    }

    override fun setSelectedPaymentMethod(paymentMethod: List<PaymentMethodForRefine>) {
        filterPreference!!.setSelectedPaymentMethods(paymentMethod)
    }

    /**
     * Filters the snapshot's online method ids through SpreedlyUtils, then removes the first and
     * last characters of the result's string form. Example: a list that prints as "[3, 7]" becomes
     * "3, 7".
     */
    override fun getAllAvailablePaymentMethodsIdList(): String {
        val paymentMethodsOnlineIds = restaurantAvailableSearchFilters!!.getAvailableOnlinePaymentMethodsIdList()
        val listWithoutSpreedly = SpreedlyUtils.filterSpreedlyOnlinePayment_2(paymentMethodsOnlineIds)
        return getAvailableOnlinePaymentMethodsWithoutBrackets(listWithoutSpreedly.toString())
    }

    override fun setUpAllAvailablePaymentMethods() {
        filterPreference!!.setAllOnlinePaymentMethodsAvailable(getAllAvailablePaymentMethodsIdList())
    }

    /**
     * The input needs at least two characters; a shorter string makes substring throw.
     */
    private fun getAvailableOnlinePaymentMethodsWithoutBrackets(availablePaymentMethods: String): String {
        return availablePaymentMethods.substring(1, availablePaymentMethods.length - 1)
    }

    override fun resetFilterPrice() {
        filterPreference?.resetFilterPrice()
    }

    /**
     * Built from the widget channels on first use and reused until initRestaurantChannelsToShow
     * sets it back to null.
     */
    override fun getChannelsToShowInFilters(): List<ChannelForRefine> {
        if (channelsToShowInFilters == null) {
            buildChannelsAndPromotions()
        }
        return channelsToShowInFilters as ArrayList<ChannelForRefine>
    }

    override fun getPromotionsToShowInFilters(): List<ChannelForRefine> {
        if (promotionsToShowInFilters == null) {
            buildChannelsAndPromotions()
        }
        return promotionsToShowInFilters as ArrayList<ChannelForRefine>
    }

    /**
     * Filters the output of getPaymentMethodSorted by isOnline, so this call also re-sorts the
     * list and re-marks selections.
     */
    override fun getOnlinePaymentMethods(): MutableList<PaymentMethodForRefine> {
        val paymentMethodSortedList = getPaymentMethodSorted()
        val onlineMethods = ArrayList<PaymentMethodForRefine>()

        for (paymentMethod in paymentMethodSortedList) {
            if (paymentMethod.isOnline) {
                onlineMethods.add(paymentMethod)
            }
        }

        return onlineMethods
    }

    /**
     * Sorts the stored list in place by descriptionES. It then builds a new list: an online header
     * with its methods, then a not-online header with its methods, skipping any empty group.
     * Example: online A and B with offline C give [online header, A top, B bottom, not-online
     * header, C alone]. Selection flags are then restored from the preference.
     */
    override fun getPaymentMethodSorted(): MutableList<PaymentMethodForRefine> {
        paymentMethodsToShowInFilters!!.sortWith { a, b ->
            a.descriptionES.compareTo(b.descriptionES)
        }
        val sortedListOfChannels = ArrayList<PaymentMethodForRefine>()

        var totalOfOnline = 0
        var totalOfNotOnline = 0

        for (paymentMethod in paymentMethodsToShowInFilters!!) {
            if (paymentMethod.isOnline) {
                totalOfOnline++
            } else {
                totalOfNotOnline++
            }
        }

        if (totalOfOnline > 0) {
            addPaymentMethdosSortedToShowInFilters(sortedListOfChannels, totalOfOnline, true)
        }
        if (totalOfNotOnline > 0) {
            addPaymentMethdosSortedToShowInFilters(sortedListOfChannels, totalOfNotOnline, false)
        }

        setSelectedPaymentMethodIntoPaymentMethodsToShowInFilters(sortedListOfChannels)

        return sortedListOfChannels
    }

    /**
     * Adds a header row, then every stored method of the requested kind in the current order.
     * quantity is the group size: a group of one gets "alone"; otherwise the first gets "top", the
     * last "bottom" and the others "middle". The selected flag of each method added is cleared
     * here.
     */
    private fun addPaymentMethdosSortedToShowInFilters(
        paymentsRefine: MutableList<PaymentMethodForRefine>,
        quantity: Int,
        addOnlinePaymentMethods: Boolean
    ) {
        val firstChannel = PaymentMethodForRefine()
        firstChannel.setHeader(true)
        firstChannel.setHeaderType(if (addOnlinePaymentMethods) ONLINE else NOT_ONLINE)

        paymentsRefine.add(firstChannel)

        var i = 0

        for (paymentMethod in paymentMethodsToShowInFilters!!) {
            if (paymentMethod.isOnline == addOnlinePaymentMethods) {
                if (quantity == 1) {
                    paymentMethod.setBackground("alone")
                    paymentMethod.setSelected(false)
                } else {
                    if (i == 0) {
                        paymentMethod.setBackground("top")
                        paymentMethod.setSelected(false)
                    } else if (i == quantity - 1) {
                        paymentMethod.setBackground("bottom")
                        paymentMethod.setSelected(false)
                    } else {
                        paymentMethod.setBackground("middle")
                        paymentMethod.setSelected(false)
                    }
                    i++
                }
                paymentsRefine.add(paymentMethod)
            }
        }
    }

    /**
     * Sets selected on each row contained in the preference's selection, using
     * PaymentMethodForRefine equality.
     */
    private fun setSelectedPaymentMethodIntoPaymentMethodsToShowInFilters(paymentsRefineList: List<PaymentMethodForRefine>) {
        val selectedPaymentMethod = filterPreference!!.getSelectedPaymentMethods()
        if (selectedPaymentMethod != null) {
            for (refine in paymentsRefineList) {
                if (selectedPaymentMethod.contains(refine)) {
                    refine.setSelected(true)
                }
            }
        }
    }

    /**
     * Only selected wrappers are saved, so unselected ones drop out of the preference.
     */
    override fun setFilterableChannels(filterableChannels: List<ChannelForRefine>) {
        val channels = ArrayList<ChannelForRefine>()
        for (channel in filterableChannels) {
            if (channel.isSelected) {
                channels.add(channel)
            }
        }
        filterPreference!!.setSelectedChannels(channels)
    }

    override fun setChannelsIds(channelsIds: String) {
        filterPreference?.setChannelsIds(channelsIds)
    }

    override fun setSelectedSearchText(searchText: String) {
        filterPreference?.setSelectedSearchText(searchText)
    }

    override fun resetFilterConfiguration() {
        filterPreference?.let {
            it.resetFilterConfiguration()
        }
    }

    override fun setOnlinePaymentMethodIds(onlinePaymentMethodIds: String) {
        filterPreference?.setOnlinePaymentMethodIds(onlinePaymentMethodIds)
    }

    /**
     * Splits the widget channels by forMarketing: marketing channels become promotions and the
     * rest become channels, both in widget order.
     */
    private fun buildChannelsAndPromotions() {
        channelsToShowInFilters = ArrayList()
        promotionsToShowInFilters = ArrayList()

        for (channel in channelsToShowInWidget) {
            if (channel.forMarketing) {
                addPromotionToShowInNewFilter(channel)
            } else {
                addChannelToShowInNewFilter(channel)
            }
        }
    }

    private fun getChannelForRefine(restaurantChannel: Channel): ChannelForRefine {
        val wrapper =
            ChannelForRefine(restaurantChannel.id, restaurantChannel.shortName, restaurantChannel.keyName, restaurantChannel.filterIcon)
        // A wrapper is enabled only when the snapshot lists the channel in its filters.
        wrapper.isEnabled = restaurantAvailableSearchFilters!!.channelIsInFilters(restaurantChannel)
        return wrapper
    }

    private fun addPromotionToShowInNewFilter(restaurantChannel: Channel) {
        val wrapper = getChannelForRefine(restaurantChannel)
        promotionsToShowInFilters!!.add(wrapper)
    }

    private fun addChannelToShowInNewFilter(restaurantChannel: Channel) {
        val wrapper = getChannelForRefine(restaurantChannel)
        channelsToShowInFilters!!.add(wrapper)
    }

    private fun shouldShowChannelInFilter(channel: Channel): Boolean {
        return channel.isFilterVisible
    }

    private fun addChannelToShowInWidget(restaurantChannel: Channel) {
        channelsToShowInWidget.add(restaurantChannel)
    }

    fun addVerticalsToWidget(verticals: List<Vertical>) {
        // Hands the output list, the candidate verticals and the preference's business type to the
        // snapshot. Throws without a snapshot or a preference.
        restaurantAvailableSearchFilters!!.verticalInFilters(verticalsToShowInWidget, verticals, filterPreference!!.businessType)
    }

    /**
     * Copies the description, online flag, restaurant total and id, widened to Long, from the
     * snapshot summary.
     */
    private fun addPaymentMethodToShowInFilter(paymentMethodSummary: RestaurantAvailableSearchFilters.PaymentMethodSummary) {
        val paymentMethod = PaymentMethodForRefine()
        paymentMethod.setDescriptionES(paymentMethodSummary.descriptionES)
        paymentMethod.setOnline(paymentMethodSummary.isOnline)
        paymentMethod.setTotalRestaurantsInvolved(paymentMethodSummary.getTotal())
        paymentMethod.setPaymentMethodId(paymentMethodSummary.getId().toLong())
        paymentMethodsToShowInFilters!!.add(paymentMethod)
    }

    private fun initPaymentMethodsToShowInFilter() {
        clearPaymentMethodsToShowInFilters()
        for (paymentMethodSummary in restaurantAvailableSearchFilters!!.getPaymentMethods()) {
            addPaymentMethodToShowInFilter(paymentMethodSummary)
        }
    }

    private fun clearPaymentMethodsToShowInFilters() {
        paymentMethodsToShowInFilters!!.clear()
    }

    /**
     * The option named recomendedString is marked selected. The option named orderClosetString is
     * kept only when search by area is disabled, and every other option is always added.
     */
    private fun addSortingOption(sortingOption: SortingOption, sortingConfiguration: SortingConfiguration) {
        if (sortingOption.name == sortingConfiguration.recomendedString) {
            sortingOption.isSelected = true
        }
        if (sortingOption.name == sortingConfiguration.orderClosetString) {
            if (!sortingConfiguration.isSearchByAreaEnabled) {
                sortingOptionsToShowInFilters!!.add(sortingOption)
            }
        } else {
            sortingOptionsToShowInFilters!!.add(sortingOption)
        }
    }

    /**
     * Returns the live list, cast without checking, rather than a copy.
     */
    override fun sortingOptionsToShowInFilters(): List<SortingOption> =
        sortingOptionsToShowInFilters as List<SortingOption>

    /**
     * Matches on slug, not key name. first throws NoSuchElementException when no widget channel
     * has that slug.
     */
    override fun getShopChannelByKeyName(channel: String): Channel {
        return getChannelsToShowInWidget().first { it.slug == channel }
    }

    companion object {
        const val ONLINE_PAYMENTS_CHANNEL_FILTER = "online_payment"
        const val ONLINE = "online"
        const val NOT_ONLINE = "not-online"
    }
}
