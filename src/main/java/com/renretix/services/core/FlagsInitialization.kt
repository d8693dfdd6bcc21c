/*
 * Loads feature-flag values through a flag executor and copies each result into app-wide holders:
 * the shared CurrentState, the Session, the wallet configuration, the launcher flag manager and
 * the OrderStatusFlagState object. initialize first hands the country code, city name and
 * new-install flag to FwfManager, then suspends in getFeatures until the executor runs the after
 * block. getFeatures registers one callback per flag key, and each callback writes a single value.
 * Some callbacks store only the result's enabled flag, while others store the whole result object.
 * initialize returns only once the after block has resumed the coroutine.
 */
package com.renretix.services.core

import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.fwf.businesslogic.managers.FwfManager
import com.renretix.launcher.businesslogic.managers.LauncherSupportFlagManager
import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import com.renretix.orderstatus.utils.enums.OrderStatusFlag
import com.renretix.orderstatus.utils.helper.OrderStatusFlagState
import com.renretix.payment.services.FwfFeatures
import com.renretix.utils.Preferences
import com.renretix.wallet.infrastructure.WalletConfiguration
import com.renretix.wallet.infrastructure.WalletFwfFeatures
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.java.KoinJavaComponent.inject

/**
 * The constructor supplies the executor that fetches flags and the state and session that receive
 * them, while the two fields below come from Koin instead.
 */
class FlagsInitialization(private val fwfExecutor: FwfExecutor,
                          private val currentState: CurrentState,
                          private val session: Session) {

    /**
     * Koin's inject is lazy, so this is resolved on first use, which happens inside the
     * WALLET_LOGO callback rather than at construction.
     */
    private val walletConfiguration: WalletConfiguration by inject(WalletConfiguration::class.java)
    /**
     * Also resolved lazily, and first touched by the courier tooltip callback, which passes the
     * result's key name and enabled state to the manager instead of assigning a field.
     */
    private val launcherSupportFlagManager: LauncherSupportFlagManager by inject(LauncherSupportFlagManager::class.java)

    /**
     * Bridges the executor's callback API into a suspend function: the coroutine stays suspended
     * until the after block resumes it, so if after never runs, initialize never returns.
     */
    private suspend fun getFeatures() = suspendCoroutine<Unit> { continuation ->
        var finished = false

        fwfExecutor.getFeatures { val builder = this
            // Each get registers a key and a handler. Handlers that assign result.isEnabled keep a
            // Boolean, while those that assign result itself keep the whole result; these are
            // swimlane favourite, repeat product, last shop, shipping fee, best ratings, suggested
            // search, filter help, navigation section and feedback button. The two wallet keys
            // pass forceRequest = true, the four order status keys pass false explicitly, and the
            // rest use the default.
            with(builder) {
                get(Features.AND_LAUNCHER_COURIER_TOOLTIP.value) { result ->
                    launcherSupportFlagManager.addEnableValue(result.keyName, result.isEnabled)
                }
                get(Features.LAUNCHER_TOOLTIP.value) { result ->
                    currentState.fwfLauncherTooltip = result.isEnabled
                }

                get(Features.ORDER_STATUS_USER_ORDERS.value) { result ->
                    currentState.orderStatusUserOrders = result.isEnabled
                }

                get(Features.LAUNCHER_SEARCH_BAR.value) { result ->
                    currentState.fwfLauncherSearchBar = result.isEnabled
                }
                get(Features.AB_BANNER_LAUNCHER_AND.value) { result ->
                    currentState.fwfShowLauncherBanner = result.isEnabled
                }
                get(Features.ORDER_STATUS_ANDROID.value) { result ->
                    currentState.fwfOrderStatus = result.isEnabled
                }
                get(Features.JOKER_LAUNCHER.value) { result ->
                    currentState.isFwfJoker = result.isEnabled
                }
                get(Features.AND_AB_LAUNCHER_SWIMLANE_FAV.value) { result ->
                    currentState.fwfSwimlaneFavorite = result
                }
                get(Features.SHOPDETAIL_LASTORDERS.value) { result ->
                    currentState.fwfRepeatProduct = result
                }
                get(Features.SHOP_LIST_LAST_PARTNERS.value) { result ->
                    currentState.fwfLastShop = result
                }
                get(Features.AND_SHOW_LABEL_VARIABLE_SHIPPING_FEE.value) { result ->
                    currentState.fwfShippingfee = result
                }
                get(Features.AB_ONBOARDING_AND.value) { result ->
                    currentState.isFwfShowWalkthrough = result.isEnabled
                }
                get(Features.APP_RATING_PROMPT.value) { result ->
                    currentState.isFwfShowAppRatingPrompt = result.isEnabled
                }
                get(Features.FILTER_BEST_RATINGS.value) { result ->
                    currentState.fwfBestRatings = result
                }
                get(Features.AND_SUGGESTIONS_SEARCH_EXCLUDED.value) { result ->
                    currentState.fwfSuggestedSearchExcluded = result
                }
                get(Features.AND_REST_SHOPLIST_FILTER_HELP.value) { result ->
                    currentState.fwfFilterHelp = result
                }
                get(Features.RE_BRAND_PLUS.value) { result ->
                    currentState.isFwfReBrandPlus = result.isEnabled
                }
                get(Features.NAVIGATION_SECTION.value) { result ->
                    currentState.fwfNavigationSection = result
                }
                get(Features.AND_SHOP_DETAIL_FEEDBACK_BUTTON.value) { result ->
                    currentState.fwfAbTestFeedbackButton = result
                }
                get(Features.WEBPAY.value) { result ->
                    currentState.isFwfWebpay = result.isEnabled
                }
                get(Features.SPREEDLY.value) { result ->
                    session.fwfSpreedly = result.isEnabled
                }
                get(FwfFeatures.WEB_PAY_ONE_CLICK.value) { result ->
                    currentState.isFwfWebpayOneClick = result.isEnabled
                }
                get(Features.WALLET_MVP.value, forceRequest = true) { result ->
                    currentState.isFwfWallet = result.isEnabled
                }
                get(WalletFwfFeatures.WALLET_LOGO.value, forceRequest = true) { result ->
                    walletConfiguration.isNewLogoEnabled = result.isEnabled
                }
                get(Features.AND_COURIER_ROLLOUT.value) { result ->
                    currentState.isFwfCourierRollout = result.isEnabled
                }

                get(OrderStatusFlag.AND_ORDERSTATUS_MODULE.value, forceRequest = false) { result ->
                    OrderStatusFlagState.isOrderStatusModuleEnabled = result.isEnabled
                }
                get(OrderStatusFlag.AND_REDISE_OMAPA.value, forceRequest = false) { result ->
                    OrderStatusFlagState.isOrderStatusMapEnabled = result.isEnabled
                }
                get(Features.AND_ORDER_STATUS_MODULE_CARDS.value, forceRequest = false) { result ->
                    OrderStatusFlagState.isOrderStatusCardsEnabled = result.isEnabled
                }
                get(OrderStatusFlag.AND_ERROR_CONNECTION.value, forceRequest = false) { result ->
                    OrderStatusFlagState.isErrorConnectionEnabled = result.isEnabled
                }

                // After all was done
                after {
                    // The finished flag keeps the continuation from being resumed a second time if
                    // after fires again, since Kotlin throws IllegalStateException on a repeated
                    // resume.
                    synchronized(finished) {
                        if (!finished) {
                            finished = true
                            continuation.resume(Unit)
                        }
                    }
                }
            }

        }
    }


    /**
     * Sets the user context on FwfManager before the fetch starts, and a null country code falls
     * back to String.empty().
     */
    suspend fun initialize() {
        // Initialization Flags with data
        FwfManager.setCountryCode(Preferences.countryCode ?: String.empty())
        // A null city and a city with a null name both fall back to String.empty().
        FwfManager.setCityName(Preferences.city?.name ?: String.empty())
        // Preferences.isNewInstall is passed as it is, with no fallback.
        FwfManager.setIsNewUser(Preferences.isNewInstall)

        // Suspends here until the after block resumes the coroutine, and only then does initialize
        // return.
        getFeatures()
    }

}
