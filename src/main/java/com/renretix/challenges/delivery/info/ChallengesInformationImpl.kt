/*
 * Shows a minimum-order-value tooltip on a given anchor view when the current cart is not
 * eligible, and only when a remote feature flag allows it. showMinimumOrderValueToast reads the
 * flag, with false as the default. When the flag is on, it reads the cart guid and fetches
 * eligibility info in an IO task. onEligibleDataLoadSuccess then switches to the main thread to
 * show the tooltip and send a tracking event.
 */
package com.renretix.challenges.delivery.info

import android.view.View
import com.renretix.challenges.domain.actions.GetEligibleInfo
import com.renretix.challenges.domain.entities.EligibleInfo
import com.renretix.challenges.infrastructure.ChallengesFwfFeature
import com.renretix.challenges.infrastructure.trackings.ChallengesTracker
import com.renretix.commons.flows.challenges.ChallengesInformation
import com.renretix.commons.util.functions.DispatcherType
import com.renretix.commons.util.functions.launchTask
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.checkout.CheckoutStateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChallengesInformationImpl(
    private val checkoutStateRepository: CheckoutStateRepository,
    private val getEligibleInfo: GetEligibleInfo,
    private val tooltipManager: TooltipManager,
    private val fwfExecutor: FwfExecutor,
    private val challengesTracker: ChallengesTracker
) : ChallengesInformation {

    override fun showMinimumOrderValueToast(anchor: View, origin: String) {
        fwfExecutor.getFeature(
            ChallengesFwfFeature.AND_CHALLENGES_TOOLTIP_ENABLED.value,
            defaultValue = false
        ) { fwfResult ->
            if (fwfResult.isEnabled) {
                // The cart lookup and eligibility fetch run off the main thread. When the flag is
                // off, nothing is fetched or shown.
                launchTask(dispatcherJob = DispatcherType.IO) {
                    val cartGuid = checkoutStateRepository.getCartGuid()
                    val info = getEligibleInfo(cartGuid)
                    onEligibleDataLoadSuccess(info, anchor, origin)
                }
            }
        }
    }

    private suspend fun onEligibleDataLoadSuccess(info: EligibleInfo, anchor: View, origin: String) {
        // The tooltip touches views, so it runs on Main. An eligible cart gets neither the tooltip
        // nor the tracking event.
        withContext(Dispatchers.Main) {
            if (!info.eligible) {
                tooltipManager.showMinimumOrderValueToast(anchor, info.text)
                challengesTracker.trackingShowMOVToast(TOAST_TYPE_MOV, origin)
            }
        }
    }

    companion object {
        private const val TOAST_TYPE_MOV = "challenge_disclaimer_mov"
    }
}
