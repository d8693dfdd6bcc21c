/*
 * Publishes filtered shop lists to observers through LiveData as cuisine categories are selected
 * or unselected. Shops and the selected category live in the shared ShopListDataManager object
 * rather than in this view model. Every filter change is also reported through
 * ShopListTrackingManager. initVertical should run before an unselect, since the vertical is used
 * to build the title of the full list. Clearing the view model wipes both shared managers, and web
 * view navigation is handed to an injected WebViewFlows.
 */
package com.renretix.shoplist.ui.viewmodel

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renretix.commons.flows.WebViewFlows
import com.renretix.home.tracking.ShopListTrackingManager
import com.renretix.home.tracking.CategoryClickedEvent
import com.renretix.home.tracking.DarkStoreShownEvent
import com.renretix.home.tracking.ShopListUpdatedEvent
import com.renretix.gtmtracking.shoplist.UpdateActions
import com.renretix.home.ui.component.cuisines.CuisineItemUiModel
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.getRestaurantStatus
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Shop
import com.renretix.ncr_banners.extensions.getTrackingBusinessType
import com.renretix.repository.verticaltext.VerticalTextManager
import com.renretix.shoplist.manager.ShopListDataManager

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * View model for the launcher.
 */
class LauncherViewModel : ViewModel(), KoinComponent {

    /**
     * Refers to the ShopListDataManager object itself, so its state outlives this view model;
     * onCleared resets it for that reason.
     */
    private val manager: ShopListDataManager by lazy { ShopListDataManager }
    private val webViewFlows: WebViewFlows by inject()

    /**
     * Only this class writes the value; observers get the read-only filter property.
     */
    private val _filter = MutableLiveData<FilterResult<Shop>>()
    val filter: LiveData<FilterResult<Shop>>
        get() = _filter

    /**
     * Stays null until initVertical is called, and is passed on as is to VerticalTextManager.
     */
    private var vertical: Vertical? = null

    /**
     * Origin and delivery-provider values sent in dark store events.
     */
    private val VERTICAL = "vertical"
    private val LOGISTICS = "logistics"
    private val MARKET_PLACE = "marketplace"

    /**
     * Publishes the shops of the selected category, or all the shops of the vertical when the
     * category is unselected.
     */
    fun findByCategoryId(cuisineItemUiModel: CuisineItemUiModel) {
        // Uses value rather than postValue, so this must be called on the main thread.
        _filter.value = if (cuisineItemUiModel.isSelected) {
            val id = cuisineItemUiModel.id
            // Keeps the shops whose businessCategoryId equals the item id; for example, id 5 keeps
            // only category 5 shops. If none match, an empty list with count 0 is still published.
            val filteredShops = manager.filter { it.businessCategoryId == id }
            manager.setCategorySelected(id)

            trackCuisineAction(cuisineItemUiModel)
            trackDarkstoreShown(filteredShops, cuisineItemUiModel.title)
            FilterResult(
                    title = cuisineItemUiModel.title,
                    data = filteredShops,
                    count = filteredShops.size
            )
        } else {
            // The unselected case shows the whole list, titled by the text and int pair that
            // VerticalTextManager builds from the vertical and the shop count.
            val allShops = manager.shops
            manager.cleanSelectedCategory()
            val allVerticalData = VerticalTextManager.getVerticalName(vertical, allShops.size)
            trackCuisineAction(cuisineItemUiModel)
            trackDarkstoreShown(allShops, String.empty())
            FilterResult(
                    title = allVerticalData.first,
                    titleRes = allVerticalData.second,
                    data = allShops,
                    count = allShops.size
            )
        }
    }

    /**
     * Save the vertical that we use to populate the screen.
     */
    fun initVertical(vertical: Vertical?) {
        this.vertical = vertical
    }

    /**
     * Both managers are shared objects, so they are reset here so that stale shops and tracking
     * state do not leak to the next screen.
     */
    override fun onCleared() {
        super.onCleared()
        ShopListDataManager.clean()
        ShopListTrackingManager.clean()
    }

    fun startWebViewFlow(activity: Activity, title: String, url: String) {
        webViewFlows.goToWebViewActivity(activity, title, url)
    }

    /**
     * A selected item sends a category click plus a filter update carrying its title. An
     * unselected item sends only a filter update with an empty category.
     */
    private fun trackCuisineAction(cuisineItemUiModel: CuisineItemUiModel) {
        if (cuisineItemUiModel.isSelected) {
            trackCategoryClicked(cuisineItemUiModel)
            trackShopListUpdated(cuisineItemUiModel.title)
        } else {
            trackShopListUpdated()
        }
    }

    private fun trackShopListUpdated(category: String = String.empty()) {
        val event = ShopListUpdatedEvent.Builder()
                .withShopFilteringSelected(category = category)
                .withAction(UpdateActions.FILTER)
                .build()
        ShopListTrackingManager.trackShopListUpdated(event)
    }

    private fun trackCategoryClicked(model: CuisineItemUiModel) {
        with(model.trackInfo) {
            val event = CategoryClickedEvent.Builder()
                    .withTitle(title)
                    .withPosition(cuisinesPosition)
                    .withLength(totalOfCategory)
                    .withView(showIn)
                    .withBusinessType(model.businessType)
                    .withCategoryId(model.id)
                    .withCategoryName(model.title)
                    .withCategoryPosition(model.position)
                    .build()
            ShopListTrackingManager.trackCategoryClicked(event)
        }
    }

    /**
     * Reports only the first dark store in the list. Nothing is sent when no shop has isDarkstore
     * set.
     */
    fun trackDarkstoreShown(shops: List<Shop>, categoryName: String) {
        val darkstore = shops.firstOrNull { it.isDarkstore }
        darkstore?.let {
            val event = DarkStoreShownEvent.Builder()
                    .withShopListBusinessType(it.getTrackingBusinessType())
                    .withOrigin(VERTICAL)
                    .withShopMainCuisine(it.shopMainCuisine ?: "")
                    .withShopDeliveryTime(it.deliveryTime)
                    .withCategoryName(categoryName)
                    .withDeliveryProvider(if (it.isUseLiveOrderTracking) LOGISTICS else MARKET_PLACE)
                    .withShopId(it.id.toString())
                    .withShopName(it.name)
                    .withShopStatus(it.getRestaurantStatus())
                    .build()
            ShopListTrackingManager.trackDarkStoreShown(event)
        }
    }
}
