/*
 * Loads the user's favorite shops together with channel data, orders the shops so those delivering
 * to the current coordinates come first, and hands converted items to an adapter. load zips the
 * favorites and initial-data requests, and once both arrive processResult stores the ordered
 * shops, reports the load, and then either fills the adapter or shows the empty state. A click on
 * an item looks the shop up by id in the stored list and posts one of three navigation events. The
 * shops and channels fields are filled by load and read by click handling, so a click before any
 * load finds no shop.
 */
package com.renretix.favorites

import android.view.View
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.command.ShopNavigationEvent
import com.renretix.converters.favorites.FavoritesConverter
import com.renretix.core.CustomDisposable
import com.renretix.extensions.favoritesLoaded
import com.renretix.extensions.shopClicked
import com.renretix.gtmtracking.favorites.FavoritesDispatcher
import com.renretix.gtmtracking.shoplist.ShopListDispatcher
import com.renretix.listadapters.homerestaurantlistadapter.ShopListItemClickListener
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import com.renretix.models.models.campaign.PickUpPointCampaign
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.Shop
import com.renretix.models.results.InitialDataResult
import com.renretix.services.initialdata.GetInitialDataInterface
import com.renretix.shoplist.dialogs.PreOrderDialogManager
import com.renretix.shoplist.view.uimodels.infocard.InfoCardUiModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import org.koin.core.inject

class FavoritesViewModel : BaseViewModel(), ShopListItemClickListener, FavoriteViewModelListener {

    @Inject
    lateinit var converter: FavoritesConverter

    @Inject
    lateinit var adapter: FavoritesAdapter

    @Inject
    lateinit var shopListDispatcher: ShopListDispatcher

    @Inject
    lateinit var favoritesDispatcher: FavoritesDispatcher

    @Inject
    lateinit var preOrderDialogManager: PreOrderDialogManager

    @Inject
    lateinit var contextWrapper: FavoritesContextWrapper

    @Inject
    lateinit var currentState: CurrentState

    private val apiGetClient: GetFavoriteShopsInterface by inject()

    private val apiInitialClient: GetInitialDataInterface by inject()

    private var shops: List<Shop> = emptyList()

    private var channels: List<Channel> = emptyList()

    private fun emptyResult() {
        errorVisibility.value = ServiceResult.EMPTY()
    }

    /**
     * Returns null when the list is empty, the id is null or no shop has that id; otherwise it
     * returns the first shop with a matching id.
     */
    private fun getRestaurant(restaurantId: Long?): Shop? {
        var restaurant: Shop? = null
        if (shops.isNotEmpty() && restaurantId != null) {
            shops.firstOrNull { it.id == restaurantId }?.let {
                restaurant = it
            }
        }
        return restaurant
    }

    // Shops that deliver to the current coordinates are placed first.
    private fun orderShops(shops: List<Shop>?): List<Shop> {
        val orderedShopList = mutableListOf<Shop>()
        shops?.let {
            orderedShopList.addAll(shops.filter { !it.isDeliversToCoordinates })
            // Inserting the delivering group at index 0 keeps each group's relative order: [A(no),
            // B(yes), C(no), D(yes)] becomes [B, D, A, C]. A null input gives an empty list.
            orderedShopList.addAll(0, shops.filter { it.isDeliversToCoordinates })
        }
        return orderedShopList
    }

    private fun processResult(favorites: GetFavoriteShopsResult, initialData: InitialDataResult, origin: String) {
        // The field must be set before updateResult runs, because the converter reads shops from
        // it rather than from a parameter.
        shops = orderShops(favorites.shops)
        favoritesLoaded(shops, origin, contextWrapper.hasCoordinates())
        if (shops.isNotEmpty()) {
            updateResult(initialData.channels.orEmpty())
        } else {
            emptyResult()
        }
    }

    private fun updateResult(channels: List<Channel>) {
        val items = converter.getFullViewModelList(
                shops,
                channels, session,
                contextWrapper.hasCoordinates()
        )
        // The listeners are set on every update, before the new items, so clicks on the adapter's
        // rows come back to this view model.
        adapter.shopClickedListener = this
        adapter.favoriteViewModelListener = this
        adapter.updateList(items)
    }

    fun load(origin: String) {
        val taskGetFavorites = apiGetClient.getRxFavorites(
                session.returnCountryId(),
                contextWrapper.latitudePreference,
                contextWrapper.longitudePreference,
                contextWrapper.includePaymentMethods
        )
        val taskInitialData = apiInitialClient.getRxChannels(session.returnCountryId(), true)
        taskScheduler.add(CustomDisposable<Pair<GetFavoriteShopsResult, InitialDataResult>>(
                Observable.zip(taskGetFavorites, taskInitialData, BiFunction {
                    favoritesResult: GetFavoriteShopsResult, channelsResult: InitialDataResult ->
                    channels = channelsResult.channels.orEmpty()
                    favoritesResult to channelsResult
                })).viewModel(this)
                .withLoader().run {
                    processResult(it.first, it.second, origin)
                }
        )
    }

    override fun onFavoriteClick() {
        currentState.isChangeFavorites = true
    }

    override fun onItemClicked(view: View?, position: Int, touchedZone: String?) {
        try {
            val item = adapter.getItem(position)
            // An item that is not an InfoCardUiModel gives a null id, so no shop is found and the
            // click is ignored.
            val restaurant = getRestaurant((item as? InfoCardUiModel)?.shopId)
            if (restaurant.notNull()) {
                restaurant?.let {
                    shopClicked(it, position, touchedZone ?: String.empty(), channels)
                    val event = ShopNavigationEvent(it, view)
                    // The pick-up point check comes first, so a pick-up point shop that also
                    // allows pre-order still navigates with NAVIGATION_PICK_UP_POINT.
                    when {
                        PickUpPointCampaign.isPickUpPoint(it, currentState.fwfPickupPoint) -> {
                            navigation.value = NavigationEvent(NAVIGATION_PICK_UP_POINT, event)
                        }
                        it.isPreorderAvailable -> {
                            navigation.value = NavigationEvent(NAVIGATION_PRE_ORDER, event)
                        }
                        else -> {
                            navigation.value = NavigationEvent(NAVIGATION_SHOP_DETAIL, event)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while handling the click is printed, and no navigation event is
            // posted.
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * These codes travel in the NavigationEvent so its observer can tell which screen to open.
         */
        const val NAVIGATION_PRE_ORDER = 1

        const val NAVIGATION_SHOP_DETAIL = 2

        const val NAVIGATION_PICK_UP_POINT = 3
    }
}
