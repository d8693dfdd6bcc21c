/*
 * Works out which Plus prompts the checkout header shows, pushes them into the header model, logs
 * analytics events and asks for the onboarding flow on clicks. checkPlusFilter stores the link and
 * banner flags, delivery-fee discount, click location and monthly fee in private state, and
 * checkPlusVisibility reads that state, so the filter must run first. executePlusService runs
 * both, in that order, once the subscription request stops executing. The two public flags feed
 * the filters and also decide whether clicks open onboarding, so they must be set before these
 * calls.
 */
package com.renretix.presenters.checkout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.Session
import com.renretix.models.models.plus.SubscriptionResult
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.Shop
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.plus.PlusFilter
import com.renretix.plus.PlusGtmHandler
import com.renretix.plus.PlusServiceHelper
import com.renretix.presenters.checkout.header.CheckOutHeaderModel

/**
 * This class is in charge of handle the Plus info for Checkout Flow
 */
class PlusCheckOutManager(
    val checkoutStateRepository: CheckoutStateRepository,
    val session: Session,
    val currentState: CurrentState,
    val paymentStateRepository: PaymentStateRepository,
    private val plusGtmHandler: PlusGtmHandler,
    private val plusServiceHelper: PlusServiceHelper,
    private val plusCheckOutViewModel: PlusCheckOutViewModel,
) {

    @get:JvmName("getFwfShowPlusOnboardingLink")
    @set:JvmName("setFwfShowPlusOnboardingLink")
    var fwfShowPlusOnboardingLink = false

    @get:JvmName("getFwfShowPlusOnboardingBanner")
    @set:JvmName("setFwfShowPlusOnboardingBanner")
    var fwfShowPlusOnboardingBanner = false
    /**
     * Written by checkPlusFilter and read by checkPlusVisibility; they keep their defaults until
     * the filter has run.
     */
    private var showLinkPlus = false
    private var showBannerPlus = false
    private var plusDiscountDeliveryFee = false
    private var plusMonthlyFee = 0.0
    /**
     * Empty until a Plus prompt is shown; after that it holds the analytics location "link",
     * "banner" or "link_banner".
     */
    private var clickLocation = ""

    fun addNavigationObserver(lifecycleOwner: LifecycleOwner, observer: Observer<NavigationEvent<*>>) {
        plusCheckOutViewModel.navigation.observe(lifecycleOwner, observer)
    }

    fun checkPlusFilter() {
        val plusFilter = PlusFilter(checkoutStateRepository, session, paymentStateRepository.paymentState)
        showLinkPlus = plusFilter.applyBannerFilter(fwfShowPlusOnboardingLink)
        showBannerPlus = plusFilter.applyBannerFilter(fwfShowPlusOnboardingBanner)
        plusDiscountDeliveryFee = plusFilter.applyDiscountFilter()
        // The discount result is also saved in the checkout state, so other checkout code can read
        // it.
        checkoutStateRepository.setPlusDiscountDeliveryFee(plusDiscountDeliveryFee)
        // With only the link shown, clickLocation becomes "link"; if neither prompt is shown, it
        // keeps its previous value.
        if (showLinkPlus && showBannerPlus) {
            clickLocation = "link_banner"
        }
        if (showLinkPlus && !showBannerPlus) {
            clickLocation = "link"
        }
        if (!showLinkPlus && showBannerPlus) {
            clickLocation = "banner"
        }
        // Uses the promotional monthly fee when the plan has one, otherwise the session's monthly
        // fee; without a plan config the previous fee stays.
        if (session.plusPlanConfig != null) {
            plusMonthlyFee = if (session.plusPlanConfig.hasPromotionalMonthlyFee) {
                session.plusPlanConfig.promotionalMonthlyFee
            } else {
                session.plusMonthlyFee
            }
        }
    }

    fun checkPlusVisibility(checkOutHeaderModel: CheckOutHeaderModel?) {
        if (checkOutHeaderModel != null) {
            checkOutHeaderModel.setShowPlusLink(showLinkPlus)
            checkOutHeaderModel.setShowPlusBanner(showBannerPlus, plusMonthlyFee, currentState.isFwfReBrandPlus)
            checkOutHeaderModel.setPlusDiscountFeeVisibility(plusDiscountDeliveryFee, currentState.isFwfReBrandPlus)
            if (clickLocation != "") {
                // Falls back to a new Shop when none is selected, so the live-tracking flag can
                // still be sent.
                val shop = checkoutStateRepository.selectedShop ?: Shop()
                plusGtmHandler.subscriptionBannerLoaded(
                    session, "Checkout", checkoutStateRepository.totalInCart,
                    shop.isUseLiveOrderTracking, clickLocation
                )
            }
        }
    }

    fun executePlusService(checkOutHeaderModel: CheckOutHeaderModel?) {
        // Replaces any earlier listener. Only the end of execution triggers the recompute; success
        // and error leave the header unchanged here.
        plusServiceHelper.getSubscriptionListener = object : PlusServiceHelper.GetSubscriptionListener {
            override fun success(incomingSubs: SubscriptionResult) {}
            override fun executing(isExecuting: Boolean) {
                if (!isExecuting) {
                    checkPlusFilter()
                    checkPlusVisibility(checkOutHeaderModel)
                }
            }
            override fun error(e: Throwable, c: ConnectionError) {}
        }
        plusServiceHelper.getSubscription(session.userId, session.returnCountryId(), false)
    }

    fun onActionTextPlusClicked() {
        // The click is always logged, but onboarding opens only when the matching flag is on.
        plusGtmHandler.subscriptionTryClicked("Checkout", "link")
        if (fwfShowPlusOnboardingLink) {
            plusCheckOutViewModel.showPlusOnboardingFlow("link")
        }
    }

    fun onBannerPlusClicked() {
        plusGtmHandler.subscriptionTryClicked("Checkout", "banner")
        if (fwfShowPlusOnboardingBanner) {
            plusCheckOutViewModel.showPlusOnboardingFlow("banner")
        }
    }
}
