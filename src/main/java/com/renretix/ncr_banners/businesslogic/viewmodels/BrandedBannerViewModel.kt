/*
 * Loads one branded banner for a shop, shows its products in a grid, filters them by search text,
 * opens a tapped product's detail, and sends tracking events along the way. init stores the shop,
 * banner and origin, then starts the currency lookup and the banner request. A successful load
 * keeps the banner and its product list, which later searches, clears and tracking all read. A
 * failed or incomplete load, or a failed product lookup, posts onFinishActivity instead. Search
 * tracking is delayed through one shared Handler and one pending Runnable, so a newer search
 * replaces the event queued by an older one.
 */
package com.renretix.ncr_banners.businesslogic.viewmodels

import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renretix.commons.util.functions.launchTask
import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.response.Response
import com.renretix.models.session.interfaces.SessionDataRepository
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner
import com.renretix.ncr_banners.businesslogic.entities.BrandedBannerProduct
import com.renretix.ncr_banners.businesslogic.handlers.SearchHandler
import com.renretix.ncr_banners.businesslogic.repositories.ProductRepositoryInterface
import com.renretix.ncr_banners.businesslogic.tracking.BrandedBannerTracking
import com.renretix.ncr_banners.extensions.getTrackingBusinessType
import com.renretix.ncr_banners.services.apiclient.BrandedBannerApiClientI
import com.renretix.ncr_banners.view.uimodels.BrandedBannerGridUIModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent

class BrandedBannerViewModel(
    private val brandedBannerApiClientImpl: BrandedBannerApiClientI,
    private val productRepositoryImpl: ProductRepositoryInterface,
    internal val brandedBannerTracking: BrandedBannerTracking,
    private val searchHandler: SearchHandler,
    private val sessionDataRepository: SessionDataRepository,
    internal val shopDataRepository: ShopDataRepository
) : ViewModel(), KoinComponent {

    private var _brandedBannerGridUIModel = MutableLiveData<BrandedBannerGridUIModel>()
    val brandedBannerGridUIModel: LiveData<BrandedBannerGridUIModel> = _brandedBannerGridUIModel

    private var _showSearchEmpty = MutableLiveData<Boolean>()
    val showSearchEmpty: LiveData<Boolean> = _showSearchEmpty

    private var _gotoProductDetail = MutableLiveData<MenuProduct?>()
    val gotoProductDetail: LiveData<MenuProduct?> = _gotoProductDetail

    /**
     * Set to true whenever the banner or a tapped product cannot be loaded, so observers can close
     * the screen.
     */
    internal var _onFinishActivity = MutableLiveData<Boolean>()
    val onFinishActivity: LiveData<Boolean> = _onFinishActivity

    private var bannerId: String = String.empty()
    private var currecySymbol: String = String.empty()
    /**
     * Full unfiltered product list from the last successful banner load. Searches always filter
     * this list and onClearSearch re-posts it. It stays empty until a banner arrives.
     */
    private var products: List<BrandedBannerProduct> = mutableListOf()
    private var banner: BrandedBanner? = null
    internal var shopId: Long = 0
    internal lateinit var origin: String
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this ViewModel, and
     * the delayed tracking runs on that thread.
     */
    private var timerHandler: Handler = Handler()
    /**
     * Holds only the most recently scheduled search-tracking event, so searchProduct can cancel it
     * before queuing a new one.
     */
    private var timerRunnable: Runnable? = null

    /**
     * Must run before the other calls: origin is lateinit and is read when the banner finishes
     * loading. shopId is also needed by product lookups.
     */
    fun init(shopId: Long, bannerId: String, origin: String) {
        this.shopId = shopId
        this.bannerId = bannerId
        this.origin = origin
        getCurrencySymbol()
        getBrandedBannerById(this.shopId, this.bannerId)
    }

    fun onBannerVisible(shopId: Long, position: Int, brandedBanner: BrandedBanner) {
        brandedBannerTracking.sendBannerLoaded(shopId, position, brandedBanner)
    }

    private fun getBrandedBannerById(shopId: Long, bannerId: String) {
        brandedBannerApiClientImpl.getBrandedBannerById(
            shopId,
            bannerId,
            { _onFinishActivity.postValue(true) }
        ) {
            // The banner is kept before it is handled, so search tracking and onClickSearch can
            // use it later.
            banner = it
            onSuccessGetBrandedBannerById(it)
        }
    }

    fun onClickSearch(shopId: Long) {
        banner?.let { brandedBannerTracking.sendProductSearchClicked(shopId, it) }
    }

    fun onClickProduct(brandedBannerProduct: BrandedBannerProduct, position: Int) {
        productRepositoryImpl.getProductById(
            shopId,
            brandedBannerProduct.id,
            {
                viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        _onFinishActivity.postValue(true)
                    }
                }
            },
            null,
            {
                // Copies the delivery-fee flag from the banner product onto the fetched product
                // before navigating to it.
                it?.setHasDeliveryFee(brandedBannerProduct.hasDeliveryFee)
                onGetProductByIdSuccess(position, it)
            }
        )
    }

    fun onClearSearch() {
        // Restores the full list with update set, undoing any search filter.
        _brandedBannerGridUIModel.postValue(BrandedBannerGridUIModel(products = products, update = true))
    }

    private fun getCurrencySymbol() {
        launchTask {
            currecySymbol = sessionDataRepository.getCurrencySymbol().orEmpty()
        }
    }

    private fun onGetProductByIdSuccess(position: Int, menuProduct: MenuProduct?) {
        // Tracking runs as a background task while the navigation value is posted at once, so
        // opening the detail does not wait for tracking.
        launchTask {
            brandedBannerTracking.sendProductClicked(shopDataRepository.getCurrent(), menuProduct, position, PRODUCT_LIST_BANNER)
        }
        _gotoProductDetail.postValue(menuProduct)
    }

    private fun onSuccessGetBrandedBannerById(brandedBanner: BrandedBanner?) {
        val bannerProducts = brandedBanner?.products
        // Needs both a banner and its product list, otherwise the screen is told to finish. The
        // grid takes the currency symbol as it stands at this moment.
        if (brandedBanner != null && bannerProducts != null) {
            products = bannerProducts
            _brandedBannerGridUIModel.postValue(
                BrandedBannerGridUIModel(
                    bannerProducts,
                    currencySymbol = currecySymbol
                )
            )
            launchTaskViewModel {
                val currentShop = shopDataRepository.get(shopId)
                // The detail-loaded event is sent only when the shop lookup returns
                // Response.Success. Any other response sends nothing.
                if (currentShop is Response.Success<Shop>)
                    brandedBannerTracking.sendBrandedBannerDetailLoaded(
                        shopId,
                        currentShop.output.getTrackingBusinessType(),
                        origin,
                        brandedBanner
                    )
            }
            trackTaggedProductLoaded(bannerProducts)
        } else
            _onFinishActivity.postValue(true)
    }

    fun searchProduct(searchText: String) {
        // Cancels any pending search event first, so only the last search within the delay is
        // tracked. For example, typing "ab" and then "abc" within 2000 ms drops the "ab" event and
        // sends only the one for "abc".
        timerRunnable?.let { timerHandler.removeCallbacks(it) }
        val filteredList = searchHandler.searchByText(originalList = products, searchText = searchText)
        // A null or empty result shows an empty grid and the empty-search state. Blank text is
        // never tracked.
        if (filteredList == null || filteredList.isEmpty()) {
            if (searchText.isNotEmpty()) trackSearchFailed(searchText)
            _brandedBannerGridUIModel.postValue(BrandedBannerGridUIModel(products = emptyList(), update = true))
            _showSearchEmpty.postValue(true)
        } else {
            if (searchText.isNotEmpty()) trackSearchSucceeded(searchText, filteredList.size)
            _brandedBannerGridUIModel.postValue(
                BrandedBannerGridUIModel(products = filteredList, update = true)
            )
            _showSearchEmpty.postValue(false)
        }
    }

    private fun trackSearchSucceeded(text: String, quantity: Int) {
        // The Runnable reads banner when it fires, not when it is created, and sends nothing if
        // banner is null.
        timerRunnable = Runnable {
            banner?.let {
                brandedBannerTracking.sendProductSearchSucceeded(shopId, it, text, quantity)
            }
        }
        timerRunnable?.let { timerHandler.postDelayed(it, SEARCH_TRACKING_DELAY) }
    }

    private fun trackSearchFailed(text: String) {
        timerRunnable = Runnable {
            banner?.let {
                brandedBannerTracking.sendProductSearchFailed(shopId, it, text)
            }
        }

        timerRunnable?.let {
            timerHandler.postDelayed(it, SEARCH_TRACKING_DELAY)
        }
    }

    private fun trackTaggedProductLoaded(allProducts: List<BrandedBannerProduct>) {
        val shop = shopDataRepository.getSelectedShop()

        if (shop != null) {
            // Only products flagged with a delivery fee are reported. For example, 5 products with
            // 2 flagged send those 2 ids. Nothing is sent when no shop is selected or no product
            // is flagged.
            val filteredList: List<BrandedBannerProduct> = allProducts
                .filter { product -> product.hasDeliveryFee }

            if (filteredList.isNotEmpty()) {
                val productIds = filteredList
                    .map { product -> product.id }

                brandedBannerTracking.sendTaggedProductLoaded(
                    shop.id.toString(),
                    shop.name,
                    PRODUCT_LIST_BANNER,
                    productIds
                )
            }
        }
    }

    companion object {
        /**
         * Delay in milliseconds before a search result is tracked.
         */
        private const val SEARCH_TRACKING_DELAY = 2000L
        private const val PRODUCT_LIST_BANNER = "product_list_banner"
    }
}
