package com.renretix.shoplist.ui.presenter.managers

import com.renretix.servicecore.internal.extensions.launchSilent
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import com.renretix.raf.domain.entities.RafConfiguration
import com.renretix.raf.infrastructure.RafFeatures
import com.renretix.shoplist.businesslogic.entities.ShopListFlags
import com.renretix.shoplist.businesslogic.managers.ShopListSupportFlagManager
import com.renretix.wallet.domain.actions.GetWalletBalance
import org.koin.java.KoinJavaComponent

/**
 * Requests the shop list's feature flags and keeps their results in the current state; each
 * request calls its callback once the flags are in.
 */
class ShopListFwfManager(
    private val currentState: CurrentState,
    private val session: Session,
    private val getWalletBalance: GetWalletBalance,
    private val fwfExecutor: FwfExecutor
) {

    private val shopListSupportFlagManager: ShopListSupportFlagManager by KoinJavaComponent.inject(ShopListSupportFlagManager::class.java)
    private val rafConfiguration: RafConfiguration by KoinJavaComponent.inject(RafConfiguration::class.java)

    fun getPickupShown(): Boolean = currentState.fwfPickupPoint?.isEnabled ?: false

    /**
     * The flags of the shop list screen; origin tells which step of the location flow asks.
     */
    fun requestFeatures(origin: Int, onFinish: () -> Unit) = fwfExecutor.getFeatures {
        get(Features.PICKUP_POINT.value) { currentState.fwfPickupPoint = it }
        get(Features.SHOPLIST_PROMO.value) { currentState.fwfShoplistPromo = it }
        get(Features.BANNER_SHOPLIST.value) { currentState.fwfBannerShopList = it.isEnabled }
        get(Features.AND_REST_SHOPLIST_FILTER_HELP.value) { currentState.fwfFilterHelp = it }
        get(Features.LAUNCHER_GOTO_RESTAURANT_BUTTON.value) { currentState.fwfLauncherButtonGotoRestaurant = it }
        // The home's orders in progress, asked for with the list's orders after the search.
        get(Features.ORDER_STATUS_ANDROID.value) { currentState.fwfOrderStatus = it.isEnabled }
        // The shop list's own flags (pick-up card, main cuisines, ...), which its converters read back.
        ShopListFlags.values().forEach { flag -> get(flag.flagName) { shopListSupportFlagManager.addValue(flag, it.isEnabled) } }
        after(onFinish)
    }

    /**
     * The side menu options that each country turns on or off, and the wallet balance where the
     * wallet is on.
     */
    fun requestCountryDependantFeatures(onFinish: () -> Unit) = fwfExecutor.getFeatures {
        get(Features.PLUS_SUBSCRIPTION_SIDE_MENU.value) { currentState.fwfPlusSideMenu = it.isEnabled }
        get(Features.REFERRAL_ANDROID.value) { currentState.fwfReferral = it.isEnabled }
        get(RafFeatures.AVAILABILITY_FLAG) { rafConfiguration.enabled = it.isEnabled }
        get(Features.NEWSFEED_ANDROID.value) { currentState.fwfNewsFeed = it.isEnabled }
        get(Features.WALLET_MVP.value) { currentState.isFwfWallet = it.isEnabled }
        after {
            if (currentState.isFwfWallet && session.hasUserHash()) {
                launchSilent {
                    currentState.setHasWalletBalance(runCatching { getWalletBalance().hasBalance() }.getOrDefault(false))
                }
            }
            onFinish()
        }
    }

    fun requestFeedbackButtonOptions() = fwfExecutor.getFeature(Features.AND_SHOP_DETAIL_FEEDBACK_BUTTON.value) {
        currentState.fwfAbTestFeedbackButton = it
    }

    /**
     * The flags that change with the vertical that is showing.
     */
    fun requestFwfCurrentBusinessType(businessType: String, onFinish: () -> Unit) = fwfExecutor.getFeatures {
        get(Features.PICKUP_POINT.value) { currentState.fwfPickupPoint = it }
        get(Features.SHOPLIST_PROMO.value) { currentState.fwfShoplistPromo = it }
        after(onFinish)
    }

    fun requestBSShopListFlag(onFinish: () -> Unit) = fwfExecutor.getFeatures {
        get(Features.SHOPLIST_BOTTOMSHET.value) { currentState.fwfShopListBottomSheet = it.isEnabled }
        after(onFinish)
    }
}
