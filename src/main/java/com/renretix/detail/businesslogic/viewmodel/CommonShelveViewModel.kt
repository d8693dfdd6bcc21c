/*
 * Turns user actions and tracking data into analytics calls and navigation events for a shelve
 * screen, as an abstract base for concrete view models. Subclasses fill `model`, and most tracking
 * helpers read shop, section and search context from it, doing nothing while it is null. The
 * protected `track` dispatcher routes each `TrackingData` subtype to a private helper; two helpers
 * first look up the shop through the repository inside `viewModelScope`. Navigation requests are
 * pushed to `ui` after the matching tracking call. A flag shared by search-click tracking and the
 * search success and failure helpers limits repeated search-click events.
 */
package com.renretix.detail.businesslogic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renretix.baseui.components.paging.viewmodel.BasePagedViewModel
import com.renretix.detail.businesslogic.manager.interfaces.ShelveDetailFwfManager
import com.renretix.detail.businesslogic.repository.ShopDetailExtendedRepository
import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import com.renretix.detail.entities.tracking.TrackingData
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.entities.ui.header.tabs.HeaderTabsUiModel
import com.renretix.detail.entities.ui.shelve.LocalSuggestionUiModel
import com.renretix.detail.entities.ui.shelve.ShopDetailShelveUiModel
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.enums.ProductClickedSection.SEARCH
import com.renretix.models.extensions.empty
import kotlinx.coroutines.launch

abstract class CommonShelveViewModel(
    protected val shopDetailExtendedRepository: ShopDetailExtendedRepository,
    private val trackingManager: ShelveDetailTrackingManager,
    protected val shelveDetailFwfManager: ShelveDetailFwfManager,
) : BasePagedViewModel() {

    /**
     * Supplied by subclasses; while it is null, the helpers that read it send no event, and
     * `onProductClicked` also emits no navigation.
     */
    protected var model: ShopDetailShelveUiModel? = null
    /**
     * True once a search-click event has been sent; only a tracked search success or failure
     * clears it, so repeated clicks between two search results produce a single event.
     */
    private var productSearchClickedTracked = false

    companion object {
        /**
         * Companion members are shared by every instance of every subclass, so a write from one
         * screen is seen by all others.
         */
        var mHidePrice = false
        var mNoResultSuggestions = false
    }

    /**
     * Kept private so only this class and its methods can post navigation; assigning `value` must
     * happen on the main thread.
     */
    private val _ui = MutableLiveData<ShopDetailShelveViewModel.UiModel>()

    val ui: LiveData<ShopDetailShelveViewModel.UiModel>
        get() = _ui

    private fun trackCartClicked() {
        model?.let {
            // For example, a model whose `fromSearch()` is true reports `SEARCH`; otherwise the
            // cart click is attributed to `SECTION_DETAILS`.
            val section =
                if (it.fromSearch()) SEARCH else ProductClickedSection.SECTION_DETAILS
            trackingManager.trackCartClicked(it.shopId.toString(), section)
        }
    }

    private fun trackProductClicked(
        productModel: ProductUiModel,
        searchIsSuggested: Boolean = false,
        searchIsOrganic: Boolean = false,
        productSearched: String = String.empty()
    ) {
        // The shop lookup runs in a coroutine bound to `viewModelScope`, so it is cancelled when
        // the view model is cleared. `model` is read only after the lookup returns, so the section
        // reflects the model at that moment. The event is dropped if either the shop or the model
        // is null.
        viewModelScope.launch {
            val shop = shopDetailExtendedRepository.getShop()
            if (shop != null) {
                model?.let {
                    val section =
                        if (it.fromSearch()) SEARCH else ProductClickedSection.SECTION_DETAILS
                    trackingManager.trackProductClicked(
                        shop,
                        productModel,
                        section,
                        false,
                        false,
                        searchIsSuggested,
                        searchIsOrganic,
                        productSearched
                    )
                }
            }
        }
    }

    private fun trackProductSearchFailed(
        data: TrackingData.SearchFailed,
        suggestedResult: LocalSuggestionUiModel?,
        productsSuggested: List<ProductUiModel>?
    ) {
        model?.let {
            val section =
                if (it.fromSearch()) SEARCH else ProductClickedSection.SECTION_DETAILS
            trackingManager.trackProductSearchFailed(
                it.shopId.toString(), it.isDarkstore, it.businessType, it.simpleMenuSection.name,
                data.shopItemsQuantity, it.categoryIndex, data.productSearched,
                data.searchIsSuggested, data.searchIsOrganic, section, suggestedResult,
                productsSuggested
            )
        }
        // Reset after the failure event so the next search click is tracked again.
        productSearchClickedTracked = false
    }

    private fun trackProductSearchLoaded(
        data: TrackingData.SearchLoaded
    ) {
        model?.let {
            trackingManager.trackProductSearchLoaded(
                data.shopId.toString(), it.isDarkstore, it.businessType, data.suggestedSearchList,
                data.organic
            )
        }
    }

    private fun trackProductSearchSuccess(
        data: TrackingData.SearchSuccess,
        suggestedResult: LocalSuggestionUiModel?
    ) {
        model?.let {
            val section =
                if (it.fromSearch()) SEARCH else ProductClickedSection.SECTION_DETAILS
            trackingManager.trackProductSearchSuccess(
                it.shopId.toString(), it.isDarkstore, it.businessType, it.simpleMenuSection.name,
                data.shopItemsQuantity, it.originTracking, it.categoryIndex, data.productSearched,
                data.searchIsSuggested, data.searchIsOrganic, data.selectedSorting, section,
                suggestedResult
            )
        }
        // Same reset as for failures, so every finished search re-enables search-click tracking.
        productSearchClickedTracked = false
    }

    private fun trackSectionDetailsLoaded(
        data: TrackingData.SectionDetailLoaded
    ) {
        // Both counts are joined into one comma-separated value, for example 20 shown of 135 on
        // the server gives "20,135". The string is built even when `model` is null and then simply
        // not sent.
        val quantitiesString = "${data.showingTotalProducts},${data.serverTotalProducts}"
        model?.let {
            trackingManager.trackSectionDetailsLoaded(
                it.shopId.toString(), it.sectionId.toString(), it.isDarkstore, it.businessType,
                it.simpleMenuSection.name, quantitiesString, it.originTracking, it.categoryIndex
            )
        }
    }

    private fun trackSectionDetailsUpdated(data: TrackingData.SortingUpdated) {
        // Uses the same "shown,server" format as the section-loaded event, here paired with the
        // current query and sort.
        val quantitiesString = "${data.showingTotalProducts},${data.serverTotalProducts}"
        model?.let {
            trackingManager.trackSectionDetailsUpdated(
                it.shopId.toString(), it.simpleMenuSection.name, quantitiesString,
                it.originTracking, it.categoryIndex, data.searchQuery, data.selectedSort
            )
        }
    }

    private fun trackShopDetailsExpandedPaging(
        data: TrackingData.Paging
    ) {
        viewModelScope.launch {
            // Like product-click tracking, this is asynchronous, so paging events can reach the
            // tracking manager after later synchronous events.
            val shop = shopDetailExtendedRepository.getShop()
            if (shop != null) {
                model?.let {
                    val section =
                        if (it.fromSearch()) SEARCH else ProductClickedSection.SECTION_DETAILS
                    trackingManager.trackShopDetailsExpandedPaging(
                        shop,
                        section,
                        data.textSearched,
                        data.showingItems,
                        data.serverCount,
                        data.pageSize,
                        data.currentPage,
                    )
                }
            }
        }
    }

    private fun trackTaggedProductLoaded(data: TrackingData.TaggedProductLoaded) {
        model?.let {
            trackingManager.trackTaggedProductLoaded(
                it.shopId.toString(), it.shopName, data.origin, data.menuProductsId,
            )
        }
    }

    fun onCartClicked() {
        trackCartClicked()
        // Navigation is emitted even when `model` is null, because `trackCartClicked` silently
        // skips in that case.
        _ui.value = ShopDetailShelveViewModel.UiModel.CartDetailNavArg()
    }

    fun onProductClicked(model: ProductUiModel) {
        // The parameter `model` shadows the field, hence `this.model` below. Tracking is launched
        // asynchronously and may complete after the navigation event is posted.
        trackProductClicked(model)
        this.model?.let {
            val section =
                if (it.fromSearch()) SEARCH else ProductClickedSection.SECTION_DETAILS
            _ui.value = ShopDetailShelveViewModel.UiModel.ProductDetailNavArg(
                model.menuProduct,
                menuSectionType = section
            )
        }
    }

    /**
     * Each branch returns Unit, so the `when` serves only as a dispatcher; the `else` branch
     * ignores subtypes that have no helper. `suggestionUiModel` is used only by the search success
     * and failure branches, and `productsSuggested` only by the failure branch.
     */
    protected fun track(
        data: TrackingData,
        suggestionUiModel: LocalSuggestionUiModel? = null,
        productsSuggested: List<ProductUiModel>? = null
    ) =
        when (data) {
            is TrackingData.Paging -> trackShopDetailsExpandedPaging(data)
            is TrackingData.SearchSuccess -> trackProductSearchSuccess(data, suggestionUiModel)
            is TrackingData.SearchFailed -> trackProductSearchFailed(
                data,
                suggestionUiModel,
                productsSuggested
            )

            is TrackingData.SearchLoaded -> trackProductSearchLoaded(data)
            is TrackingData.SectionDetailLoaded -> trackSectionDetailsLoaded(data)
            is TrackingData.SortingUpdated -> trackSectionDetailsUpdated(data)
            is TrackingData.TaggedProductLoaded -> trackTaggedProductLoaded(data)
            else -> Unit
        }

    /**
     * Unlike the other tracking calls, this one does not depend on `model`, so it is sent even
     * before a subclass sets it; the tab position is sent as text.
     */
    fun trackProductCategoryClicked(
        uiModel: HeaderTabsUiModel
    ) = trackingManager.trackProductCategoryClicked(
        uiModel.text,
        uiModel.position.toString()
    )

    fun trackProductSearchClicked() {
        // While `model` is null, nothing is sent and the flag stays false, so the first click
        // after the model is set is still tracked.
        model?.let {
            /**
             * The flag avoids several requests from getting sent at once for a same event
             */
            if (!productSearchClickedTracked) {
                trackingManager.trackProductSearchClicked(
                    it.shopId.toString(), it.isDarkstore, it.businessType, it.simpleMenuSection.name
                )
                productSearchClickedTracked = true
            }
        }
    }
}
