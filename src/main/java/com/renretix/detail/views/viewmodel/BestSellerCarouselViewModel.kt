/*
 * Loads best-seller suggestions for the current shop and publishes them as a carousel UI model,
 * then reports that carousel to tracking. `getBestSellerData` passes several checks in order
 * before it fetches and posts: shop type, the firewall flag, list size and the A/B flag.
 * `trackCustomSectionShown` reads the last delivered value, so it does nothing until a model has
 * been posted and delivered.
 */
package com.renretix.detail.views.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.detail.businesslogic.datasource.SuggestionsDataSource
import com.renretix.detail.businesslogic.tracking.manager.BestSellerCarouselTrackingManager
import com.renretix.detail.views.component.bestsellercarousel.BestSellerCarouselListUiModel
import com.renretix.models.cart.CartRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.utils.BusinessType
import com.renretix.models.shop.repository.ShopDataRepository

class BestSellerCarouselViewModel(
    private val shopDataRepository: ShopDataRepository,
    private val cartRepository: CartRepository,
    private val locationDataRepository: LocationDataRepository,
    private val bestSellerCarouselTrackingManager: BestSellerCarouselTrackingManager,
    private val bestSellerFwfManager: BestSellerFwfManager,
    private val suggestionsDataSource: SuggestionsDataSource

): ViewModel() {

    /**
     * No sources are added to this mediator; it is written only through `postValue` from the
     * background task.
     */
    private val _bestSellerCarouselUIModel = MediatorLiveData<BestSellerCarouselListUiModel>()
    val bestSellerCarouselUIModel: LiveData<BestSellerCarouselListUiModel> get() = _bestSellerCarouselUIModel

    fun getBestSellerData(hidePrices: Boolean) {
        launchTaskViewModel {
            val shop = shopDataRepository.getCurrent()
            // Cart info may be null, and then the model gets its currency symbol through
            // `orEmpty`.
            val information = cartRepository.getCartInfo()
            shop?.let { s ->
                if (s.isDarkstore() || s.isBusinessType(BusinessType.RESTAURANT.value)) {
                    return@launchTaskViewModel
                }
                // The firewall flag is checked before the fetch, so no suggestions are requested
                // while it is off.
                if (!bestSellerFwfManager.getBestSellerFireWallFlag()) {
                    return@launchTaskViewModel
                }
                val bestSellerList = suggestionsDataSource.fetchBestSellers(s.id, s.country.ageRestriction)
                // Example: 3 items posts nothing, while 20 items shows the first 12. Because `&&`
                // short-circuits, the A/B flag is only queried when at least 4 items came back.
                if (bestSellerList.size >= MIN_CAROUSEL_SIZE && bestSellerFwfManager.getBestSellerABFlag()) {
                    // `postValue` may be called from a background thread, and observers receive
                    // the value later on the main thread.
                    _bestSellerCarouselUIModel.postValue(
                        BestSellerCarouselListUiModel(information?.currencySymbol.orEmpty(),
                                                     bestSellerList.take(MAX_CAROUSEL_SIZE),
                                                     s.discount,
                                                     hidePrices)
                    )
                }
            }
        }
    }

    fun trackCustomSectionShown() {
        launchTaskViewModel {
            val shop = shopDataRepository.getCurrent()
            val selectedCountry = locationDataRepository.selectedCountry
            // Tracking needs both a current shop and a selected country; if either is missing,
            // nothing is sent.
            if (shop != null && selectedCountry != null) {
                // The value stays null until a posted model is delivered, so an early call tracks
                // nothing.
                bestSellerCarouselUIModel.value?.let {
                    bestSellerCarouselTrackingManager.trackCustomSectionShown(
                        shop.id.toString(),
                        shop.businessType.value,
                        selectedCountry.currencyIsoCode,
                        shop.name,
                        it.items
                    )
                }
            }
        }
    }

    /**
     * The carousel needs at least 4 items and shows at most 12.
     */
    companion object {
        private const val MIN_CAROUSEL_SIZE = 4
        private const val MAX_CAROUSEL_SIZE = 12
    }

}
