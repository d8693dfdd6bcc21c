/*
 * Drives the Plus onboarding screen: it shows the plan's info and whether a promotional monthly
 * fee applies, and turns button taps into navigation events and analytics calls. start() must run
 * first. It reads the plan config cached in the session, or, when that config is incomplete,
 * registers itself as PlansListener and fetches plans by country. The fetch reports back through
 * success, error or executing. Every path writes to loadingVisibility, _planInfo or _hasPromotion.
 * The two text LiveData are derived from hasPromotion, so they emit only once it has a value.
 */
package com.renretix.plus.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.models.plus.PlanInfo
import com.renretix.models.models.plus.PlusPlan
import com.renretix.plus.PlusGtmHandler
import com.renretix.plus.PlusServiceHelper
import com.renretix.plus.toCurrency
import com.renretix.repository.ResourceProvider
import javax.inject.Inject

internal class PlusOnboardingViewModel : BaseViewModel(), PlusServiceHelper.PlansListener {
    companion object {
        const val NAVIGATION_CLOSE = 1
        const val NAVIGATION_SUBSCRIBE = 2
        const val NAVIGATION_TERMS_AND_CONDITIONS = 3
    }
    /**
     * Index of the onboarding page the user is on. onSubscribeClick maps it to an analytics
     * origin.
     */
    internal var actualPage = 0

    @Inject
    lateinit var plusGtmHandler: PlusGtmHandler

    private val plusServiceHelper: PlusServiceHelper by lazy { getKoin().rootScope.get() }

    /**
     * Passed unchanged to the loaded and subscribe-click analytics calls. It stays empty unless
     * set from outside.
     */
    internal var triggerAction: String = String.empty()
    private val _planInfo = MutableLiveData<PlanInfo>()
    private val _hasPromotion = MutableLiveData<Boolean>()
    val planInfo: LiveData<PlanInfo>
        get() = _planInfo
    val hasPromotion: LiveData<Boolean>
        get() = _hasPromotion
    /**
     * The flag's value is ignored here. The regular monthly fee is recomputed from the session
     * each time hasPromotion emits.
     */
    val promotionFeeText: LiveData<String> = Transformations.map(hasPromotion) {
        session.currencySymbol + session.plusMonthlyFee.toCurrency()
    }
    /**
     * A true flag shows the session's promotional monthly fee, while false or null shows the
     * regular plusMonthlyFee. Both use the currency symbol.
     */
    val buttonAcceptText: LiveData<String> = Transformations.map(hasPromotion) {
        when (it) {
            true -> ResourceProvider.getString(R.string.plus_onboarding_button_promotion, session.currencySymbol, session.plusPlanConfig.promotionalMonthlyFee.toCurrency())
            else -> ResourceProvider.getString(R.string.plus_onboarding_button, session.currencySymbol, session.plusMonthlyFee.toCurrency())
        }
    }

    /**
     * Failure only hides the spinner, so planInfo and hasPromotion keep whatever values they had.
     */
    override fun error(e: Throwable) {
        loadingVisibility.value = View.GONE
    }

    override fun executing(isExecuting: Boolean) {
        loadingVisibility.value = if (isExecuting) View.VISIBLE else View.GONE
    }

    fun onCloseButton() {
        plusGtmHandler.subscriptionInfoCanceled(
            "subscription_info",
            String.empty(),
            "Checkout"
        )
        navigation.value = NavigationEvent(NAVIGATION_CLOSE, null)
    }

    fun onSubscribeClick() {
        // Page 1 maps to "verticals" and page 2 to "mov_price". Page 0 or any other index falls to
        // "total_partners".
        val origin = when (actualPage) {
            1 -> "verticals"
            2 -> "mov_price"
            else -> "total_partners"
        }

        plusGtmHandler.subscriptionButtonClicked(
            "Checkout",
            origin,
            triggerAction
        )
        navigation.value = NavigationEvent(NAVIGATION_SUBSCRIBE, null)
    }

    fun onTermsAndConditions() {
        // The terms URL from the session plan config travels as the event payload.
        navigation.value = NavigationEvent(NAVIGATION_TERMS_AND_CONDITIONS, session.plusPlanConfig.termsConditionsUrl)
    }

    fun start() {
        // A visible spinner means a fetch is already running, so a second call returns early and
        // does not fire the loaded analytics event again.
        if (loadingVisibility.value == View.VISIBLE) {
            return
        }
        // The plans are fetched when the isNull checks on the config or its promotion flag trip,
        // or when the config has no benefits. The listener is set before the request so the
        // callbacks reach this instance.
        if (isNull(session.plusPlanConfig?.hasPromotionalMonthlyFee) || isNull(session.plusPlanConfig) || session.plusPlanConfig.benefits.isEmpty()) {
            loadingVisibility.value = View.VISIBLE
            plusServiceHelper.plansListener = this
            val countryId = session.returnCountryId()
            plusServiceHelper.getPlusPlans(countryId)
        } else {
            // The cached path fills both LiveData at once without showing the spinner.
            _hasPromotion.value = session.plusPlanConfig.hasPromotionalMonthlyFee
            _planInfo.value = session.plusPlanConfig.benefits[0].planInfo
        }
        // This runs on both paths, even while the fetch is still pending, and always with the
        // fixed origin "total_partners".
        plusGtmHandler.subscriptionInfoLoaded(
            triggerAction,
            "total_partners",
            "Checkout"
        )
    }

    override fun success(result: List<PlusPlan>) {
        // Only the first plan's current config and its first benefit are used.
        _planInfo.value = result[0].currentConfig.benefits[0].planInfo
        _hasPromotion.value = result[0].currentConfig.hasPromotionalMonthlyFee
        loadingVisibility.value = View.GONE
    }
}
