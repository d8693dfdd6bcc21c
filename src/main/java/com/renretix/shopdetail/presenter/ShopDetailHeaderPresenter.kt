/*
 * Fills the header of a shop detail screen for one shop and one view. `init` stores both through
 * `start`, then draws the profile, ratings and info, and adds a run of header messages while
 * counting how many it shows. Feature-flag requests sent through `fwfExecutor` return to
 * `onFwfResponse`, which shows a product-limit warning or chooses between a zero-shipping banner
 * and a free-delivery note. `view` and `shop` are `lateinit`, so `start` must run before any load
 * method or flag callback touches them.
 */
package com.renretix.shopdetail.presenter

import com.renretix.baseui.deprecated.presenter.BasePresenter
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.entities.FwfFeature
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.BusinessType
import com.renretix.models.utils.PizzaPizzaHelper
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.ConfigurationRepository
import com.renretix.shopdetail.ShopDetailContextWrapper
import com.renretix.shopdetail.ShopDetailContract
import com.renretix.shopdetail.extension.getTextClosed
import org.koin.core.KoinComponent
import javax.inject.Inject

class ShopDetailHeaderPresenter @Inject constructor(
    session: Session,
    taskScheduler: TaskScheduler,
    private val shopDetailContextWrapper: ShopDetailContextWrapper,
    private val fwfExecutor: FwfExecutor,
) : BasePresenter(session, taskScheduler), KoinComponent {

    //region Private vars
    private lateinit var shop: Shop
    private lateinit var view: ShopDetailContract.View
    /**
     * Counts header messages from `loadOpenCloseItem` and `loadDiscountItem` only.
     * `loadZeroShippingCost` runs after both and reads this count; nothing here resets it.
     */
    private var headerMessagesItems = 0
    /**
     * Set from `init`. While false, `loadZeroShippingCost` returns at once.
     */
    private var showZeroShippingCost = false

    /**
     * Fetched from the Koin root scope on the first read of `isFavoriteEnable` or
     * `isMyStampsEnable`.
     */
    private val configurationRepository: ConfigurationRepository by lazy {
        getKoin().rootScope.get(ConfigurationRepository::class, null, null)
    }

    //endregion
    private fun loadDiscountItem() {
        if (shop.isDiscountEnabled && !session.isJokerAvailable) {
            view.showDiscountItem()
            headerMessagesItems++
        }
    }

    /**
     * The first matching branch wins, so at most one open/close message is shown and the counter
     * rises by at most one.
     */
    private fun loadOpenCloseItem() {
        if (shop.willOpenLater()) {
            // Expects `nextHour` to contain a "T" before the time. For "...T09:30:00" the result
            // is ["09","30","00"]. Without a "T", index 1 throws.
            val aux: Array<String> = shop.nextHour.split("T")[1].split(":").toTypedArray()
            view.showShopOpensLaterItem(shop.isAcceptsPreOrder, aux)
            headerMessagesItems++
        } else if (shop.isClosedForDemand) {
            view.showShopNoDeliveryItem()
            headerMessagesItems++
        } else if (shop.isClosed && shop.isShopClosedOrDeleted()) {
            view.showShopClosedOrDeletedItem()
            headerMessagesItems++
        } else if (shop.opened > Shop.ShopStatus.OPEN_LATER.status) {
            view.showShopClosedItem(getTextClosed(shop))
            headerMessagesItems++
        }
    }

    /**
     * `init` passes the deep-link flag already combined with `isDeepLinkS2criteria`.
     */
    private fun loadProfile(shop: Shop, isRestaurantDeepLinking: Boolean) {
        view.drawProfile(shop)

        if (isRestaurantDeepLinking) {
            view.showShopMenuLayout()
        }
    }

    private fun loadPromotionPizzaPizzaItem(shopId: Long, shopName: String) {
        if (PizzaPizzaHelper.getPizzaPizzaHelper().isPizzaPizza(shopName)) {
            view.showPromotionPizzaPizzaItem(shopId)
        }
    }

    private fun loadPushPromotionsItem() {
        view.showPushPromotionItem()
    }

    private fun loadRatingViews(shop: Shop?) {
        // Scores are shown only for restaurants whose speed, food and service are all non-null.
        // Every other case hides them.
        if (shop?.businessType != null && shop.businessType == BusinessType.RESTAURANT) {
            val speedRaw = shop.speed
            val foodRaw = shop.food
            val serviceRaw = shop.service
            if (speedRaw != null && foodRaw != null && serviceRaw != null) {
                val speed = speedRaw
                val food = foodRaw
                val service = serviceRaw
                view.showRatingViews(speed, food, service)
            } else {
                view.hideRatingViews()
            }
        } else {
            view.hideRatingViews()
        }
    }

    /**
     * Order matters: the open/close and discount items must run before zero-shipping so the
     * counter is complete. A null shop draws nothing.
     */
    private fun loadShopDetailHeader(shop: Shop?, isShopDeepLinking: Boolean) {
        if (shop != null) {
            loadRatingViews(shop)
            loadProfile(shop, isShopDeepLinking)
            loadPushPromotionsItem()
            loadOpenCloseItem()
            // A null shop name is passed as an empty string.
            loadPromotionPizzaPizzaItem(shop.id, shop.name ?: "")
            loadDiscountItem()
            loadZeroShippingCost()
        }
    }

    private fun loadShopInfo(shop: Shop) {
        view.showShopInfo(shop)
    }

    /**
     * The only flag that `start` requests.
     */
    private val featuresList: List<FwfFeature> = mutableListOf(
        FwfFeature(Features.SHOP_DETAILS_LIMIT_ORDER.value, false)
    )

    private fun loadZeroShippingCost() {
        if (!showZeroShippingCost) {
            return
        }
        // Applies only if the shop is open now, or opens later and accepts pre-orders.
        if (shop.isOpen || (shop.willOpenLater() && shop.isAcceptsPreOrder)) {
            // With no other message shown, the flag service decides between banner and note in
            // `onFwfResponse`.
            if (headerMessagesItems == 0) {
                //Fwf to decide if the HEADER show zero-shipping
                fwfExecutor.getListFeatures(listOf(FwfFeature(Features.SHOP_ZERO_SHIPPING_COST_HEADER.value, false)),true) { responseValue ->
                    onFwfResponse(responseValue)
                }
            } else {
                //Other header messages are shown, so only the free delivery note is shown.
                val currency = session.currencySymbol

                val label = shopDetailContextWrapper.getDescriptionForNoteDeliveryFree(
                    currency,
                    shop.maxShippingAmount
                )

                view.showNoteFreeDelivery(label)
            }
        }
    }

    private fun tackFwfResult(feature: FwfResult) {
        shopDetailContextWrapper.trackFwfResult(feature)
    }

    /**
     * With a null view, nothing is stored or drawn.
     */
    fun init(view: ShopDetailContract.View?, shop: Shop, isShopDeepLinking: Boolean, enableZeroShippingCost: Boolean) {
        if (null != view) {
            // Must be set before `loadShopDetailHeader` reaches `loadZeroShippingCost`.
            showZeroShippingCost = enableZeroShippingCost

            this.start(view, shop)
            loadShopInfo(shop)
            loadShopDetailHeader(
                shop,
                isShopDeepLinking && !session.isDeepLinkS2criteria
            )
        }
    }

    /**
     * Needs the "myFavorites" setting (default true) and a non-empty user hash.
     */
    val isFavoriteEnable: Boolean
        get() = configurationRepository.enabled("myFavorites", true) &&
                !session.userHash.isNullOrEmpty()

    val isMyStampsEnable: Boolean
        get() = configurationRepository.enabled("myStamps", true)

    /**
     * Receives the results of both flag requests. Each key is handled only if present, so one map
     * may trigger either branch or both.
     */
    fun onFwfResponse(responseValue: HashMap<String, FwfResult>) {
        var res : FwfResult? = responseValue[Features.SHOP_DETAILS_LIMIT_ORDER.value]
        res?.let {
            tackFwfResult(it)
            if(it.isEnabled){
                view.showMaxSkuWarning(shop.maxProductQuantity, shop.businessTypeId)
            }
        }

        // The same label feeds both outcomes: the banner when the flag is enabled, otherwise the
        // plain note.
        res  = responseValue[Features.SHOP_ZERO_SHIPPING_COST_HEADER.value]
        res?.let {
            tackFwfResult(it)
            val currency = session.currencySymbol
            val label = shopDetailContextWrapper.getDescriptionForNoteDeliveryFree(
                currency,
                shop.maxShippingAmount
            )
            if(it.isEnabled) {
                view.showZeroShippingCost(label)
            } else {
                view.showNoteFreeDelivery(label)
            }

        }
    }

    /**
     * Stores the `lateinit` fields. The limit flag is requested only when `maxProductQuantity` is
     * above zero, so zero or a negative value skips the warning.
     */
    fun start(view: ShopDetailContract.View, shop: Shop) {
        this.view = view
        this.shop = shop

        if (shop.maxProductQuantity > 0) {
            fwfExecutor.getListFeatures(featuresList, true) { responseValue ->
                onFwfResponse(responseValue)
            }
        }
    }
}
