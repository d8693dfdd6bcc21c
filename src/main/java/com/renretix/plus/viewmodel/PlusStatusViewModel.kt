/*
 * Decides which subscription status screen to show, builds its styled text, and reports the choice
 * through navigation events. start records the origin and launches three things: a feature-flag
 * request whose callback sets both flags, a subscription request whose listener sets
 * subscriptionStatus (or falls back to session data), and a plan lookup taken from the session
 * config or fetched. The flag and subscription paths both end in updateStatus. It dispatches to
 * the active, cancelled or inactive builder only once subscriptionFlag, subscriptionStatus and
 * onboardingImprovementsFlag all hold values. unsubscribe re-enters updateStatus through its
 * listener with hasCancelled set, so the cancelled screen can add the tooltip and exit poll.
 */
package com.renretix.plus.viewmodel

import android.text.SpannableString
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.customtypeface.setTypeface
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.models.plus.PlanInfo
import com.renretix.models.models.plus.PlusBenefit
import com.renretix.models.models.plus.PlusPlan
import com.renretix.models.models.plus.Status
import com.renretix.models.models.plus.SubscriptionResult
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.results.UnsubscribePlusResult
import com.renretix.plus.PlusGtmHandler
import com.renretix.plus.PlusServiceHelper
import com.renretix.plus.handler.ExitPollKeys
import com.renretix.plus.toCurrency
import com.renretix.repository.ResourceProvider
import com.renretix.baseui.arch.SingleLiveData
import javax.inject.Inject
import org.koin.core.inject

/**
 * Screen name and type are sent together by trackScreenOpened.
 */
private const val SCREEN_NAME = "plusProfile"
private const val SCREEN_TYPE = "subscription"
/**
 * Origin tag passed with the cancel-click analytics event in onUnsubscribeClick.
 */
private const val ORIGIN = "plus_profile"
/**
 * NEW_LINE splits each header into two lines, and USER replaces a null session user name in the
 * greetings.
 */
private const val NEW_LINE = "\n"
private const val USER = "User"

class PlusStatusViewModel : BaseViewModel() {
    /**
     * These injected fields are lateinit, so they must be set before start or any status builder
     * runs; reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var plusGtmHandler: PlusGtmHandler
    @Inject
    lateinit var fontsUtil: FontsUtil
    @Inject
    lateinit var currentState: CurrentState
    @Inject
    lateinit var fwfExecutor: FwfExecutor
    /**
     * The helper reports results through listener fields that are reassigned just before each
     * request, so the most recent assignment receives the callback.
     */
    private val plusServiceHelper: PlusServiceHelper by inject()
    /**
     * Stays null until a subscription listener or the session fallback sets it; while null,
     * updateStatus keeps showing the loader.
     */
    private val subscriptionStatus = MutableLiveData<Status>()
    private var urlTermsAndConditions = String.empty()
    /**
     * Both flags are set by the feature callback in start, and updateStatus leaves its loader
     * branch only when neither is null.
     */
    val subscriptionFlag = MutableLiveData<Boolean>()
    val onboardingImprovementsFlag = MutableLiveData<Boolean>()

    private val _headerText = MutableLiveData<CharSequence>(String.empty())
    val headerText: LiveData<CharSequence>
        get() = _headerText

    private val _infoText = MutableLiveData<CharSequence>(String.empty())
    val infoText: LiveData<CharSequence>
        get() = _infoText

    /**
     * Fired with call() from setCancelledStatus, only after an unsubscribe that just succeeded.
     */
    private val _showUnsubscribeTooltip = SingleLiveData<Any>()
    val showUnsubscribeTooltip: LiveData<Any>
        get() = _showUnsubscribeTooltip

    /**
     * Holds the survey keys, posted only when the survey feature is enabled and the first plan has
     * an exit poll config.
     */
    private val _showExitPollUnsubscribe = MutableLiveData<ExitPollKeys>()
    val showExitPollUnsubscribe: LiveData<ExitPollKeys>
        get() = _showExitPollUnsubscribe

    /**
     * triggerAction is forwarded to analytics events; origin is set by start and compared with
     * "deeplink" in the subscription listener.
     */
    internal var triggerAction = String.empty()
    internal var origin = String.empty()
    /**
     * Assigned only in the onboarding branch of setInactiveStatus; reading either before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var buttonSubscribeText: LiveData<String>
    lateinit var promotionFeeText: LiveData<String>
    /**
     * planInfo and hasPromotion come from the first plan's config, either cached in the session or
     * fetched by getPlansListener.
     */
    private val _planInfo = MutableLiveData<PlanInfo>()
    val planInfo: LiveData<PlanInfo>
        get() = _planInfo

    private val _hasPromotion = MutableLiveData<Boolean>()
    val hasPromotion: LiveData<Boolean>
        get() = _hasPromotion

    /**
     * The three offer lines are filled only by the inactive info branch and stay empty otherwise.
     */
    private val _conditionOffer1 = MutableLiveData<CharSequence>(String.empty())
    val conditionOffer1: LiveData<CharSequence>
        get() = _conditionOffer1

    private val _conditionOffer2 = MutableLiveData<CharSequence>(String.empty())
    val conditionOffer2: LiveData<CharSequence>
        get() = _conditionOffer2

    private val _conditionOffer3 = MutableLiveData<CharSequence>(String.empty())
    val conditionOffer3: LiveData<CharSequence>
        get() = _conditionOffer3


    /**
     * Picks the analytics category in onSubscribeClick: 1 gives "verticals", 2 gives "mov_price",
     * and any other value gives "total_partners".
     */
    internal var actualPage = 0

    private val getSubscriptionListener = object : PlusServiceHelper.GetSubscriptionListener {
        override fun executing(execute: Boolean) {
        }

        // Any failure is treated as an inactive subscription, so the user still reaches a screen
        // instead of a stuck loader.
        override fun error(error: Throwable, connectionError: ConnectionError) {
            subscriptionStatus.value = Status.INACTIVE
            updateStatus()
        }

        // Three cases: a deeplink visit that is subscribed but has null subscriptions goes to the
        // launcher. Unsubscribed with null subscriptions falls back to getSubscriptionStatus.
        // Otherwise the first subscription's status is used, or INACTIVE when the list is empty.
        override fun success(subscription: SubscriptionResult) {
            if (origin == "deeplink" && subscription.isSubscribed && subscription.subscriptions.isNull()) {
                navigation.value = NavigationEvent(NAVIGATION_GO_LAUNCHER)
            } else if (!subscription.isSubscribed && subscription.subscriptions.isNull()) {
                getSubscriptionStatus()
            } else {
                subscriptionStatus.value = subscription.subscriptions.firstOrNull()?.status ?: Status.INACTIVE
                updateStatus()
            }
        }
    }

    private val getPlansListener = object : PlusServiceHelper.PlansListener {
        override fun executing(execute: Boolean) {
        }

        // Without plans there is nothing to show, so the terms URL is taken from the session
        // config if present and the screen goes to the launcher.
        override fun error(error: Throwable) {
            urlTermsAndConditions = session.plusPlanConfig?.termsConditionsUrl ?: String.empty()
            navigation.value = NavigationEvent(NAVIGATION_GO_LAUNCHER)
        }

        override fun success(planList: List<PlusPlan>) {
            // An empty plan list is handled like an error and goes to the launcher.
            if (planList.isEmpty()) {
                navigation.value = NavigationEvent(NAVIGATION_GO_LAUNCHER)
            } else {
                urlTermsAndConditions = session.plusPlanConfig.termsConditionsUrl
                // Assumes the first plan has at least one benefit and that the first benefit is a
                // PlusBenefit; the cast throws otherwise.
                _planInfo.value = (planList[0].currentConfig.benefits[0] as PlusBenefit).planInfo
                _hasPromotion.value = planList[0].currentConfig.hasPromotionalMonthlyFee
            }
        }
    }

    private val unsubscribeListener = object : PlusServiceHelper.UnsubscribeListener {
        // Only the unsubscribe request drives the loader from executing; the other two listeners
        // leave it alone.
        override fun executing(execute: Boolean) {
            if (execute) {
                showLoader()
            } else {
                hideLoader()
            }
        }

        override fun error(error: Throwable, connectionError: ConnectionError) {
            // Posts event code 0, the same code onCloseClick uses, which is not one of the
            // companion's named codes.
            navigation.value = NavigationEvent(0)
        }

        // The charge date is read from the session before the status changes, then
        // updateStatus(true) routes to setCancelledStatus with the tooltip and poll enabled.
        override fun success(result: UnsubscribePlusResult) {
            plusGtmHandler.subscriptionCancelled(session.plusSubscriptions?.firstOrNull()?.chargeDate ?: String.empty())
            subscriptionStatus.value = Status.CANCELLED
            updateStatus(true)
        }
    }

    /**
     * Returns false when the session has no plans or an empty list; otherwise true when the first
     * plan's exitPollConfig is non-null.
     */
    private fun existExitPollConfig(): Boolean =
        session.plusPlans?.let {
            if (it.isNotEmpty()) {
                !session.plusPlans.first().exitPollConfig.isNull()
            } else {
                false
            }
        } ?: false

    /**
     * Unlike onCloseClick, this one also tracks the cancellation and posts NAVIGATION_CLOSE rather
     * than 0.
     */
    fun onCloseButton() {
        plusGtmHandler.subscriptionInfoCanceled("subscription_info", String.empty(), "Checkout")
        navigation.value = NavigationEvent(NAVIGATION_CLOSE)
    }

    fun onCloseClick() {
        navigation.value = NavigationEvent(0)
    }

    fun onSubscribeClick() {
        // The onboarding-improvements flag overrides the page-based category, so with the flag
        // true any page reports "full_info".
        val category = if (onboardingImprovementsFlag.value == true) {
            "full_info"
        } else when (actualPage) {
            1 -> "verticals"
            2 -> "mov_price"
            else -> "total_partners"
        }
        plusGtmHandler.subscriptionButtonClicked("subscription_info", category, triggerAction)
        navigation.value = NavigationEvent(NAVIGATION_SUBSCRIBE)
    }

    /**
     * Reads the URL from the session config at click time, whereas onTermsAndConditionsClick uses
     * the cached urlTermsAndConditions.
     */
    fun onTermsAndConditions() {
        navigation.value = NavigationEvent(NAVIGATION_TERMS_AND_CONDITIONS, session.plusPlanConfig.termsConditionsUrl)
    }

    fun onTermsAndConditionsClick() {
        navigation.value = NavigationEvent(NAVIGATION_TERMS_AND_CONDITIONS, urlTermsAndConditions)
    }

    fun trackModalClosed(action: Boolean) {
        // The modal result is sent as "yes" when action is true and "no" otherwise.
        plusGtmHandler.modalClosed(
            "cancel_subscription",
            if (action) "yes" else "no",
            "button"
        )
    }

    fun trackModalLoaded(modalType: String) {
        plusGtmHandler.modalLoaded(modalType)
    }

    /**
     * Uses the session's cached subscriptions when there are any; otherwise it asks the server
     * again, with false as the last argument where start passes true.
     */
    private fun getSubscriptionStatus() {
        if (session.plusSubscriptions.isNullOrEmpty()) {
            plusServiceHelper.apply {
                getSubscriptionListener = this@PlusStatusViewModel.getSubscriptionListener
                getSubscription(session.userId, session.returnCountryId(), false)
            }
        } else {
            subscriptionStatus.value = session.plusSubscriptions.firstOrNull()?.let { it.status } ?: Status.INACTIVE
            updateStatus()
        }
    }

    /**
     * Builds the greeting header and a five-part info text that alternates plain and extra-bold
     * pieces. The amount is the first benefit's mov of the first subscription, or 0.0 when
     * missing, formatted by toCurrency.
     */
    private fun setActiveStatus() {
        val youArePlusMember = SpannableString(ResourceProvider.getString(R.string.plus_you_are_a_plus_member))
        val remindersCanceled = SpannableString(ResourceProvider.getString(R.string.plus_subscribed_info_2))
        val payOnePlus = SpannableString(
            ResourceProvider.getString(R.string.plus_subscribed_info_4, (session.plusSubscriptions.firstOrNull()?.benefits?.firstOrNull()?.mov ?: 0.0).toCurrency())
        )
        _headerText.value = TextUtils.concat(
            ResourceProvider.getString(R.string.plus_subscribed_header, session.userName?.capitalize() ?: USER),
            NEW_LINE,
            youArePlusMember.apply { setTypeface(fontsUtil.semiBold) }
        )
        _infoText.value = TextUtils.concat(
            ResourceProvider.getString(R.string.plus_subscribed_info_1),
            remindersCanceled.apply { setTypeface(fontsUtil.extraBold) },
            ResourceProvider.getString(R.string.plus_subscribed_info_3),
            payOnePlus.apply { setTypeface(fontsUtil.extraBold) },
            ResourceProvider.getString(
                R.string.plus_subscribed_info_5,
                session.plusSubscriptions.firstOrNull()?.chargeDate ?: String.empty()
            )
        )
        // The rebrand flag selects the new or the old active screen; the same switch is repeated
        // in the cancelled and onboarding paths.
        navigation.value = if (currentState.isFwfReBrandPlus) {
            NavigationEvent(NAVIGATION_SHOW_NEW_ACTIVE)
        } else {
            NavigationEvent(NAVIGATION_SHOW_ACTIVE)
        }
        hideLoader()
    }

    /**
     * Bolds the greeting line and the charge date line. The info text formats the first
     * subscription's benefit mov, or 0.0 when absent.
     */
    private fun setCancelledStatus(hasCancelled: Boolean) {
        val planCancel = SpannableString(
            ResourceProvider.getString(
                R.string.plus_cancelled_header_1,
                session.userName?.capitalize() ?: USER
            )
        )
        val payOnePlus = SpannableString(
            ResourceProvider.getString(
                R.string.plus_cancelled_info_2,
                session.plusSubscriptions?.firstOrNull()?.chargeDate ?: String.empty()
            )
        )
        _headerText.value = TextUtils.concat(
            planCancel.apply { setTypeface(fontsUtil.semiBold) },
            NEW_LINE,
            ResourceProvider.getString(R.string.plus_cancelled_header_2)
        )
        _infoText.value = TextUtils.concat(
            ResourceProvider.getString(
                R.string.plus_cancelled_info_1,
                (session.plusSubscriptions.firstOrNull()?.benefits?.firstOrNull()?.mov ?: 0.0).toCurrency()
            ),
            payOnePlus.apply { setTypeface(fontsUtil.extraBold) }
        )
        navigation.value = if (currentState.isFwfReBrandPlus) {
            NavigationEvent(NAVIGATION_SHOW_NEW_CANCELLED)
        } else {
            NavigationEvent(NAVIGATION_SHOW_CANCELLED)
        }
        hideLoader()
        // A status that loads from the server as CANCELLED shows neither the tooltip nor the poll;
        // only updateStatus(true) from a completed unsubscribe triggers them.
        if (hasCancelled) {
            _showUnsubscribeTooltip.call()
            showPollCancelSubscription()
        }
    }

    private fun setInactiveStatus() {
        // The whole body is skipped when subscriptionFlag is null. True leads to onboarding, false
        // leads to the static info screen, and analytics fire in both cases.
        subscriptionFlag.value?.let {
            if (it) {
                // Transformations.map recomputes these texts whenever hasPromotion changes. The
                // fee text always shows plusMonthlyFee, while the button text switches on the
                // flag; for example, true selects plus_onboarding_button_promotion with
                // promotionalMonthlyFee.
                promotionFeeText = Transformations.map(hasPromotion) { session.currencySymbol + (session.plusMonthlyFee).toCurrency() }
                buttonSubscribeText = Transformations.map(hasPromotion) {
                    ResourceProvider.getString(
                        if (it) R.string.plus_onboarding_button_promotion else R.string.plus_onboarding_button,
                        session.currencySymbol,
                        if (it) (session.plusPlanConfig.promotionalMonthlyFee).toCurrency() else (
                            session.plusMonthlyFee
                        ).toCurrency()
                    )
                }
                val hasOnboardingImprovements = onboardingImprovementsFlag.value ?: false
                navigation.value = if (currentState.isFwfReBrandPlus) {
                    NavigationEvent(NAVIGATION_SHOW_NEW_ONBOARDING)
                } else {
                    // Only the old onboarding event carries the improvements flag as its payload.
                    NavigationEvent(NAVIGATION_SHOW_ONBOARDING, hasOnboardingImprovements)
                }
            } else {
                val yourPlusMembershipIsInactive = SpannableString(ResourceProvider.getString(R.string.plus_inactive_header_2))
                val eachOrder = SpannableString(ResourceProvider.getString(R.string.plus_inactive_offer_2))
                val progressTowards = SpannableString(ResourceProvider.getString(R.string.plus_inactive_offer_4))
                // The offer amount comes from the plan config's first benefit mov, unlike the
                // active and cancelled texts, which read it from the subscription.
                val spendSOnPlus = SpannableString(
                    ResourceProvider.getString(
                        R.string.plus_inactive_offer_6,
                    (session.plusPlanConfig.benefits.firstOrNull()?.mov ?: 0.0).toCurrency()
                    )
                )
                _headerText.value = TextUtils.concat(
                    ResourceProvider.getString(R.string.plus_inactive_header_1),
                    yourPlusMembershipIsInactive.apply { setTypeface(fontsUtil.extraBold) },
                    ResourceProvider.getString(R.string.plus_inactive_header_3)
                )
                _conditionOffer1.value = TextUtils.concat(
                    ResourceProvider.getString(R.string.plus_inactive_offer_1),
                    eachOrder.apply { setTypeface(fontsUtil.extraBold) }
                )
                _conditionOffer2.value = TextUtils.concat(
                    ResourceProvider.getString(R.string.plus_inactive_offer_3),
                    progressTowards.apply { setTypeface(fontsUtil.extraBold) }
                )
                _conditionOffer3.value = TextUtils.concat(
                    ResourceProvider.getString(R.string.plus_inactive_offer_5),
                    spendSOnPlus.apply { setTypeface(fontsUtil.extraBold) }
                )
                navigation.value = NavigationEvent(NAVIGATION_SHOW_INFO)
            }
            hideLoader()
            // The category is "total_partners" only when rebrand is off and the improvements flag
            // is not true; for example, rebrand true with the flag false still gives "full_info".
            plusGtmHandler.subscriptionInfoLoaded(
                triggerAction,
                if (!currentState.isFwfReBrandPlus && (onboardingImprovementsFlag.value != true)) {
                    "total_partners"
                } else {
                    "full_info"
                },
                origin
            )
        }
    }

    private fun showPollCancelSubscription() {
        fwfExecutor.let { executor ->
            executor.getFeature(Features.AND_PLUS_UNSUBSCRIBE_SURVEY.value, false, true, true) {
                if (it.isEnabled && existExitPollConfig()) {
                    // Keys come from the first plan's exit poll config plus the user id;
                    // existExitPollConfig has already ensured that plan and config exist.
                    _showExitPollUnsubscribe.value = ExitPollKeys(
                        session.plusPlans[0].exitPollConfig.brandId,
                        session.plusPlans[0].exitPollConfig.zoneId,
                        session.plusPlans[0].exitPollConfig.interceptId,
                        session.userId
                    )
                }
            }
        }
    }

    /**
     * Sends plan id 0 when the session has no subscription; the outcome arrives through
     * unsubscribeListener.
     */
    fun unsubscribe() {
        plusServiceHelper.apply {
            unsubscribeListener = this@PlusStatusViewModel.unsubscribeListener
            deleteSubscription(session.userId, session.plusSubscriptions?.firstOrNull()?.planId ?: 0)
        }
    }

    // Keeps the loader visible until both feature flags and the subscription status are known
    fun updateStatus(hasCancelled: Boolean = false) {
        when {
            listOf(
                subscriptionFlag.value.isNull(),
                subscriptionStatus.value.isNull(),
                onboardingImprovementsFlag.value.isNull()
            ).contains(true) -> showLoader()
            // FREE_TRIAL is treated as active, and any status other than ACTIVE, FREE_TRIAL or
            // CANCELLED falls through to the inactive builder.
            subscriptionStatus.value in listOf(Status.ACTIVE, Status.FREE_TRIAL) -> setActiveStatus()
            subscriptionStatus.value == Status.CANCELLED -> setCancelledStatus(hasCancelled)
            else -> setInactiveStatus()
        }
    }

    fun start(origin: String) {
        this.origin = origin
        // The callback sets subscriptionFlag to true and onboardingImprovementsFlag to false, then
        // calls updateStatus, which waits for the subscription status if it is still missing.
        fwfExecutor.getFeatures(true) {
            subscriptionFlag.value = true
            onboardingImprovementsFlag.value = false
            updateStatus()
        }
        plusServiceHelper.apply {
            getSubscriptionListener = this@PlusStatusViewModel.getSubscriptionListener
            getSubscription(session.userId, session.returnCountryId(), true)
        }
        // The session's plan config is used directly only when it exists, its promotional flag is
        // non-null and it has benefits; otherwise plans are fetched and getPlansListener fills the
        // same fields.
        if (
            !session.plusPlanConfig?.hasPromotionalMonthlyFee.isNull() &&
            !session.plusPlanConfig.isNull() &&
            !session.plusPlanConfig.benefits.isEmpty()
        ) {
            urlTermsAndConditions = session.plusPlanConfig.termsConditionsUrl
            _hasPromotion.value = session.plusPlanConfig.hasPromotionalMonthlyFee
            // Applies the same assumption as the plans listener: the first benefit must be a
            // PlusBenefit.
            _planInfo.value = (session.plusPlanConfig.benefits[0] as PlusBenefit).planInfo
        } else {
            plusServiceHelper.apply {
                plansListener = getPlansListener
                getPlusPlans(session.returnCountryId())
            }
        }
    }

    fun trackScreenOpened() {
        plusGtmHandler.screenOpened(SCREEN_NAME, SCREEN_TYPE)
        // Reports INACTIVE while the status is still unknown.
        plusGtmHandler.subscriptionStatusShown(subscriptionStatus.value ?: Status.INACTIVE)
    }

    fun trackTermsShown() {
        plusGtmHandler.subscriptionTermsShown(subscriptionStatus.value ?: Status.INACTIVE)
    }

    /**
     * Only tracks and navigates; the actual deletion happens in unsubscribe once the user
     * confirms.
     */
    fun onUnsubscribeClick() {
        plusGtmHandler.subscriptionSubmissionClicked("CANCEL", ORIGIN)
        navigation.value = NavigationEvent(NAVIGATION_UNSUBSCRIBE)
    }

    /**
     * Navigation codes carried by NavigationEvent; code 0 sits outside this set and is used by
     * onCloseClick and the unsubscribe error.
     */
    companion object {
        const val NAVIGATION_CLOSE = 1
        const val NAVIGATION_SUBSCRIBE = 2
        const val NAVIGATION_UNSUBSCRIBE = 3
        const val NAVIGATION_TERMS_AND_CONDITIONS = 4
        const val NAVIGATION_SHOW_INFO = 5
        const val NAVIGATION_SHOW_ONBOARDING = 6
        const val NAVIGATION_SHOW_ACTIVE = 7
        const val NAVIGATION_SHOW_CANCELLED = 8
        const val NAVIGATION_GO_LAUNCHER = 9
        const val NAVIGATION_SHOW_NEW_ONBOARDING = 10
        const val NAVIGATION_SHOW_NEW_ACTIVE = 11
        const val NAVIGATION_SHOW_NEW_CANCELLED = 12
    }
}
