/*
 * The view model turns a launch intent or a URI string into integer-coded NavigationEvent values,
 * posted on a SingleLiveData that the hosting screen reads through getNavigationEvents. init is
 * the only public entry point. It either resumes a selected shop, or clears checkout and cart
 * state and hands off to openDeeplink, processPush or the launcher. Deeplinks pass through Adjust
 * and saveTrackingData, which copies known intern_ and utm_ query parameters into the gtmTracking
 * object of LegacyActivityDeeplinkSetup, before code 9 is posted. Collaborators are resolved
 * lazily from the Koin root scope on first use.
 */
package com.renretix.routing.businesslogic.legacy

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.adjust.sdk.Adjust
import com.renretix.access.deeplink.DeepLinkIntentWrapper
import com.renretix.baseui.arch.SingleLiveData
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.commons.properties.AppProperties
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.routing.businesslogic.legacy.events.LoginEvent
import com.renretix.routing.businesslogic.legacy.events.LogisticEvent
import com.renretix.routing.businesslogic.legacy.events.ReviewEvent
import com.renretix.routing.businesslogic.legacy.helpers.LegacyActivityDeeplinkSetup
import org.koin.core.scope.Scope

@Deprecated(message = "Used ONLY by Legacy deeplink handler implementation")
class LegacyDeeplinkViewModel : BaseViewModel() {

    private val rootScope: Scope = getKoin().rootScope
    private val checkoutStateRepository: CheckoutStateRepository by lazy { rootScope.get<CheckoutStateRepository>() }
    private val reportHandler: ReportHandlerInterface by lazy { rootScope.get<ReportHandlerInterface>() }
    private val appProperties: AppProperties by lazy { rootScope.get<AppProperties>() }
    private val context: Context by lazy { rootScope.get<Context>() }
    private val legacyActivityDeeplinkSetup: LegacyActivityDeeplinkSetup by lazy { rootScope.get<LegacyActivityDeeplinkSetup>() }

    /**
     * Each path through init posts exactly one event. LiveData postValue keeps only the latest
     * value until the main thread runs, so posting two events back to back could drop the first.
     */
    private val navigationEvents = SingleLiveData<NavigationEvent<*>>()

    fun getNavigationEvents() = navigationEvents

    private fun adjustAppWillOpenUrl(url: Uri) {
        // Adjust is handed the application context, not a screen context.
        Adjust.appWillOpenUrl(url, context.applicationContext)
    }

    private fun gotoLauncher() {
        navigationEvents.postValue(NavigationEvent(1))
    }

    private fun navigateToLogistics(code: String, data: String?) {
        navigationEvents.postValue(
            NavigationEvent(
                code = 10,
                data = LogisticEvent(code, data)
            )
        )
    }

    private fun navigateToOrderReview(isPush: Boolean, userHash: String?, orderHash: String?, from: String) {
        // Order matters: a session without a user hash always goes to login, before the hash
        // comparison is reached.
        when {
            !session.hasUserHash() -> navigationEvents.postValue(
                NavigationEvent(
                    code = 13,
                    data = LoginEvent(userHash, orderHash)
                )
            )
            // A differing or null incoming hash sends the user to the launcher rather than review.
            // For example, session hash "abc" with a push hash of null falls into this branch.
            session.userHash != userHash -> gotoLauncher()
            else -> navigationEvents.postValue(
                NavigationEvent(
                    code = 11,
                    data = ReviewEvent(isPush, userHash, orderHash, from)
                )
            )
        }
    }

    private fun navigateToOrders() {
        navigationEvents.postValue(NavigationEvent(12))
    }

    private fun openDeeplink(uri: Uri) {
        adjustAppWillOpenUrl(uri)
        saveTrackingData(uri.toString())
        // The cart is kept while email validation is in progress; otherwise it is emptied before
        // the deeplink event is posted.
        if (!checkoutStateRepository.isDoingEmailValidation) {
            session.getCart().clear()
        }
        triggerDeeplink()
    }

    private fun processPush(intentWrapper: DeepLinkIntentWrapper) {
        when {
            // pushType is matched against exact, case-sensitive strings; any other value, such as
            // "review", goes to the launcher.
            intentWrapper.isRenreTixPush -> when {
                intentWrapper.pushType.equals("Review") -> navigateToOrderReview(
                    intentWrapper.isRenreTixPush,
                    intentWrapper.userHash,
                    intentWrapper.orderHash,
                    "push"
                )
                intentWrapper.pushType.equals("Confirmation") || intentWrapper.pushType.equals("Rejection") ->
                    when (session.hasUserHash()) {
                        true -> gotoLauncher()
                        false -> navigateToOrders()
                    }
                // The logistics event gets an empty code, and the push's logistic URL is passed as
                // its data.
                intentWrapper.pushType.equals("Logistics") -> navigateToLogistics("", intentWrapper.logisticUrl)
                else -> gotoLauncher()
            }
            else -> {
                // The Appboy payload is parsed first, and openDeeplink then parses the URI too.
                // Any key present in both ends up with the URI's value.
                if (intentWrapper.isAppBoyPush) {
                    /* Filter for pushes received from other campaign providers (in this case Appboy) */
                    if (!intentWrapper.appBoyPushData.isNullOrEmpty()) {
                        saveTrackingData(intentWrapper.appBoyPushData)
                    }
                }
                if (intentWrapper.data != null) {
                    openDeeplink(intentWrapper.data)
                } else {
                    gotoLauncher()
                }
            }
        }
    }

    private fun saveTrackingData(data: String) {
        try {
            val gtmTracking = legacyActivityDeeplinkSetup.gtmTracking
            val keyValues = data.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (keyValues.size > 1) {
                for (kv in keyValues[1].split("&".toRegex()).dropLastWhile { it.isEmpty() }) {
                    val keyValue = kv.split("=", limit = 2).toTypedArray()
                    // A pair with no value ("utm_term" or "utm_term=") stores an empty value, and
                    // "a=b=c" stores "b=c" under "a". An empty pair, as in "?&utm_term=a", matches
                    // no key and the remaining pairs are still read.
                    val key = keyValue.first()
                    val value = keyValue.getOrElse(1) { "" }
                    when (key) {
                        INTERN_CAMPAIGN -> gtmTracking.intern_campaign = value
                        INTERN_MEDIUM -> gtmTracking.intern_medium = value
                        INTERN_CONTENT -> gtmTracking.intern_content = value
                        INTERN_ID -> gtmTracking.intern_id = value
                        INTERN_TERM -> gtmTracking.intern_term = value
                        INTERN_SOURCE -> gtmTracking.intern_source = value
                        UTM_CAMPAIGN -> gtmTracking.utm_campaign = value
                        UTM_MEDIUM -> gtmTracking.utm_medium = value
                        UTM_CONTENT -> gtmTracking.utm_content = value
                        UTM_ID -> gtmTracking.utm_id = value
                        UTM_TERM -> gtmTracking.utm_term = value
                        UTM_SOURCE -> gtmTracking.utm_source = value
                    }
                }
                // The tracking object is written back only when a query part exists.
                legacyActivityDeeplinkSetup.gtmTracking = gtmTracking
            }
        } catch (e: Exception) {
            // Parse failures are reported only in debug builds; otherwise they are dropped and
            // navigation continues normally.
            if (appProperties.isAppDebug()) {
                var dataName = javaClass.simpleName + " (DeepLink Fail)"
                dataName += " DeepLink: ($data) "
                val error = Exception(dataName, e)
                reportHandler.logExceptionHandler(error)
            }
        }
    }

    private fun triggerDeeplink() {
        navigationEvents.postValue(NavigationEvent(9))
    }

    fun init(intent: Intent?, uri: String? = null) {
        when {
            // With a selected shop and no email validation, the intent and uri are ignored. Code 7
            // carries true when the cart has items and false when cartResult or its items are null
            // or empty.
            checkoutStateRepository.getSelectedShop() != null &&
                !checkoutStateRepository.isDoingEmailValidation ->
                navigationEvents.postValue(
                    NavigationEvent(7,
                        !checkoutStateRepository.cartResult?.items.orEmpty().isEmpty())
                )
            else -> {
                // During email validation the checkout and cart state survive, so the flow in
                // progress can resume.
                if (!checkoutStateRepository.isDoingEmailValidation) {
                    checkoutStateRepository.clear()
                    session.getCart().clear()
                }
                when {
                    // An explicit uri argument takes priority over the intent's data.
                    !uri.isNullOrEmpty() -> openDeeplink(Uri.parse(uri))

                    // intent cannot be null here, because this check passes only when intent.data
                    // has text.
                    !intent?.data?.toString().isNullOrEmpty() ->
                        processPush(DeepLinkIntentWrapper(intent!!))

                    else -> gotoLauncher()
                }
            }
        }
    }

    /**
     * The keys are compared exactly and case-sensitively with the query parameter names in
     * saveTrackingData. A name outside this set is skipped.
     */
    companion object {
        const val INTERN_CAMPAIGN = "intern_campaign"
        const val INTERN_MEDIUM = "intern_medium"
        const val INTERN_CONTENT = "intern_content"
        const val INTERN_TERM = "intern_term"
        const val INTERN_SOURCE = "intern_source"
        const val INTERN_ID = "intern_id"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CONTENT = "utm_content"
        const val UTM_TERM = "utm_term"
        const val UTM_SOURCE = "utm_source"
        const val UTM_ID = "utm_id"
    }
}
