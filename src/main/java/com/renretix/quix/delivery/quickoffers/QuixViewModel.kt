/*
 * Shows a recommendation's products as offers and, when one is picked, turns the choice into a
 * status that the view observes. loadOffers must run first: it stores the recommendation and
 * resolves the variation, and later tracking and voucher handling read these. A pick goes through
 * voucher creation (when the recommendation has one) to a restaurant lookup, then sets that shop
 * as current, tracks it and posts how to open the detail. Tracked events from the event provider
 * can post a dismiss at any time.
 */
package com.renretix.quix.delivery.quickoffers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.models.extensions.isNull
import com.renretix.models.models.shopping.Shop
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.quix.delivery.quickoffers.models.MapperToProductUI
import com.renretix.quix.delivery.quickoffers.models.OffersUiModel
import com.renretix.quix.delivery.quickoffers.models.ProductItemSelected
import com.renretix.quix.domain.actions.CreateVoucher
import com.renretix.quix.domain.actions.GetRestaurant
import com.renretix.quix.domain.entities.Product
import com.renretix.quix.domain.entities.Recommendation
import com.renretix.quix.domain.services.VariationRepository
import com.renretix.quix.domain.trackings.QuixTracking
import com.renretix.quix.infrastructure.QuixFwfFeatures
import com.renretix.quix.infrastructure.extensions.asTracking
import com.renretix.quix.infrastructure.extensions.hasOrderInProgress
import com.renretix.tracking.internal.EventProvider
import com.renretix.tracking.internal.TrackedEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach

class QuixViewModel(
    private val quixTracking: QuixTracking,
    private val getRestaurant: GetRestaurant,
    private val shopDataRepository: ShopDataRepository,
    private val createVoucher: CreateVoucher,
    private val eventProvider: EventProvider,
    private val mapperToProductUI: MapperToProductUI,
    private val variationRepository: VariationRepository
) : ViewModel() {

    /**
     * A pick first posts Loading, then Error, ErrorVoucherCreation, OpenDetail or
     * OpenDetailAndDismissDialog. ErrorVoucherCreation can be followed by an open status, because
     * the restaurant lookup still runs.
     */
    sealed class OpenDetailStatus {
        class OpenDetail(val productItemSelected: ProductItemSelected) : OpenDetailStatus()
        object Loading : OpenDetailStatus()
        object Error : OpenDetailStatus()
        object ErrorVoucherCreation : OpenDetailStatus()
        class OpenDetailAndDismissDialog(val productItemSelected: ProductItemSelected) : OpenDetailStatus()
        object DismissDialog : OpenDetailStatus()
    }

    internal var currentRecommendation: Recommendation? = null
    /**
     * Stays "quix" when the variation repository returns null. checkVariationAndOpenDetail
     * compares it against the same literal.
     */
    internal var currentVariation = "quix"

    private val _offersUiModel = MutableLiveData<OffersUiModel>()
    val offerUiModel: LiveData<OffersUiModel> get() = _offersUiModel
    private val _openDetailStatus = MutableLiveData<OpenDetailStatus>()
    val openDetailStatus: LiveData<OpenDetailStatus> get() = _openDetailStatus

    /**
     * The recommendation is stored before tracking, because trackingDataLoaded reads it. Each call
     * launches another event subscription, so calling this twice starts two consumers.
     */
    fun loadOffers(recommendation: Recommendation) {
        currentRecommendation = recommendation
        _offersUiModel.postValue(OffersUiModel(recommendation.voucher, mapperToProductUI.asUIModel(recommendation.products)))
        getFwfVariationAndSendTracking()
        initializeEventProvider()
    }

    /**
     * Loading is set with value rather than postValue, so observers see it at once. LiveData
     * requires this call on the main thread.
     */
    fun onProductSelected(product: Product) {
        _openDetailStatus.value = OpenDetailStatus.Loading
        if (currentRecommendation?.voucher.isNull()) {
            callGetRestaurantAndNavigate(product)
        } else {
            callCreateVoucherAndNavigateToDetail(product)
        }
    }

    fun trackingScreenExpanded() {
        currentRecommendation?.let {
            quixTracking.trackScreenExpanded(currentVariation, it.voucher?.name)
        }
    }

    fun trackingScreenClosed() {
        currentRecommendation?.let {
            quixTracking.trackScreenClosed(currentVariation, it.voucher?.name)
        }
    }

    private fun getFwfVariationAndSendTracking() {
        // If the repository returns "variant_b", currentVariation becomes "variant_b". If it
        // returns null, the previous value, "quix" by default, is kept.
        currentVariation = variationRepository.getVariation(QuixFwfFeatures.AND_QUICK_OFFERS_VARIATION.value) ?: currentVariation
        trackingDataLoaded()
    }

    /**
     * This also sends a screen-expanded event, so loading offers counts as an expansion besides
     * any trackingScreenExpanded call.
     */
    internal fun trackingDataLoaded() {
        currentRecommendation?.let {
            quixTracking.trackScreenExpanded(currentVariation, it.voucher?.name)
            quixTracking.trackingProductListLoaded(
                it.asTracking().apply {
                    origin = ORIGIN
                }
            )
        }
    }

    private fun initializeEventProvider() {
        // The empty handler drops any failure of the subscription, and nothing is posted.
        // consumeEach cancels the channel when its loop ends.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            eventProvider.subscribe().consumeEach(::onEventReceived)
        }
    }

    internal fun onEventReceived(trackedEvent: TrackedEvent) {
        if (trackedEvent.hasOrderInProgress()) {
            _openDetailStatus.postValue(OpenDetailStatus.DismissDialog)
        }
    }

    /**
     * Tracking is sent before the status is posted, so it is recorded even if the view ignores the
     * result.
     */
    private fun checkVariationAndOpenDetail(productItemSelected: ProductItemSelected) {
        trackingProductItemSelected(productItemSelected)
        // The "quix" variation closes the bottom sheet when the detail opens
        if (currentVariation == "quix") {
            _openDetailStatus.postValue(OpenDetailStatus.OpenDetailAndDismissDialog(productItemSelected))
        } else {
            _openDetailStatus.postValue(OpenDetailStatus.OpenDetail(productItemSelected))
        }
    }

    private fun callCreateVoucherAndNavigateToDetail(product: Product) {
        // With no voucher nothing is launched and Loading stays posted. If createVoucher throws,
        // ErrorVoucherCreation is set and the restaurant lookup still proceeds.
        currentRecommendation?.voucher?.let { voucher ->
            viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
                _openDetailStatus.value = OpenDetailStatus.ErrorVoucherCreation
                callGetRestaurantAndNavigate(product)
            }) {
                createVoucher(voucher)
                callGetRestaurantAndNavigate(product)
            }
        }
    }

    /**
     * The current shop is set before the detail status is posted, so the detail screen can read
     * it. A failure in either step posts Error instead.
     */
    private fun navigateToRestaurant(productItemSelected: ProductItemSelected) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            _openDetailStatus.value = OpenDetailStatus.Error
        }) {
            shopDataRepository.setCurrent(productItemSelected.shop)
            checkVariationAndOpenDetail(productItemSelected)
        }
    }

    private fun trackingProductItemSelected(productItemSelected: ProductItemSelected) {
        // One mutable tracking object is reused. Channel is assigned only after
        // trackingOnItemSelected, so only trackingShopDetailLoaded is guaranteed to see it.
        productItemSelected.asTracking().let {
            it.origin = ORIGIN_TO_CLICKED
            it.menuSection = CHANNEL
            quixTracking.trackingOnItemSelected(it)
            it.channel = CHANNEL
            quixTracking.trackingShopDetailLoaded(it)
            quixTracking.trackingProductChoiceOpened(ORIGIN_TO_CLICKED)
        }
    }

    private fun callGetRestaurantAndNavigate(product: Product) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            _openDetailStatus.value = OpenDetailStatus.Error
        }) {
            // A null shop makes requireNotNull throw IllegalArgumentException, which the handler
            // turns into Error.
            val shop = getRestaurant(product.restaurant.id)
            onGetRestaurantSuccess(requireNotNull(shop), product)
        }
    }

    private fun onGetRestaurantSuccess(shop: Shop, product: Product) {
        navigateToRestaurant(
            ProductItemSelected(
                product = product,
                shop = shop,
                origin = ORIGIN_TO_CLICKED
            )
        )
    }

    /**
     * CHANNEL and ORIGIN hold the same text but fill different tracking fields: channel and
     * menuSection versus origin.
     */
    companion object {
        private const val CHANNEL = "bottom_sheet"
        private const val ORIGIN_TO_CLICKED = "product_list"
        private const val ORIGIN = "bottom_sheet"
    }
}
