/*
 * Presenter for a shop information screen. `init` stores the shop id and `start` attaches the
 * view, so both must run before `onMapReady` or `resumeRestaurantInfo`. Both of those load through
 * `getShop`, which fetches the shop once, caches it in `shop`, and looks up a pickup distance on
 * every call. Results reach the view on `Dispatchers.Main`. After `dropView` the view is null, so
 * later callbacks do nothing.
 */
package com.renretix.presenters.information

import com.renretix.baseui.deprecated.presenter.BasePresenter
import com.renretix.commons.util.functions.launchTask
import com.renretix.extensions.withContext
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.Location
import com.renretix.models.response.Response
import com.renretix.models.shop.datasource.PickUpDataSource
import com.renretix.models.shop.dto.Distance
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import org.koin.core.KoinComponent
import org.koin.core.inject

class InformationPresenter @Inject constructor(
    session: Session,
    taskScheduler: TaskScheduler,
    private val contextWrapper: InformationContextWrapper
) : BasePresenter(session, taskScheduler), InformationContract.Presenter<InformationContract.View>, KoinComponent {

    internal val shopDataRepository by inject<ShopDataRepository>()
    private val locationDataRepository by inject<LocationDataRepository>()
    private val pickUpDataSource by inject<PickUpDataSource>()
    private val checkoutDataRepository by inject<CheckoutStateRepository>()
    /**
     * Read once, on first use, so later location changes in the repository are not reflected.
     */
    private val currentLocation: Location by lazy { getLocation() }

    private var view: InformationContract.View? = null
    /**
     * Stays 0 until `init` runs, so a load before `init` requests id 0.
     */
    private var shopId = 0L
    /**
     * Once set, `getShop` skips the repository; nothing here resets it.
     */
    private var shop: Shop? = null

    private fun getLocation() = Location(latitude = locationDataRepository.currentLatitude, longitude = locationDataRepository.currentLongitude)

    /**
     * A failed fetch yields (null, null), which callers treat as an error.
     */
    private fun getShop(shopId: Long, onSuccess: (shop: Shop?, distance: Distance?) -> Unit) {
        launchTask {
            val shop = shop
            // Computed on every call, even when the shop is cached.
            val distance = getDistance(shopId = shopId)
            if (shop != null) {
                Dispatchers.Main.withContext { onSuccess(shop, distance) }
            } else {
                shopDataRepository.get(id = shopId).let { response ->
                    Dispatchers.Main.withContext {
                        if (response is Response.Success) {
                            // A Success with null output leaves the cache empty, so the callback
                            // shows an error.
                            this@InformationPresenter.shop = response.output
                            onSuccess(this@InformationPresenter.shop, distance)
                        } else {
                            onSuccess(null, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the <br> line break tags in the text with newlines
     *
     * @param text : input shop information
     * @return formatted shop information
     */
    private fun removeBRS(text: String): String {
        // Matching is case-sensitive and each tag becomes one newline, so "a<br></br>b<BR>"
        // becomes "a\n\nb<BR>".
        return text
            .replace("<br>", "\n", ignoreCase = false)
            .replace("</br>", "\n", ignoreCase = false)
            .replace("<br />", "\n", ignoreCase = false)
            .replace("<br/>", "\n", ignoreCase = false)
    }

    /**
     * Passes the loaded shop, if any, to the view's map
     */
    override fun addRestaurantToMap() {
        shop?.let { view?.addRestaurantToMap(it) }
    }

    override fun dropView() {
        taskScheduler.clear()
        // Callbacks arriving after this find `view` null and are dropped.
        view = null
    }

    internal suspend fun getDistance(shopId: Long): Distance? {
        // Distance is only given at a pickup point; otherwise null goes to `resumeRestaurantInfo`.
        if (!checkoutDataRepository.isPickupPoint()) {
            return null
        }

        return pickUpDataSource.getDistance(shopId = shopId)
    }

    override fun init(shopId: Long) {
        this.shopId = shopId
    }

    /**
     * Loads the shop and shows it on the map
     */
    override fun onMapReady() {
        // `distance` is not used here; only the map is loaded.
        getShop(shopId) { shop, distance ->
            if (shop == null) {
                view?.onShopError()
            } else {
                view?.loadMap(shop, currentLocation)
            }
        }
    }

    /**
     * Loads the shop and shows its information
     */
    override fun resumeRestaurantInfo() {
        getShop(shopId) { shop, distance ->
            if (shop == null) {
                view?.onShopError()
            } else {
                view?.addRestaurantToMap(shop)
                // Currency is read when the callback runs, not when the load starts.
                view?.resumeRestaurantInfo(shop, locationDataRepository.currency, distance)
                // A missing description is shown as an empty string.
                view?.loadDescription(removeBRS(shop.description ?: ""))
            }
        }
    }

    override fun setFragmentVisible() {
        // Tracking errors are printed and swallowed so making the fragment visible never throws.
        try {
            if (contextWrapper.shouldTrackingPage()) {
                contextWrapper.trackPageLoad(session)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun start(view: InformationContract.View?) {
        this.view = view
    }
}
