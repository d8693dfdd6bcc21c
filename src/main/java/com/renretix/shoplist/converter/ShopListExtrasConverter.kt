/*
 * Builds the heterogeneous list of UI models for a shop list or launcher screen: search bars,
 * vertical pickers, swimlanes of partners, cuisines and products, dividers, empty-result cells and
 * open-shops headers. Every extra goes through add, which inserts at a running cursor and moves it
 * forward, so extras stack in call order ahead of whatever the list already held. Swimlane cells
 * are chosen per swimlane from its type, whitelabel settings and feature flags read through
 * Koin-resolved managers. The cursor is shared state across calls, so resetExtrasIndex must run
 * before a fresh list is built on the same instance.
 */
package com.renretix.shoplist.converter

import android.content.Context

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.home.extension.asNewNetworkModel
import com.renretix.home.helper.SwimLaneDataManager
import com.renretix.home.ui.component.cuisines.CuisinesUiModel
import com.renretix.home.ui.component.featureproduct.FeatureProductSwimLaneUiModel
import com.renretix.home.ui.component.featureproduct.ncr.uimodels.FeaturedProductUIModel
import com.renretix.home.ui.component.featureproduct.ncr.uimodels.SwimlaneProductUIModel
import com.renretix.home.ui.component.renderer.ButtonGotoRestaurantViewModel
import com.renretix.home.ui.component.renderer.DividerViewModel
import com.renretix.home.ui.component.renderer.EmptyResultViewModel
import com.renretix.home.ui.component.search.SearchLauncherUiModel
import com.renretix.home.ui.component.verticals.VerticalsUiModel
import com.renretix.home.ui.component.verticals.asUiModels
import com.renretix.home.ui.component.verticaltitle.VerticalTitleViewModel
import com.renretix.launcher.businesslogic.entities.fwf.LauncherFlags
import com.renretix.launcher.businesslogic.managers.LauncherSupportFlagManager
import com.renretix.launcher.extensions.isClassicsPartner
import com.renretix.launcher.view.support.SwimLaneUiMapper
import com.renretix.home.model.SwimlaneExtraData
import com.renretix.models.enums.SwimlaneViewModelType
import com.renretix.models.extensions.empty
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.filter.shops.VerticalType
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.RepeatOrderBasicInfo
import com.renretix.models.models.shopping.shop.Swimlane
import com.renretix.models.models.utils.BusinessType
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.shoplist.R
import com.renretix.shoplist.businesslogic.entities.ShopListFlags
import com.renretix.shoplist.businesslogic.managers.ShopListSupportFlagManager
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderViewModel
import com.renretix.shoplist.cells.swimlane.SwimlaneViewModel
import com.renretix.shoplist.ui.presenter.swimlanesManager.SwimlaneHelper
import com.renretix.shoplist.ui.presenter.swimlanesManager.SwimlanesEnumCode
import com.renretix.shoplist.ui.vo.VerticalUIModel
import com.renretix.shoplist.view.uimodels.SearchFiltersBarUiModel
import com.renretix.shoplist.view.uimodels.infocard.InfoCardUiModel

import javax.inject.Inject

import org.koin.core.KoinComponent

@Deprecated(message = "move to home module")
class ShopListExtrasConverter @Inject constructor(
    private val context: Context,
) : KoinComponent {

    /**
     * Read once at construction; the four managers below are looked up in this scope lazily, on
     * their first use.
     */
    private val rootScope = getKoin().rootScope

    private val swimLaneDataManager: SwimLaneDataManager by lazy { rootScope.get() }
    private val swimLaneUiMapper: SwimLaneUiMapper by lazy { rootScope.get() }
    private val launcherSupportFlagManager: LauncherSupportFlagManager by lazy { rootScope.get() }
    private val shopListSupportFlagManager: ShopListSupportFlagManager by lazy { rootScope.get() }

    /**
     * Insertion cursor shared by every add call and used as the default tracking position; it only
     * grows until resetExtrasIndex sets it back to 0.
     */
    private var lastExtraAddedIndex = 0

    /**
     * The position default is read when the call is made, so it is the slot the new cell is about
     * to take.
     */
    private fun addAnyProductsCell(
        listToModify: ArrayList<Any>,
        swimLane: Swimlane,
        countryCode: String,
        vertical: Vertical?,
        currencySymbol: String,
        channels: List<Channel>,
        enableProductList: Boolean,
        position: Int = lastExtraAddedIndex,
    ) {
        // Building the model is left to the data manager; this method only places its result at
        // the cursor.
        add(listToModify, swimLaneDataManager.asAffordableProductUiModel(swimLane, countryCode, vertical, currencySymbol, channels, position, enableProductList))
    }

    /**
     * Swimlanes without items add nothing, but callers still add their divider afterwards, so an
     * empty categories swimlane leaves a lone divider. hasNotCategorySelected is accepted and not
     * read.
     */
    private fun addCuisines(listToModify: ArrayList<Any>, swimlane: Swimlane, hasNotCategorySelected: Boolean) {
        if (swimlane.items.isEmpty()) return
        add(
            listToModify,
            SwimlaneViewModel(
                swimlane.code,
                swimlane.name,
                swimlane.description,
                swimlane.items,
                swimlane.total > swimlane.count,
                swimlane.isFemale,
                SwimlaneViewModelType.CATEGORIES,
                TrackingSwimlane(swimlane, lastExtraAddedIndex),
                MIN_WITH_GRID,
            ),
        )
    }

    /**
     * With no vertical, the name comes from Vertical.fakeVertical.
     */
    private fun addEmptyResult(listToModify: ArrayList<Any>, vertical: Vertical?) {
        add(listToModify, EmptyResultViewModel((vertical ?: Vertical.fakeVertical).name))
    }

    /**
     * Builds a featured-products swimlane that keeps only items of type FeaturedProduct. View all
     * is on when the swimlane reports more items in total than it carries, e.g. total 12 and count
     * 10 gives true, while 10 and 10 gives false.
     */
    private fun addFeatureProductsCell(
        listToModify: ArrayList<Any>,
        swimLane: Swimlane,
        countryCode: String,
        vertical: Vertical?,
        currencySymbol: String,
        channels: List<Channel>,
        position: Int = lastExtraAddedIndex,
    ) {
        // Items of any other type are dropped here.
        val uiModel = swimLane.items.filterIsInstance<FeaturedProduct>()
        val isSwimLaneGetViewAll = swimLane.total > swimLane.count
        val featuredProduct = SwimlaneProductUIModel.Builder(
            trackingData = TrackingSwimlane(swimLane, position),
            countryCode = countryCode,
            currencySymbol = currencySymbol,
        ).withCode(swimLane.code)
            .withViewAll(isSwimLaneGetViewAll)
            .withModelUIRender(FeaturedProductUIModel(uiModel))
            .withTitle(swimLane.name)
            .withFemale(swimLane.isFemale)
            .withDescription(swimLane.description)
            .withVertical(vertical)
            .withChannel(channels.getFeaturedProductExpressChannel())
            .build()

        add(listToModify, featuredProduct)
    }

    /**
     * Builds the shelves layout used for verticals other than restaurants; gridSpanCount is
     * computed by the caller as 1 or 2.
     */
    @Deprecated(message = "old design feature product shelves")
    private fun addFeatureProductsShelvesCell(listToModify: ArrayList<Any>, swimlane: Swimlane, countryCode: String, vertical: Vertical?, currencySymbol: String, gridSpanCount: Int, featureProductNewLayout: Boolean) {
        add(
            listToModify,
            SwimlaneViewModel(
                swimlane.code,
                swimlane.name,
                swimlane.description,
                swimlane.items,
                swimlane.total > swimlane.count,
                swimlane.isFemale,
                SwimlaneViewModelType.PRODUCTS_SHELVES,
                SwimlaneExtraData(countryCode, currencySymbol, vertical, featureProductNewLayout),
                TrackingSwimlane(swimlane, lastExtraAddedIndex),
                gridSpanCount,
            ),
        )
    }

    /**
     * Adds nothing when the swimlane is empty, or when it is a classics partner swimlane while the
     * REST_HOME_PLACE_ORDERED flag is off. With the flag on, classics partners go through the UI
     * mapper; every other swimlane gets the default partner model.
     */
    private fun addPartnerCell(
        listToModify: ArrayList<Any>,
        swimLane: Swimlane,
        fwfLastPartner: Boolean,
        position: Int = lastExtraAddedIndex,
    ) {
        // The flag is read before the empty check, so it is queried even when nothing gets added.
        val isSplashActive = launcherSupportFlagManager.isEnable(LauncherFlags.REST_HOME_PLACE_ORDERED.value)

        if (swimLane.items.isEmpty()) return
        when {
            !isSplashActive && swimLane.isClassicsPartner() -> return
            isSplashActive && swimLane.isClassicsPartner() -> {
                val swimLaneClassicPartners = swimLaneUiMapper.asClassicsPartnersSwimLaneUiModel(
                    swimlane = swimLane,
                    position = position,
                )
                add(listToModify, swimLaneClassicPartners)
            }

            else -> add(listToModify, buildDefaultSwimLanePartner(swimLane, fwfLastPartner, position))
        }
    }

    /**
     * Places the filter bar at the cursor. The plural is empty without a vertical, and the filter
     * name is shown only outside the channel variant and when FILTER_NEW_NAME is enabled.
     */
    fun addSearchFiltersBarCell(listToModify: ArrayList<Any>, selectedRefineOptions: Int, vertical: Vertical?, showFilter: Boolean, isChannel: Boolean = false) {
        val plural = vertical?.plural ?: String.empty()
        val showFilterName = !isChannel && shopListSupportFlagManager.isEnable(ShopListFlags.FILTER_NEW_NAME)
        add(listToModify, SearchFiltersBarUiModel(selectedRefineOptions, plural, showFilter, isChannel, showFilterName))
    }

    /**
     * Appends all shops to the end of the list, then inserts a search header at
     * firstOpenShopIndex. That index is always 0, so the header becomes the very first element,
     * ahead of any extras, and the extras cursor is not advanced for it.
     */
    fun addSearchHeaders(
        listToModify: ArrayList<Any>,
        shops: ArrayList<InfoCardUiModel>,
        vertical: VerticalUIModel,
        quantity: Int,
        quantityFilterApplied: Int? = null,
        filterPriceApplied: Boolean = false,
        ): ArrayList<Any> {
        val indexes = calculateHeaderIndexes()

        listToModify.addAll(shops)

        if (indexes.hasOpenShopsHeader()) {
            listToModify.add(
                indexes.firstOpenShopIndex,
                ShopsHeaderViewModel(
                    vertical = vertical,
                    quantity = quantity,
                    isSearch = true,
                    quantityFilterApplied = quantityFilterApplied,
                    filterPriceApplied = filterPriceApplied,
                ),
            )
        }

        return listToModify
    }

    /**
     * A featured-products cell wins when evaluateShowFeaturedProduct allows it; otherwise only
     * ANY_PRODUCT swimlanes get an any-products cell, so a PRODUCTS swimlane whose featured
     * display is off adds no cell.
     */
    private fun addSwimLaneLauncherOrRestaurantProduct(
        listToModify: ArrayList<Any>,
        swimlane: Swimlane,
        swimLaneSetting: SwimLaneSetting,
        showRestaurantFeaturedProduct: Boolean,
        showLauncherFeaturedProduct: Boolean,
        enableProductList: Boolean,
        position: Int,
    ) {
        // Inside this block countryCode, vertical, currencySymbol and channels are read from the
        // swimlane setting.
        with(swimLaneSetting) {
            val type = swimlane.type
            if (evaluateShowFeaturedProduct(
                    swimlaneSetting = swimLaneSetting,
                    swimlaneType = type,
                    showRestaurantFeaturedProduct = showRestaurantFeaturedProduct,
                    showLauncherFeaturedProduct = showLauncherFeaturedProduct,
                ) ) {
                addFeatureProductsCell(listToModify, swimlane, countryCode, vertical, currencySymbol, channels, position)
            } else if (swimlane.type != SwimlaneViewModelType.PRODUCTS) {
                addAnyProductsCell(listToModify, swimlane, countryCode, vertical, currencySymbol, channels, enableProductList, position)
            }
        }
    }

    /**
     * Adds nothing when featureProductNewVertical is on. Otherwise the grid spans 2 only with the
     * new layout and more than 2 items in total: with total 5 and the new layout the span is 2,
     * with total 2 it stays 1.
     */
    private fun addSwimLaneOtherVerticals(listToModify: ArrayList<Any>, swimlane: Swimlane, swimlaneSetting: SwimLaneSetting) {
        if (!swimlaneSetting.featureProductNewVertical) {
            val hasLargeSize = swimlaneSetting.featureProductNewLayout && swimlane.total > MAX_WITH_GRID
            val gridSpanCount = if (hasLargeSize) MAX_WITH_GRID else MIN_WITH_GRID

            addFeatureProductsShelvesCell(listToModify, swimlane, swimlaneSetting.countryCode, swimlaneSetting.vertical,
                swimlaneSetting.currencySymbol, gridSpanCount, swimlaneSetting.featureProductNewLayout)
        }
    }

    /**
     * A swimlane becomes LAST_PARTNERS only when the last-partners flag is on and its code equals
     * RECENT_PARTNERS; that case also hands its tracking data the items split by SwimlaneHelper,
     * and every other swimlane is plain PARTNERS.
     */
    private fun buildDefaultSwimLanePartner(swimLane: Swimlane, fwfLastPartner: Boolean, position: Int): SwimlaneViewModel {
        val items = swimLane.items
        val code = swimLane.code
        val isLastPartner = fwfLastPartner && code == SwimlanesEnumCode.RECENT_PARTNERS.value
        val type = if (isLastPartner) SwimlaneViewModelType.LAST_PARTNERS else SwimlaneViewModelType.PARTNERS
        val swimlane = if (isLastPartner) {
            TrackingSwimlane(swimLane, position, SwimlaneHelper.splitContentWithSwimlane(items))
        } else {
            TrackingSwimlane(swimLane, position)
        }
        val viewAll = swimLane.total > swimLane.count

        return SwimlaneViewModel(
            code,
            swimLane.name,
            swimLane.description,
            items,
            viewAll,
            swimLane.isFemale,
            type,
            swimlane,
            MIN_WITH_GRID,
        )
    }

    /**
     * Always yields index 0, so hasOpenShopsHeader is always true for the result and both header
     * methods always insert a header.
     */
    private fun calculateHeaderIndexes(): RestaurantHeaderIndexes {
        val indexes = RestaurantHeaderIndexes()
        indexes.firstOpenShopIndex = 0
        return indexes
    }

    /**
     * True in two cases, both only for PRODUCTS swimlanes: the launcher case needs no vertical and
     * the launcher flag; the restaurant case needs a vertical whose business type matches
     * RESTAURANT ignoring case, plus the restaurant flag. ANY_PRODUCT swimlanes always get false.
     */
    private fun evaluateShowFeaturedProduct(
        swimlaneSetting: SwimLaneSetting,
        swimlaneType: SwimlaneViewModelType,
        showRestaurantFeaturedProduct: Boolean,
        showLauncherFeaturedProduct: Boolean,
    ): Boolean {
        val isProducts = swimlaneType == SwimlaneViewModelType.PRODUCTS
        val showLauncherProduct = swimlaneSetting.vertical == null && showLauncherFeaturedProduct && isProducts

        val showRestaurantProduct =
            swimlaneSetting.vertical?.businessType.equals(BusinessType.RESTAURANT.value, true)
                    && showRestaurantFeaturedProduct && isProducts

        return showLauncherProduct || showRestaurantProduct
    }

    @Deprecated(message = "use extension")
    private fun List<Channel>.getFeaturedProductExpressChannel() = find { it.id == 2 }

    /**
     * Only a count of exactly 1 picks the singular string; 0 and anything above 1 use the plural
     * one.
     */
    private fun getRepeatOrderTitle(repeatableOrdersCount: Int) = if (repeatableOrdersCount == 1) {
        context.getString(R.string.home_repeat_order_title_singular)
    } else {
        context.getString(R.string.home_repeat_order_title_plural)
    }

    /**
     * Cuisines are added only for whitelabel CATEGORIES swimlanes while the categorized layout is
     * off.
     */
    private fun preconditionAddSwimalneCategory(swimlaneType: SwimlaneViewModelType, swimLanesWhitelabel: Boolean, showCategorizedLayout: Boolean) =
        (SwimlaneViewModelType.CATEGORIES == swimlaneType
                && swimLanesWhitelabel
                && !showCategorizedLayout)

    private fun preconditionAddSwimalnePartners(swimlaneType: SwimlaneViewModelType, swimLanesWhitelabel: Boolean) =
        (SwimlaneViewModelType.PARTNERS == swimlaneType && swimLanesWhitelabel)

    /**
     * Covers both PRODUCTS and ANY_PRODUCT, gated by the featured-products whitelabel setting.
     */
    private fun preconditionAddSwimalneProducts(swimlaneType: SwimlaneViewModelType, featuredProductsWhitelabel: Boolean) =
        (SwimlaneViewModelType.PRODUCTS == swimlaneType || SwimlaneViewModelType.ANY_PRODUCT == swimlaneType)
                && featuredProductsWhitelabel

    /**
     * Launcher (no vertical) and restaurant verticals get featured or any-product cells; other
     * verticals get shelves. A divider follows unless the categorized layout is on, and it is
     * added even when no product cell was.
     */
    private fun processAddSwimLaneProducts(
        listToModify: ArrayList<Any>,
        swimLane: Swimlane,
        vertical: Vertical?,
        swimLaneSetting: SwimLaneSetting,
        showRestaurantFeaturedProduct: Boolean,
        showLauncherFeaturedProduct: Boolean,
        enableProductList: Boolean,
        position: Int =  lastExtraAddedIndex
    ) {
        // For a restaurant vertical the position passed down is replaced with the extras cursor;
        // with no vertical the caller's swimlane index is kept.
        if (verticalIsLauncherOrRestaurant(vertical = vertical)) {
            addSwimLaneLauncherOrRestaurantProduct(
                listToModify = listToModify,
                swimlane = swimLane,
                swimLaneSetting = swimLaneSetting,
                showRestaurantFeaturedProduct = showRestaurantFeaturedProduct,
                showLauncherFeaturedProduct = showLauncherFeaturedProduct,
                enableProductList = enableProductList,
                position = if ((vertical?.isBusinessType(BusinessType.RESTAURANT.value)).toNotNullable()) lastExtraAddedIndex else position,
            )
        } else {
            addSwimLaneOtherVerticals(
                listToModify = listToModify,
                swimlane = swimLane,
                swimlaneSetting = swimLaneSetting,
            )
        }
        if (!swimLaneSetting.showCategorizedLayout) {
            addDivider(listToModify)
        }
    }

    /**
     * Null counts as the launcher, which is handled the same way as a restaurant vertical.
     */
    private fun verticalIsLauncherOrRestaurant(vertical: Vertical?): Boolean =
        (vertical == null || vertical.isBusinessType(BusinessType.RESTAURANT.value))

    /**
     * Inserting at the cursor instead of appending keeps extras in call order ahead of items
     * already in the list: with a list of [A, B] and cursor 0, adding X then Y gives [X, Y, A, B]
     * and leaves the cursor at 2.
     */
    fun add(listToModify: ArrayList<Any>, item: Any) {
        listToModify.add(lastExtraAddedIndex, item)
        lastExtraAddedIndex += 1
    }

    /**
     * Appends at the end and does not move the cursor, and only when the
     * REST_LAUNCHER_BANDOLIER_SHOPS flag is off.
     */
    fun addButtonGotoRestaurant(listToModify: ArrayList<Any>, showButtonGotoRestaurant: Boolean, countRestaurant: Int) {
        if (launcherSupportFlagManager.isEnable(LauncherFlags.REST_LAUNCHER_BANDOLIER_SHOPS.value).not()) {
            listToModify.add(ButtonGotoRestaurantViewModel(showButtonGotoRestaurant, countRestaurant))
        }
    }

    /**
     * The position is set before add, so it equals the slot the item ends up in.
     */
    fun addCuisine(uiModelCollection: ArrayList<Any>, item: CuisinesUiModel) {
        item.position = lastExtraAddedIndex
        add(uiModelCollection, item)
    }

    fun addDivider(listToModify: ArrayList<Any>) {
        add(listToModify, DividerViewModel())
    }

    /**
     * Same placement as addSearchHeaders: shops go to the end and the header built from the data
     * entity goes to index 0, without advancing the cursor.
     */
    fun addOpenClosedHeaders(listToModify: ArrayList<Any>, shops: ArrayList<InfoCardUiModel>, categoryName: String, shouldShowButton: Boolean, dataModel: ShopListDataEntity): ArrayList<Any> {
        val indexes = calculateHeaderIndexes()
        listToModify.addAll(shops)

        if (indexes.hasOpenShopsHeader()) {
            listToModify.add(
                indexes.firstOpenShopIndex,
                ShopsHeaderViewModel(
                    dataModel.verticalUIModel,
                    dataModel.shopsQuantity,
                    categoryName,
                    shouldShowButton,
                    quantityFilterApplied = dataModel.quantityFilterApplied,
                ),
            )
        }
        return listToModify
    }

    /**
     * The swimlane code and description are empty, view all and female are false, and tracking
     * uses a default TrackingSwimlane.
     */
    fun addRepeatableOrders(listToModify: ArrayList<Any>, repeatableOrders: List<RepeatOrderBasicInfo>) {
        add(
            listToModify,
            SwimlaneViewModel(
                String.empty(),
                getRepeatOrderTitle(repeatableOrders.size),
                String.empty(),
                repeatableOrders,
                false,
                false,
                SwimlaneViewModelType.REPEAT_ORDER,
                TrackingSwimlane(),
                MIN_WITH_GRID,
            ),
        )
    }

    /**
     * The channel variant always hides the new filter name.
     */
    fun addSearchFiltersBarCellChannel(listToModify: ArrayList<Any>, selectedRefineOptions: Int, vertical: Vertical?, showFilter: Boolean) {
        addSearchFiltersBarCell(listToModify, selectedRefineOptions, vertical, showFilter, true)
    }

    /**
     * Each swimlane takes the first matching branch: cuisines, then partners, then products; any
     * other type adds nothing. Partner swimlanes are built one by one only while
     * REST_LAUNCHER_BANDOLIER_SHOPS is off. With it on and no vertical, every PARTNERS swimlane is
     * merged into one cell added after the loop.
     */
    fun addSwimLaneCell(listToModify: ArrayList<Any>, swimLaneSetting: SwimLaneSetting, dataModel: ShopListDataEntity) {
        val isHomePlaceOderedEnabled = launcherSupportFlagManager.isEnable(LauncherFlags.REST_LAUNCHER_BANDOLIER_SHOPS.value)
        val swimlanes = swimLaneSetting.swimLanes

        // The loop index becomes the tracking position for partners and launcher products, so it
        // counts every swimlane in the list, including those that add nothing.
        swimlanes.forEachIndexed { index, swimlane ->
            when {
                preconditionAddSwimalneCategory(swimlane.type, swimLaneSetting.swimLanesWhitelabel, swimLaneSetting.showCategorizedLayout) -> {
                    addCuisines(listToModify, swimlane, swimLaneSetting.hasNotCategorySelected)
                    addDivider(listToModify)
                }
                isHomePlaceOderedEnabled.not() && preconditionAddSwimalnePartners(swimlane.type, swimLaneSetting.swimLanesWhitelabel) -> {
                    addPartnerCell(listToModify, swimlane, swimLaneSetting.fwfLastPartners, index)
                    addDivider(listToModify)
                }
                preconditionAddSwimalneProducts(swimlane.type, swimLaneSetting.featuredProductsWhitelabel) -> {
                    val showRestaurantFeaturedProduct = dataModel.showRestaurantFeaturedProduct
                    val showLauncherFeaturedProduct = dataModel.showLauncherFeaturedProduct
                    val enableProductList = dataModel.enableProductList

                    processAddSwimLaneProducts(
                        listToModify = listToModify,
                        swimLane = swimlane,
                        vertical = swimLaneSetting.vertical,
                        swimLaneSetting = swimLaneSetting,
                        showRestaurantFeaturedProduct = showRestaurantFeaturedProduct,
                        showLauncherFeaturedProduct = showLauncherFeaturedProduct,
                        enableProductList = enableProductList,
                        position = index,
                    )
                }
            }
        }

        // Added through add, so the merged partners cell lands at the cursor after all the cells
        // the loop added.
        if (isHomePlaceOderedEnabled && swimLaneSetting.vertical == null) {
            val swimlanePartners = swimlanes.filter { it.type == SwimlaneViewModelType.PARTNERS }
            if (swimlanePartners.isNotEmpty()) {
                val swimLanePartnerAffordable = swimLaneUiMapper.asPartnerSwimLaneAffordable(swimlanePartners)
                add(listToModify, swimLanePartnerAffordable)
            }
        }
    }

    /**
     * As in addCuisine, the model is given the slot it is about to occupy.
     */
    fun addSwimLaneFeatureNewVertical(uiModelCollection: ArrayList<Any>, item: FeatureProductSwimLaneUiModel) {
        item.addPosition(lastExtraAddedIndex)
        add(uiModelCollection, item)
    }

    /**
     * Unlike addSwimLaneCell, only PRODUCTS swimlanes count here, with ANY_PRODUCT left out;
     * partners get no divider, and categories are followed by a divider and an empty-result cell.
     */
    fun addSwimlaneCellEmptyResult(
        listToModify: ArrayList<Any>,
        swimlanes: List<Swimlane>,
        countryCode: String,
        vertical: Vertical?,
        currencySymbol: String,
        channels: List<Channel>,
        hasNotCategorySelected: Boolean,
        swimlanesWhitelabel: Boolean,
        featuredProductsWhitelabel: Boolean,
        featureProductNewLayout: Boolean,
        fwfLastPartners: Boolean,
    ) {
        swimlanes.forEach { swimlane ->
            when {
                swimlane.type == SwimlaneViewModelType.PRODUCTS && featuredProductsWhitelabel -> {
                    val isRestaurant = vertical?.businessType.equals(BusinessType.RESTAURANT.value, true)
                    if (vertical == null || isRestaurant) {
                        // Here the featured tracking position is fixed at 1 instead of the cursor
                        // or a swimlane index.
                        addFeatureProductsCell(listToModify, swimlane, countryCode, vertical, currencySymbol, channels, 1)
                    } else {
                        // Same span rule as addSwimLaneOtherVerticals: 2 only with the new layout
                        // and more than 2 items in total.
                        val hasLargeSize = featureProductNewLayout && swimlane.total > MAX_WITH_GRID
                        val gridSpanCount = if (hasLargeSize) MAX_WITH_GRID else MIN_WITH_GRID
                        addFeatureProductsShelvesCell(listToModify, swimlane, countryCode, vertical, currencySymbol, gridSpanCount, featureProductNewLayout)
                    }
                }
                SwimlaneViewModelType.CATEGORIES == swimlane.type && swimlanesWhitelabel -> {
                    addCuisines(listToModify, swimlane, hasNotCategorySelected)
                    addDivider(listToModify)
                    addEmptyResult(listToModify, vertical)
                }
                SwimlaneViewModelType.PARTNERS == swimlane.type && swimlanesWhitelabel -> {
                    // No position is passed, so tracking uses the extras cursor.
                    addPartnerCell(listToModify, swimlane, fwfLastPartners)
                }
            }
        }
    }

    fun addVerticalHeader(listToModify: ArrayList<Any>, vertical: Vertical) {
        add(listToModify, VerticalTitleViewModel(vertical.name))
    }

    /**
     * Adds three items in order, the search launcher, the verticals row and a divider, which moves
     * the cursor forward by 3.
     */
    fun addVerticalsLauncher(
        listToModify: ArrayList<Any>,
        verticals: List<Vertical>,
        userAlias: String?,
        isLogged: Boolean,
        isCourierRollOut: Boolean,
        enableBottomSheet: Boolean,
        businessTypeToHighlightItem: String?,
    ) {
        add(listToModify, SearchLauncherUiModel(userAlias, isLogged))
        val newVerticals = verticals.asNewNetworkModel()
        val networkVerticals = if (isCourierRollOut) {
           newVerticals
        } else {
            // Courier verticals are dropped unless the courier rollout is on.
            newVerticals.filterNot { it.isBusinessType(VerticalType.COURIER.name) }
        }
        val uiModels = networkVerticals.asUiModels(
            businessTypeToHighlight = businessTypeToHighlightItem,
        )
        add(listToModify, VerticalsUiModel(uiModels).apply {
            enableMoreVerticals = enableBottomSheet
        })
        addDivider(listToModify)
    }

    /**
     * Must run before a new list is built on the same instance; otherwise insertions continue from
     * the old cursor, past where the fresh list starts.
     */
    fun resetExtrasIndex() {
        lastExtraAddedIndex = 0
    }

    /**
     * -1 means no open-shops header; calculateHeaderIndexes always overwrites it with 0.
     */
    private inner class RestaurantHeaderIndexes {
        internal var firstOpenShopIndex = -1
        fun hasOpenShopsHeader() = firstOpenShopIndex > -1
    }

    /**
     * Grid span counts: 1 for single-row swimlanes and 2 for the large shelves layout.
     */
    companion object {
        private const val MAX_WITH_GRID = 2
        private const val MIN_WITH_GRID = 1
    }
}
