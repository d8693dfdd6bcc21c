/*
 * Turns a ShopListDataEntity into the ordered, mixed list of cell models that a shop-list screen
 * renders. Each public get…List builder resets the shared extras converter's index, creates a
 * fresh ArrayList, and appends sections in a fixed order. The sections come from
 * ShopListExtrasConverter, ShopConverter, BusinessCategoriesConverter and SwimLaneDataManager.
 * Whether a section appears depends on white-label switches read from configuration, feature flags
 * from the two support-flag managers, and fields of the data entity. Shop lists are de-duplicated
 * before conversion, so a repeated shop yields one card.
 */
package com.renretix.shoplist.converter

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.home.helper.SwimLaneDataManager
import com.renretix.home.ui.component.cuisines.CuisinesUiModel
import com.renretix.home.ui.component.empty.EmptySearchUiModel
import com.renretix.home.ui.component.featureproduct.FeatureProductSwimLaneUiModel
import com.renretix.home.ui.component.renderer.DividerViewModel
import com.renretix.launcher.businesslogic.entities.fwf.LauncherFlags
import com.renretix.launcher.businesslogic.managers.LauncherSupportFlagManager
import com.renretix.models.extensions.empty
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.RepeatOrderBasicInfo
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.Swimlane
import com.renretix.orderstatus.utils.helper.OrderStatusFlagState
import com.renretix.orderstatus.view.uimodels.OrderCarouselUiModel
import com.renretix.servicecore.repositories.ConfigurationRepository
import com.renretix.shoplist.businesslogic.entities.ShopListFlags
import com.renretix.shoplist.businesslogic.managers.ShopListSupportFlagManager
import com.renretix.shoplist.cells.filterhelp.FilterHelpModel
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderViewModel
import com.renretix.shoplist.ui.vo.ShopListDataVo
import com.renretix.shoplist.ui.vo.VerticalUIModel
import com.renretix.shoplist.view.uimodels.PickUpCardUiModel
import com.renretix.shoplist.view.uimodels.infocard.InfoCardUiModel
import java.util.LinkedHashSet
import javax.inject.Inject
import org.koin.core.KoinComponent

@Deprecated("move to home module")

class ShopListConverter @Inject constructor(
    private val shopConverter: ShopConverter,
    private val shopListExtrasConverter: ShopListExtrasConverter,
    private val businessCategoriesConverter: BusinessCategoriesConverter,
    private val session: Session
) : KoinComponent {
    /**
     * These collaborators are fetched from Koin's root scope on first use rather than injected, so
     * a missing binding fails at first access instead of at construction.
     */
    private val swimLaneDataManager: SwimLaneDataManager by lazy { getKoin().rootScope.get<SwimLaneDataManager>() }
    private val shopListSupportFlagManager: ShopListSupportFlagManager by lazy { getKoin().rootScope.get<ShopListSupportFlagManager>() }
    private val locationDataRepository: LocationDataRepository by lazy { getKoin().rootScope.get<LocationDataRepository>() }
    private val configurationRepository: ConfigurationRepository by lazy { getKoin().rootScope.get<ConfigurationRepository>() }
    private val launcherSupportFlagManager: LauncherSupportFlagManager by lazy { getKoin().rootScope.get<LauncherSupportFlagManager>() }

    /**
     * The five white-label switches are read once, when the instance is built, and so force the
     * lazy configurationRepository lookup during construction. A configuration change afterwards
     * is not seen by this instance.
     */
    private val filtersWhitelabel =
        configurationRepository.enabled("filters")
    private val featuredProductsWhitelabel =
        configurationRepository.enabled("featuredProduct")
    private val repeatOrderWhitelabel =
        configurationRepository.enabled("repeatOrder")
    private val swimLanesWhitelabel =
        configurationRepository.enabled("swimlanes")
    private val orderStatusWhitelabel =
        configurationRepository.enabled("orderStatus")

    /**
     * The add overloads are chosen at compile time from the argument's static type, so a value
     * typed as Any always reaches the generic overload even if its runtime class is more specific.
     */
    private fun add(uiModelCollection: ArrayList<Any>, ui: CuisinesUiModel) {
        shopListExtrasConverter.addCuisine(uiModelCollection, ui)
    }

    private fun add(uiModelCollection: ArrayList<Any>, ui: FeatureProductSwimLaneUiModel) {
        shopListExtrasConverter.addSwimLaneFeatureNewVertical(uiModelCollection, ui)
    }

    private fun add(uiModelCollection: ArrayList<Any>, ui: Any) {
        shopListExtrasConverter.add(uiModelCollection, ui)
    }

    private fun addButtonGotoRestaurant(
        listToModify: ArrayList<Any>,
        showButtonGotoRestaurant: Boolean,
        countRestaurant: Int
    ) {
        shopListExtrasConverter.addButtonGotoRestaurant(
            listToModify,
            showButtonGotoRestaurant,
            countRestaurant
        )
    }

    /**
     * Inside the if branch `it` is smart-cast to CuisinesUiModel, so that branch calls the cuisine
     * overload. The else branch calls the Any overload. Elements keep their input order.
     */
    private fun addCuisines(
        uiModelCollection: ArrayList<Any>,
        collectionData: List<Any>
    ) {
        collectionData.forEach {
            if (it is CuisinesUiModel) {
                add(uiModelCollection, it)
            } else {
                add(uiModelCollection, it)
            }
        }
    }

    private fun addDivider(listToModify: ArrayList<Any>) {
        shopListExtrasConverter.addDivider(listToModify)
    }

    private fun addOpenCloseHeaders(
        listToModify: ArrayList<Any>,
        restaurantViewModels: ArrayList<InfoCardUiModel>,
        categoryName: String = String.empty(),
        shouldShowButton: Boolean = false,
        dataModel: ShopListDataEntity
    ) {
        shopListExtrasConverter.addOpenClosedHeaders(
            listToModify,
            restaurantViewModels,
            categoryName,
            shouldShowButton,
            dataModel
        )
    }

    /**
     * Nothing is added unless orderStatus is enabled and at least one order is in progress. The
     * carousel also needs both OrderStatusFlagState switches. The divider does not depend on them:
     * with 2 orders in progress and the cards switch off, only a divider is appended.
     */
    private fun addOrderStatus(listToModify: ArrayList<Any>, totalOrderInProgress: Int) {
        if (orderStatusWhitelabel && totalOrderInProgress > 0) {
            if (OrderStatusFlagState.isOrderStatusModuleEnabled && OrderStatusFlagState.isOrderStatusCardsEnabled) {
                add(listToModify, OrderCarouselUiModel())
            }
            addDivider(listToModify)
        }
    }

    /**
     * Repeat orders appear only when the REST_HOME_PLACE_ORDERED launcher flag is off, the
     * white-label switch is on, and the list is non-null and non-empty. The divider is added only
     * together with them.
     */
    private fun addRepeatableOrders(
        listToModify: ArrayList<Any>,
        repeatableOrders: List<RepeatOrderBasicInfo>?
    ) {
        val enable =
            launcherSupportFlagManager.isEnable(LauncherFlags.REST_HOME_PLACE_ORDERED.value)
        if (repeatOrderWhitelabel && !enable && repeatableOrders != null && repeatableOrders.isNotEmpty()) {
            shopListExtrasConverter.addRepeatableOrders(listToModify, repeatableOrders)
            addDivider(listToModify)
        }
    }

    /**
     * The filters white-label switch is passed along, so the extras converter decides how the bar
     * reacts when filters are disabled.
     */
    private fun addSearchFiltersBar(
        listToModify: ArrayList<Any>,
        selectedRefineOptions: Int,
        vertical: Vertical?
    ) {
        shopListExtrasConverter.addSearchFiltersBarCell(
            listToModify,
            selectedRefineOptions,
            vertical,
            filtersWhitelabel
        )
    }

    private fun addSearchHeaders(
        listToModify: ArrayList<Any>,
        restaurantViewModels: ArrayList<InfoCardUiModel>,
        vertical: VerticalUIModel,
        dataModel: ShopListDataEntity
    ) {
        shopListExtrasConverter.addSearchHeaders(
            listToModify,
            restaurantViewModels,
            vertical,
            dataModel.shopsQuantity,
            dataModel.quantityFilterApplied
        )
    }

    /**
     * A null or empty swimlane list in the setting adds nothing.
     */
    private fun addSwimLanes(
        listToModify: ArrayList<Any>,
        swimLaneSetting: SwimLaneSetting,
        dataModel: ShopListDataEntity
    ) {
        if (!swimLaneSetting.swimLanes.isNullOrEmpty()) {
            shopListExtrasConverter.addSwimLaneCell(listToModify, swimLaneSetting, dataModel)
        }
    }

    /**
     * Only called for the no-results screen. A null or empty swimlane list adds nothing. Both
     * white-label switches are forwarded together with the flag values from the entity.
     */
    private fun addSwimLanesEmptyResult(
        listToModify: ArrayList<Any>,
        swimLanes: List<Swimlane>?,
        vertical: Vertical?,
        currency: String,
        countryCode: String,
        channels: List<Channel>,
        hasNotCategorySelected: Boolean,
        featuredProductsNewLayout: Boolean,
        fwfLastPartners: Boolean
    ) {
        if (!swimLanes.isNullOrEmpty()) {
            shopListExtrasConverter.addSwimlaneCellEmptyResult(
                listToModify,
                swimLanes,
                countryCode,
                vertical,
                currency,
                channels,
                hasNotCategorySelected,
                swimLanesWhitelabel,
                featuredProductsWhitelabel,
                featuredProductsNewLayout,
                fwfLastPartners
            )
        }
    }

    /**
     * Every element goes through the Any overload of add, whatever its runtime type.
     */
    private fun addUiModelCollection(
        uiModelCollection: ArrayList<Any>,
        collectionData: List<Any>
    ) {
        collectionData.forEach {
            add(uiModelCollection, it)
        }
    }

    private fun addVerticalHeader(listToModify: ArrayList<Any>, vertical: Vertical) {
        shopListExtrasConverter.addVerticalHeader(listToModify, vertical)
    }

    /**
     * Reads the filter preference twice through nullable calls. A missing manager or preference
     * gives the empty string as category name. The items are the entity's shop list with
     * duplicates removed.
     */
    private fun buildCategoryData(dataModel: ShopListDataEntity): CategoryData {
        val hasNotCategorySelected =
            !dataModel.shopFiltersManager?.getFilterPreference()?.hasSelectedCategoryWithName().toNotNullable()
        val categoryName: String =
            dataModel.shopFiltersManager?.getFilterPreference()?.selectedCategoryName ?: ""
        val itemsToReturn = removeRepeatedItems(dataModel.shopList)
        return CategoryData(categoryName, itemsToReturn, hasNotCategorySelected)
    }

    private fun getCurrency(): String {
        return locationDataRepository.currency
    }

    /**
     * Shops are de-duplicated, then converted with the session's user-hash state, the current
     * currency and the "shop_list" origin label.
     */
    private fun mapShopOfListUiModel(dataModel: ShopListDataEntity): ArrayList<InfoCardUiModel> {
        val shopList = removeRepeatedItems(dataModel.shopList)
        return shopConverter.convert(
            shopList,
            session.hasUserHash(),
            getCurrency(),
            "shop_list",
            dataModel.channels
        )
    }

    /**
     * Inserts the header at index 0, so it goes before anything already in the list rather than
     * after it.
     */
    private fun populateCategorizedSearchLayout(
        fullList: ArrayList<Any>,
        dataModel: ShopListDataEntity
    ) {
        fullList.add(
            0, ShopsHeaderViewModel(
                dataModel.verticalUIModel, dataModel.shopsQuantity, String.empty(), false,
                true, dataModel.quantityFilterApplied, false
            )
        )
    }

    /**
     * Header first, then a single model for the whole shop grid built by the business-categories
     * converter.
     */
    private fun populateResultWithGridOfShop(
        fullList: ArrayList<Any>,
        dataModel: ShopListDataEntity
    ) {
        populateCategorizedSearchLayout(fullList, dataModel)
        fullList.add(businessCategoriesConverter.getShopUiModel(dataModel))
    }

    /**
     * When verticalUIModel is null nothing is added, and the shop conversion is skipped too.
     */
    private fun populateResultWithListOfShop(
        fullList: ArrayList<Any>,
        dataModel: ShopListDataEntity
    ) {
        if (dataModel.verticalUIModel != null) {
            val listOfShops = mapShopOfListUiModel(dataModel)
            addSearchHeaders(fullList, listOfShops, dataModel.verticalUIModel!!, dataModel)
        }
    }

    /**
     * Only runs for the categorized layout. The first callback appends cuisines and then the shop
     * cells. If the converter invokes the second callback, it empties the whole collection, which
     * removes the headers, filter bar and swimlanes added earlier by the caller.
     */
    private fun populateWithCategorizedShops(
        uiModelCollection: ArrayList<Any>,
        dataModel: ShopListDataEntity,
        items: MutableList<Shop>
    ) {
        if (dataModel.showCategorizedLayout) {
            val shopListDataVo = ShopListDataVo(items, dataModel.businessCategories)
            dataModel.vertical?.let {
                shopListDataVo.vertical = it
            }
            shopListDataVo.enablePaymentMethodInfoCard =
                dataModel.enablePaymentMethodInfoCard
            businessCategoriesConverter.getCategoriesAndShop(shopListDataVo,
                { cuisines, shopsData ->
                    addCuisines(uiModelCollection, cuisines)
                    addUiModelCollection(uiModelCollection, shopsData)
                }, {
                    uiModelCollection.clear()
                })
        }
    }

    /**
     * Inserts at zero-based index 14 (the 15th slot) only when the list already holds more than 14
     * items. For example, 20 items become 21 with the help cell at index 14, while 14 items get
     * nothing. A null list or populate=false also adds nothing.
     */
    private fun populateWithCellFilterHelp(
        fullList: ArrayList<Any>?,
        populate: Boolean = true
    ) {
        if (populate) {
            val model = FilterHelpModel()
            fullList?.takeIf { it.size > POSITION_FIFTEEN }?.add(POSITION_FIFTEEN, model)
        }
    }

    /**
     * The swimlane lookup always runs. Its results are added only when the entity enables the
     * new-vertical featured products and at least one lane comes back. Each lane is followed by
     * its own divider, so 3 lanes add 6 entries.
     */
    private fun populateWithFeatureProductNewVerticals(
        uiModelCollection: ArrayList<Any>,
        dataModel: ShopListDataEntity
    ) {
        val featureSwimLanes =
            swimLaneDataManager.getSwimLaneOfFeatureProduct(
                dataModel.swimLanes,
                dataModel.vertical,
                featuredProductsWhitelabel,
                dataModel.featureProductNewLayout,
                getCurrency(),
                locationDataRepository.countryCode ?: ""
            )
        if (dataModel.enableFeatureProductNewVertical && featureSwimLanes.isNotEmpty()) {
            for (swimlane in featureSwimLanes) {
                add(uiModelCollection, swimlane)
                addDivider(uiModelCollection)
            }
        }
    }

    /**
     * Main cuisines are requested only when SHOP_LIST_MAIN_CUISINES is on and no category is
     * selected. The header button is the inverse: it is shown only when a named category is
     * selected, and that category's name is passed alongside.
     */
    private fun populateWithOpenCloseHeaders(
        fullList: ArrayList<Any>,
        dataModel: ShopListDataEntity,
        categoryData: CategoryData,
        populate: Boolean
    ) {
        if (populate) {
            val mainCuisineFlag =
                shopListSupportFlagManager.isEnable(ShopListFlags.SHOP_LIST_MAIN_CUISINES)
            val isAnyCategorySelected = categoryData.hasNotCategorySelected
            val withMainCuisines = mainCuisineFlag && isAnyCategorySelected

            addOpenCloseHeaders(
                fullList,
                shopConverter.convert(
                    removeRepeatedItems(categoryData.items),
                    session.hasUserHash(),
                    getCurrency(),
                    "shop_list",
                    dataModel.channels,
                    withMainCuisines
                ),
                categoryData.categoryName,
                !categoryData.hasNotCategorySelected,
                dataModel
            )
        }
    }

    /**
     * The pick-up card needs the caller's withPickUp, the PICKUP flag and the no-filters condition
     * all to be true. The card and its divider are added together or not at all.
     */
    private fun populateWithPickUpCard(
        fullList: ArrayList<Any>,
        withPickUp: Boolean,
        withoutFilters: Boolean
    ) {
        val pickUpEnabled = shopListSupportFlagManager.isEnable(ShopListFlags.PICKUP)
        if (withPickUp &&
            pickUpEnabled &&
            withoutFilters
        ) {
            add(fullList, PickUpCardUiModel())
            addDivider(fullList)
        }
    }

    /**
     * Appends exactly three entries in this order: empty-search message, divider, suggested-shops
     * carousel. The shop list is passed as given, without de-duplication.
     */
    private fun populateWithSuggestedResult(
        fullList: ArrayList<Any>,
        shops: List<Shop>?
    ) {
        val carousel = swimLaneDataManager.asSwimLaneShopUiModel(
            shopList = shops
        )
        fullList.add(EmptySearchUiModel())
        fullList.add(DividerViewModel())
        fullList.add(carousel)
    }

    /**
     * The country code here comes from the session, while the no-results and featured-product
     * paths read it from the location repository.
     */
    private fun populateWithSwimLane(
        fullList: ArrayList<Any>,
        dataModel: ShopListDataEntity,
        showCategorizedLayout: Boolean = false
    ) {
        val countryCode = session.returnCountryCode()
        addSwimLanes(
            fullList,
            dataModel.asSwimLaneSetting(
                countryCode,
                getCurrency(),
                swimLanesWhitelabel,
                featuredProductsWhitelabel,
                showCategorizedLayout
            ),
            dataModel
        )
    }

    /**
     * The vertical header appears only in launcher mode and only when a vertical is set.
     */
    private fun populateWithVerticalHeader(
        fullList: ArrayList<Any>,
        dataModel: ShopListDataEntity
    ) {
        if (dataModel.isLauncher) {
            dataModel.vertical?.let {
                addVerticalHeader(fullList, it)
            }
        }
    }

    private fun populateWithVerticalsLauncher(
        listToModify: ArrayList<Any>,
        dataModel: ShopListDataEntity,
        isLogged: Boolean
    ) {
        shopListExtrasConverter.addVerticalsLauncher(
            listToModify,
            dataModel.verticals,
            dataModel.userAlias,
            isLogged,
            dataModel.isCourierRollOut,
            dataModel.isEnableVerticalBottomSheet,
            dataModel.businessTypeToHighlightItem
        )
    }

    // Drops duplicate shops while keeping their original order
    private fun removeRepeatedItems(shopList: List<Shop>?): MutableList<Shop> {
        return shopList?.let {
            val withoutDups = LinkedHashSet(it)
            ArrayList(withoutDups)
        } ?: mutableListOf()
    }

    /**
     * The chain list holds only shop cards: no headers, dividers or extras.
     */
    fun getChainFullList(dataModel: ShopListDataEntity): ArrayList<Any> {
        shopListExtrasConverter.resetExtrasIndex()
        val shops = removeRepeatedItems(dataModel.shopList)
        val uiModels = shopConverter.convert(
            shops,
            session.hasUserHash(),
            getCurrency(),
            "shop_list",
            dataModel.channels
        )
        return ArrayList(uiModels)
    }

    /**
     * Uses the defaults of addOpenCloseHeaders, so there is no category name and no header button.
     */
    fun getChannelsFullViewModelList(dataModel: ShopListDataEntity): ArrayList<Any> {
        shopListExtrasConverter.resetExtrasIndex()
        val fullList = ArrayList<Any>()
        addOpenCloseHeaders(
            fullList,
            shopConverter.convert(
                removeRepeatedItems(dataModel.shopList),
                session.hasUserHash(),
                getCurrency(),
                "shop_list",
                dataModel.channels
            ),
            dataModel = dataModel
        )
        return fullList
    }

    /**
     * Sections are appended in call order: verticals launcher, repeat orders, order status,
     * swimlanes, then the go-to-restaurant button.
     */
    fun getLauncherFullList(dataModel: ShopListDataEntity): ArrayList<Any> {
        shopListExtrasConverter.resetExtrasIndex()
        val fullList = ArrayList<Any>()
        populateWithVerticalsLauncher(fullList, dataModel, session.hasUserHash())
        addRepeatableOrders(fullList, dataModel.repeatableOrders)
        addOrderStatus(fullList, dataModel.orderInProgressList.size)
        populateWithSwimLane(fullList, dataModel, dataModel.showCategorizedLayout)
        addButtonGotoRestaurant(
            fullList,
            dataModel.showButtonGotoRestaurant,
            dataModel.countRestaurant
        )

        return fullList
    }

    /**
     * The open/close shop headers are built only for the non-categorized layout. For the
     * categorized layout the shops come instead from populateWithCategorizedShops at the end,
     * which can also clear the whole list.
     */
    fun getOnlyVerticalFullList(dataModel: ShopListDataEntity): ArrayList<Any> {
        shopListExtrasConverter.resetExtrasIndex()
        val fullList = ArrayList<Any>()
        val categoryData = buildCategoryData(dataModel)
        populateWithOpenCloseHeaders(
            fullList,
            dataModel,
            categoryData,
            !dataModel.showCategorizedLayout
        )
        populateWithVerticalHeader(fullList, dataModel)
        // A null filters manager counts as zero selected refine options.
        addSearchFiltersBar(
            fullList,
            dataModel.shopFiltersManager?.getSelectedQuantity() ?: 0,
            dataModel.vertical
        )
        addRepeatableOrders(fullList, dataModel.repeatableOrders)
        addOrderStatus(fullList, dataModel.orderInProgressList.size)
        populateWithSwimLane(fullList, dataModel, dataModel.showCategorizedLayout)
        populateWithFeatureProductNewVerticals(fullList, dataModel)
        populateWithCategorizedShops(
            uiModelCollection = fullList,
            dataModel = dataModel,
            items = categoryData.items
        )
        return fullList
    }

    /**
     * The categorized flag picks one of two mutually exclusive layouts: a header plus grid, or a
     * header plus list.
     */
    fun getSearchFullUiModelList(dataModel: ShopListDataEntity): ArrayList<Any> {
        shopListExtrasConverter.resetExtrasIndex()
        val fullList = ArrayList<Any>()
        if (dataModel.showCategorizedLayout) {
            populateResultWithGridOfShop(fullList, dataModel)
        } else {
            populateResultWithListOfShop(fullList, dataModel)
        }
        return fullList
    }

    /**
     * The result always has three entries, whatever the shop list holds.
     */
    fun getSuggested(dataModel: ShopListDataEntity): ArrayList<Any> {
        shopListExtrasConverter.resetExtrasIndex()
        val fullList = ArrayList<Any>()
        populateWithSuggestedResult(fullList, dataModel.shopList)
        return fullList
    }

    /**
     * Like getOnlyVerticalFullList, except that the launcher-only vertical header and the
     * repeat-order and order-status sections are left out. In their place come the filter-help
     * cell and the pick-up card.
     */
    fun getVerticalFullList(dataModel: ShopListDataEntity): ArrayList<Any> {
        shopListExtrasConverter.resetExtrasIndex()
        val fullList = ArrayList<Any>()
        val categoryData = buildCategoryData(dataModel)

        // Both values reduce to "not categorized and fwfFilterHelp", so the help cell needs the
        // flat layout and the flag.
        val configurationFilterHelp =
            dataModel.showCategorizedLayout.not() && dataModel.fwfFilterHelp
        val populateFilterHelpCell =
            dataModel.showCategorizedLayout.not() && configurationFilterHelp
        populateWithOpenCloseHeaders(
            fullList,
            dataModel,
            categoryData,
            dataModel.showCategorizedLayout.not()
        )
        // Runs straight after the headers, so the index-14 check counts only what the open/close
        // headers added.
        populateWithCellFilterHelp(fullList, populateFilterHelpCell)
        val selectedRefineOptions = dataModel.shopFiltersManager?.getSelectedQuantity() ?: 0
        addSearchFiltersBar(fullList, selectedRefineOptions, dataModel.vertical)
        // True only when no refine option and no category are selected. With 2 filters selected it
        // is false and the pick-up card is skipped.
        val doesNotContainErrors =
            selectedRefineOptions == WITHOUT_FILTER_SELECTED && categoryData.hasNotCategorySelected
        populateWithPickUpCard(fullList, dataModel.withPickUp, doesNotContainErrors)
        populateWithSwimLane(fullList, dataModel, dataModel.showCategorizedLayout)
        populateWithFeatureProductNewVerticals(fullList, dataModel)
        populateWithCategorizedShops(fullList, dataModel, categoryData.items)
        return fullList
    }

    /**
     * The no-results list has only the filter bar and the empty-result swimlanes. No shop cards
     * are built.
     */
    fun getVerticalNotResult(dataModel: ShopListDataEntity): ArrayList<Any> {
        shopListExtrasConverter.resetExtrasIndex()
        val hasSelectedCategory = dataModel.shopFiltersManager?.getFilterPreference()?.hasSelectedCategoryWithName()
        val checkCategorySelection = !hasSelectedCategory.toNotNullable()
        val uiModelCollection = ArrayList<Any>()
        addSearchFiltersBar(
            uiModelCollection,
            dataModel.shopFiltersManager?.getSelectedQuantity() ?: 0,
            dataModel.vertical
        )
        addSwimLanesEmptyResult(
            uiModelCollection,
            dataModel.swimLanes,
            dataModel.vertical,
            getCurrency(),
            locationDataRepository.countryCode ?: "",
            dataModel.channels,
            checkCategorySelection,
            dataModel.featureProductNewLayout,
            dataModel.fwfLastPartner
        )
        return uiModelCollection
    }

    /**
     * The items are already de-duplicated. hasNotCategorySelected is true when no named category
     * is selected.
     */
    private data class CategoryData(
        val categoryName: String,
        val items: MutableList<Shop>,
        val hasNotCategorySelected: Boolean
    )

    companion object {
        /**
         * Zero-based index, so the value 14 addresses the fifteenth position.
         */
        private const val POSITION_FIFTEEN = 14
        /**
         * Count of selected refine options that means no filter is active.
         */
        private const val WITHOUT_FILTER_SELECTED = 0
    }
}
