package com.renretix.tips.businesslogic.viewmodels

import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.functions.DispatcherType
import com.renretix.commons.util.functions.launchTask
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.tips.businesslogic.entities.TipsFwfFeatures
import com.renretix.tips.businesslogic.managers.DataConverter
import com.renretix.tips.businesslogic.tracking.TipsTracking
import com.renretix.tips.services.repositories.TipConfigRepository
import com.renretix.tips.services.repositories.TipsRepository

/**
 * Class responsible for handling the logic of the Tip Rider Review screens.
 *
 * @property converter handles the conversion between data classes used by the server and those used inside the app.
 * @property locationRepository provides the information about the current user selection location.
 * @property tipConfigRepository provides the tip configuration and shares it with the rest of the view models on the flow.
 * @property tipsRepository executes the api call to submit the selected tip amount.
 * @property userProperties provides user's particular information such as user id.
 *
 * @see TipViewModel
 */
class TipRiderReviewViewModel(
    resourceHelper: ResourceHelper,
    tracking: TipsTracking,
    private val fwfExecutor: FwfExecutor,
    private val locationRepository: LocationDataRepository,
    private val converter: DataConverter,
    private val tipConfigRepository: TipConfigRepository,
    private val userProperties: UserDataRepository,
    private val tipsRepository: TipsRepository,
) : TipViewModel(locationRepository, tracking, resourceHelper, tipConfigRepository) {
    /**
     * Clearing the shared configuration also resets it for the other view models in the flow.
     */
    fun onFailure() {
        tipConfigRepository.clear()
    }

    /**
     * Returns the tip amount label, or null when no positive amount is selected
     */
    fun getTipAmountLabel(): String? {
        // The elvis operator binds tighter than the comparison, so this reads as (it ?: 0) > 0. A
        // null, zero or negative amount becomes null. For example, 50 with currency symbol "$"
        // gives "$50".
        val tipAmount = tipConfigRepository.tipAmount.value.takeIf { it ?: 0 > 0 }
        return tipAmount?.let { currencySymbol + it }
    }

    /**
     * Reads the configuration for the rider review tip variation when its feature flag is enabled.
     *
     * @param orderId the id of a particular order. It is required to execute an api call of this flow.
     */
    override fun getTipConfig(orderId: String) {
        // Stored so that sendTip can submit against the same order later.
        this.orderId = orderId
        fwfExecutor.getFeature(TipsFwfFeatures.TIPS_RIDER_REVIEW.feature, TipsFwfFeatures.TIPS_RIDER_REVIEW.default,
            true,
            true
        ) {
            // When the flag is off, the configuration is cleared, the same as when the request
            // fails.
            if (it.isEnabled) {
                launchTask(dispatcherJob = DispatcherType.IO, exceptionHandler = { onFailure() }) {
                    tipConfigRepository.getReviewConfig(
                        country = converter.getCountry(locationRepository.countryCode),
                        userId = userProperties.getUserId().toNotNullable(),
                        orderId = orderId
                    )
                }
            } else {
                onFailure()
            }
        }
    }

    /**
     * Submits the selected tip amount when it is greater than zero, then clears the configuration.
     */
    fun sendTip() {
        // Same positivity rule as getTipAmountLabel; nothing is sent for a missing or non-positive
        // amount.
        val tipAmount = tipConfigRepository.tipAmount.value.takeIf { it ?: 0 > 0 }

        if (tipAmount != null) {
            val configId = tipConfigRepository.configuration.value?.id.orEmpty()
            launchTask(dispatcherJob = DispatcherType.IO) {
                tipsRepository.sendTip(
                    configId = configId,
                    amount = tipAmount,
                    orderId = orderId,
                    userId = userProperties.getUserId().toNotNullable()
                )
            }
            // Runs right after the task is launched, without waiting for the send request to
            // finish.
            tipConfigRepository.clear()
            onTipSubmitted()
        }
    }
}
