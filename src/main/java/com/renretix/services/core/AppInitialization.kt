/*
 * Runs the app's start sequence under a mutex and turns the callback-based init request into a
 * single Result. Until a call succeeds, each call also does the first-run steps: it stores the
 * device id, clears the event log outside the demo flavor, records whether this is a new install,
 * and restores the country, city and coordinates. Every call asks registrationTask for a token and
 * runs the init request; a version prompt is queued in appUpdateRequests. A success turns on flag
 * setup and a one-time wallet check, and discardInitialization makes the next call repeat the
 * first-run steps.
 */
package com.renretix.services.core

import android.content.ContextWrapper

import com.renretix.access.AppInitManager
import com.renretix.access.AppInitSetterWrapper
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler
import com.renretix.koin.AppUpdateRequests
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.versioning.Versioning
import com.renretix.models.results.ApplicationInitResult
import com.renretix.models.utils.StringUtils
import com.renretix.notifications.businesslogic.handlers.RegistrationTask
import com.renretix.repository.ResourceProvider
import com.renretix.tracking.TrackingManager
import com.renretix.utils.BuildConfigUtils
import com.renretix.utils.Preferences
import com.renretix.wallet.domain.actions.GetWalletBalance

import java.util.HashMap

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppInitialization(
    private val appInitManager: AppInitManager,
    private val session: Session,
    private val contextWrapper: ContextWrapper,
    internal val appUpdateRequests: AppUpdateRequests,
    internal val appInitSetterWrapper: AppInitSetterWrapper,
    private val currentState: CurrentState,
    private val getWalletBalance: GetWalletBalance,
    private val trackingManager: TrackingManager,
    private val flagsInitialization: FlagsInitialization,
    private val reportHandlerInterface: ReportHandlerInterface,
    private val eventLogRepository: EventLogRepository,
    private val registrationTask: RegistrationTask,
) {

    /**
     * Becomes true after a run that ends Initialized or SuggestUpdate. The writes in initialize
     * happen under lockMutex, so two overlapping callers cannot both run the first-run steps from
     * the same starting state.
     */
    private var initialized = false
    private val lockMutex = Mutex()

    /**
     * Only Initialized and SuggestUpdate count as success. ForceUpdate, SessionExpired and
     * InitializationError leave the instance uninitialized, so the next call repeats setup.
     */
    sealed class Result {
        object Initialized : Result()

        object ForceUpdate : Result()
        object SuggestUpdate : Result()
        object SessionExpired : Result()

        object InitializationError : Result()
    }

    suspend fun initialize(deeplinkUrl: String?): Result {
        lockMutex.withLock {
            // The snapshot is taken on entry, so the first-run branches and the wallet check all
            // act on the state before this call, even after initialized is reassigned below.
            val oldInitialized = initialized

            registrationTask.getToken(appInitSetterWrapper.getAppVersionCode())
            if (!oldInitialized) {
                storeDeviceId()
                clearPreferences()
                checkIsNewInstall()
                appInitSetterWrapper.setCountryAndCityFromPreferences(session)
                // The chosen place's coordinates too, as the home saved them: a screen that a link
                // opens before the home asks with them.
                Preferences.coordinates?.let { (latitude, longitude) ->
                    latitude.toDoubleOrNull()?.let { currentState.latitude = it }
                    longitude.toDoubleOrNull()?.let { currentState.longitude = it }
                }
            }

            // The init request runs on every call, even after success, so a later call can still
            // return SessionExpired or ForceUpdate.
            val result = initializeRepositories(oldInitialized)

            if (!oldInitialized) {
                // Failures inside the tracking are reported and swallowed, so they never change
                // the result.
                trackAppInit(deeplinkUrl.orEmpty())
            }

            // For example, SuggestUpdate sets this to true and runs the flag and wallet steps,
            // while ForceUpdate sets it to false and skips both.
            initialized = result == Result.Initialized || result == Result.SuggestUpdate

            if (initialized) {
                flagsInitialization.initialize()

                // The wallet balance is fetched only on the first successful run, not on repeat
                // calls. A balance that cannot be read (no country yet, no answer) is reported and
                // leaves the flag as it was; the start goes on.
                if (currentState.isFwfWallet && !oldInitialized) {
                    runCatching { getWalletBalance().hasBalance() }
                        .onSuccess { currentState.setHasWalletBalance(it) }
                        .onFailure { reportHandlerInterface.logThrowableHandler("wallet", it) }
                }
            }

            return result
        }
    }

    /**
     * The two times are equal only when the package has not been updated since it was installed.
     * An updated install also turns the walkthrough off. The package info is read twice.
     */
    private fun checkIsNewInstall() {
        if (contextWrapper.packageManager.getPackageInfo(contextWrapper.packageName, 0).firstInstallTime ==
            contextWrapper.packageManager.getPackageInfo(contextWrapper.packageName, 0).lastUpdateTime
        ) {
            Preferences.isNewInstall = true
        } else {
            Preferences.isNewInstall = false
            Preferences.showWalkthroughScreen = false
        }
    }

    /**
     * Builds the app_opened attributes. The GTM object wins over trackingObject, and if both are
     * absent the event carries only the deeplink, if there is one. For example, a trackingObject
     * whose campaignName is "Not set" gives isCampaign "False", empty source, campaign and medium,
     * and an empty campaignCode. Any exception is reported under "events" and the event is not
     * sent.
     */
    private fun trackAppInit(deeplinkUrl: String) {
        try {
            val trackingObject = Preferences.trackingObject
            val gtmTrackingObject = Preferences.gtmTrackingObject
            val country = Preferences.country?.name ?: ""

            val businessEvent = HashMap<String, String?>()

            if (!StringUtils.isNullOrEmptyString(deeplinkUrl)) {
                businessEvent[EVENT_ATTRIBUTE_DEEPLINK] = deeplinkUrl
                GenericEventsGTMHandler.sendDeeplinkTracking(deeplinkUrl, gtmTrackingObject)
            }

            gtmTrackingObject?.let {
                businessEvent[EVENT_ATTRIBUTE_GTM_IS_CAMPAIGN] = TRUE
                businessEvent[EVENT_ATTRIBUTE_GTM_SOURCE] = it.utm_source.orEmpty()
                businessEvent[EVENT_ATTRIBUTE_GTM_CAMPAIGN] = it.utm_campaign.orEmpty()
                businessEvent[EVENT_ATTRIBUTE_GTM_MEDIUM] = it.utm_medium.orEmpty()
                businessEvent[EVENT_ATTRIBUTE_GTM_COUNTRY] = country
            } ?: trackingObject?.let {
                if (it.campaignName.equals(NOT_SET)) {
                    businessEvent[EVENT_ATTRIBUTE_GTM_IS_CAMPAIGN] = FALSE
                    businessEvent[EVENT_ATTRIBUTE_GTM_SOURCE] = ""
                    businessEvent[EVENT_ATTRIBUTE_GTM_CAMPAIGN] = ""
                    businessEvent[EVENT_ATTRIBUTE_GTM_MEDIUM] = ""
                    businessEvent[EVENT_ATTRIBUTE_GTM_COUNTRY] = country
                    businessEvent[EVENT_ATTRIBUTE_CAMPAIGN_CODE] = ""
                } else {
                    businessEvent[EVENT_ATTRIBUTE_GTM_IS_CAMPAIGN] = TRUE
                    businessEvent[EVENT_ATTRIBUTE_GTM_SOURCE] = it.campaignSource.orEmpty()
                    businessEvent[EVENT_ATTRIBUTE_GTM_CAMPAIGN] = it.campaignName.orEmpty()
                    businessEvent[EVENT_ATTRIBUTE_GTM_MEDIUM] = it.campaignMedium.orEmpty()
                    businessEvent[EVENT_ATTRIBUTE_GTM_COUNTRY] = country
                }
            }
            TrackingManager.createEvent(APP_OPENED)
                .addProperties(businessEvent)
                .send(true)
        } catch (e: Exception) {
            reportHandlerInterface.logThrowableHandler("events", e)
        }
    }

    private suspend fun initializeRepositories(alreadyInitialized: Boolean): Result {
        // The continuation is resumed by exactly one terminal callback. If onAppInitSuccess
        // arrives before either setter has run, reading the lateinit value throws.
        return suspendCoroutine { continuation ->
            // Set by showVersionDialog / proceedToShopList before onAppInitSuccess resumes with it
            lateinit var result: Result
            appInitManager.execute(session, object : AppInitManager.Callback {
                override fun onAppInitSuccess(applicationInitResult: ApplicationInitResult) {
                    appInitSetterWrapper.setResponse(applicationInitResult)
                    continuation.resume(result)
                }

                override fun showVersionDialog(versioning: Versioning) {
                    appUpdateRequests.add(versioning)
                    // Only the type "shouldUpdate" maps to SuggestUpdate, and any other value,
                    // including an unknown one, maps to ForceUpdate. The versioning is queued in
                    // either case.
                    result = when (versioning.type) {
                        "shouldUpdate" -> Result.SuggestUpdate
                        else -> Result.ForceUpdate
                    }
                }

                override fun proceedToShopList() {
                    result = Result.Initialized
                }

                override fun showExpiredDataDialog() {
                    // This resumes right away, without storing a response through
                    // appInitSetterWrapper.
                    continuation.resume(Result.SessionExpired)
                }

                override fun onError() {
                    continuation.resume(Result.InitializationError)
                }
            })
        }
    }

    /**
     * In the demo flavor the event log is kept.
     */
    fun clearPreferences() {
        if (!BuildConfigUtils.isDemoFlavor()) {
            eventLogRepository.clearData()
        }
    }

    /**
     * After this call, the next initialize repeats the first-run steps, the app_opened tracking
     * and the wallet check.
     */
    fun discardInitialization() {
        initialized = false
    }

    fun storeDeviceId() {
        val deviceId = ResourceProvider.getDeviceId()
        Preferences.deviceId = deviceId
    }

    /**
     * Attribute keys and values for the app_opened event. The "True" and "False" values are sent
     * as strings.
     */
    companion object {
        private const val TRUE = "True"
        private const val FALSE = "False"

        private const val NOT_SET = "Not set"
        private const val EVENT_ATTRIBUTE_DEEPLINK = "deeplink"

        private const val EVENT_ATTRIBUTE_CAMPAIGN_CODE = "campaignCode"
        private const val EVENT_ATTRIBUTE_GTM_SOURCE = "source"
        private const val EVENT_ATTRIBUTE_GTM_IS_CAMPAIGN = "isCampaign"
        private const val EVENT_ATTRIBUTE_GTM_CAMPAIGN = "campaign"
        private const val EVENT_ATTRIBUTE_GTM_MEDIUM = "medium"
        private const val EVENT_ATTRIBUTE_GTM_COUNTRY = "shopCountry"

        private const val APP_OPENED = "app_opened"
    }
}
