/*
 * Gates a quick-offers flow behind remote feature flags and drives it from lifecycle and event
 * callbacks. Fragment create and destroy events push and pop screen names in a navigation
 * repository, and resumed activities are handed to the view dispatcher. When the rules executor
 * reports it can be initialized, the enabling flag is checked; if it is on, the voucher flag is
 * saved and the config is loaded to start the rules executor. Registered events are then forwarded
 * to that executor, whose executeAction callback fetches a variation flag and, for allowed
 * variants, loads recommendations and dispatches them. When the last tracked screen is destroyed,
 * both flags reset and execution stops.
 */
package com.renretix.quix.delivery.quickoffers

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.renretix.commons.properties.UserProperties
import com.renretix.commons.util.functions.launchTask
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.fwf.FwfResult
import com.renretix.quix.domain.OnTrackingRegisterCallback
import com.renretix.quix.domain.actions.GetQuixConfig
import com.renretix.quix.domain.actions.GetRecommendations
import com.renretix.quix.domain.actions.IsAnAllowedVariant
import com.renretix.quix.domain.actions.SaveVoucherFlag
import com.renretix.quix.domain.entities.FlagStatusName
import com.renretix.quix.domain.entities.Recommendation
import com.renretix.quix.domain.rules.OnRulesExecutorCallback
import com.renretix.quix.domain.rules.QuixRulesExecutor
import com.renretix.quix.domain.services.NavigationRepository
import com.renretix.quix.domain.services.VariationRepository
import com.renretix.quix.domain.trackings.QuixTracking
import com.renretix.quix.domain.validations.excludedNavigationScreen
import com.renretix.quix.infrastructure.QuixFwfFeatures
import com.renretix.quix.infrastructure.extensions.toVariationTracking
import com.renretix.quix.infrastructure.wrappers.EventProviderWrapper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class QuixLauncher(
    private val fwfExecutor: FwfExecutor,
    eventProviderWrapper: EventProviderWrapper,
    private val rulesExecutor: QuixRulesExecutor,
    private val getQuixConfig: GetQuixConfig,
    private val dispatcher: ViewDispatcher,
    private val navigationRepository: NavigationRepository,
    private val getOffers: GetRecommendations,
    private val userProperties: UserProperties,
    private val saveVoucherFlag: SaveVoucherFlag,
    private val quixTracking: QuixTracking,
    private val isAnAllowedVariant: IsAnAllowedVariant,
    private val variationRepository: VariationRepository
) : OnRulesExecutorCallback, OnTrackingRegisterCallback, LifecycleObserver {
    /**
     * Set from the enabling flag's result and cleared by pauseServices; it decides whether
     * onEventRegister forwards events and whether rulesCanBeInitialized starts a check.
     */
    internal val isFeatureEnabled = AtomicBoolean()
    /**
     * True while a check of the enabling flag is pending. It is set in rulesCanBeInitialized and
     * cleared when the result arrives, when no user is logged in, or when navigation empties.
     */
    private val isWaitingForCheck = AtomicBoolean()

    init {
        isFeatureEnabled.set(false)
        isWaitingForCheck.set(false)
        eventProviderWrapper.initialize(this)
    }

    /**
     * With no logged-in user, nothing is requested and the feature stays disabled until an event
     * comes with one.
     */
    private fun checkFwf() {
        if (userIsLogged()) {
            fwfExecutor.getFeature(
                feature = QuixFwfFeatures.QUICK_OFFERS_ENABLED.value,
                trackResponse = false,
                forceRequest = true
            ) { fwfResult ->
                isWaitingForCheck.set(false)
                // A false result is stored as well, so a later rulesCanBeInitialized call asks
                // again.
                isFeatureEnabled.set(fwfResult.isEnabled)
                if (fwfResult.isEnabled) {
                    checkFwfVoucher()
                    // The voucher request and the config load start together; neither waits for
                    // the other.
                    initializeServices()
                }
            }
        } else {
            // No user to ask for: the next event, once someone logs in, checks again.
            isWaitingForCheck.set(false)
        }
    }

    private fun checkFwfVoucher() {
        fwfExecutor.getFeature(
            feature = QuixFwfFeatures.VOUCHER_ANDROID.value,
            trackResponse = false,
            forceRequest = true
        ) { fwfResult ->
            saveVoucherFlag.invoke(
                FlagStatusName.VOUCHER, fwfResult.isEnabled
            )
        }
    }

    private fun checkVariationAndLaunchTask(fwfResult: FwfResult) {
        // A result without a variation does nothing.
        fwfResult.variation?.let { variation ->
            variationRepository.saveVariation(fwfResult.keyName, variation)
            if (isAnAllowedVariant.invoke(variation)) {
                launchTask {
                    // A null recommendation dispatches nothing.
                    getOffers.invoke()?.let { recommendation ->
                        onLoadOffersSuccess(recommendation)
                    }
                }
            }
        }
    }

    private fun initializeServices() {
        launchTask {
            // A null config leaves the rules executor uninitialized.
            getQuixConfig.invoke()?.let { quixConfig ->
                rulesExecutor.initialize(quixConfig, this@QuixLauncher)
            }
        }
    }

    private fun onFragmentAdded(fragment: Fragment) {
        // Excluded screens are neither pushed here nor popped in onFragmentPaused, which keeps the
        // navigation size matched to the tracked fragments.
        if (fragment::class.simpleName in excludedNavigationScreen) {
            return
        }
        fragment::class.simpleName?.let {
            navigationRepository.push(it)
        }
    }

    private fun onFragmentPaused(fragment: Fragment) {
        if (fragment::class.simpleName in excludedNavigationScreen) {
            return
        }
        navigationRepository.pop()
        // Runs after each pop, so the reset happens on the destroy that empties the stack.
        pauseServices()
    }

    private fun onLoadOffersSuccess(recommendation: Recommendation) {
        // The rules executor is asked again at dispatch time, so it can still veto offers that
        // have already loaded.
        if (rulesExecutor.canActionBeExecuted()) {
            dispatcher.dispatch(recommendation)
        }
    }

    private fun pauseServices() {
        // Example: with two tracked fragments, destroying one leaves a size of 1 and nothing
        // changes; destroying the second gives 0, so the feature is disabled and must be checked
        // again.
        if (navigationRepository.size() == 0) {
            isFeatureEnabled.set(false)
            isWaitingForCheck.set(false)
            rulesExecutor.stopExecution()
        }
    }

    private fun userIsLogged(): Boolean = userProperties.hasUserHash()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun createListener(source: LifecycleOwner) {
        // Only fragments are counted; activity create events are ignored.
        if (source is Fragment) {
            onFragmentAdded(source)
        }
    }

    override fun executeAction() {
        // Unlike the two other flag requests, this one leaves trackResponse at its default and
        // tracks the variation explicitly.
        fwfExecutor.getFeature(
            feature = QuixFwfFeatures.AND_QUICK_OFFERS_VARIATION.value,
            forceRequest = true
        ) { fwfResult ->
            quixTracking.trackingFwfVariation(variationTracking = fwfResult.toVariationTracking())
            checkVariationAndLaunchTask(fwfResult)
        }
    }

    override fun onEventRegister(eventType: String) {
        // Events that arrive before the feature is enabled are dropped, not queued.
        if (isFeatureEnabled.get()) {
            launchTask {
                rulesExecutor.onEventRegister(eventType)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun pauseListener(source: LifecycleOwner) {
        if (source is Fragment) {
            onFragmentPaused(source)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeListener(source: LifecycleOwner) {
        // The dispatcher is given each resumed activity, so it shows offers on the one most
        // recently resumed.
        if (source is AppCompatActivity) {
            dispatcher.setActivity(source)
        }
    }

    /**
     * Only one feature-flag check may be pending at a time; with no logged-in user none is asked.
     */
    override fun rulesCanBeInitialized() {
        if (!isWaitingForCheck.get()) {
            isWaitingForCheck.set(true)
            // When the feature is already enabled, no check is started.
            if (!isFeatureEnabled.get()) {
                checkFwf()
            }
        }
    }
}
