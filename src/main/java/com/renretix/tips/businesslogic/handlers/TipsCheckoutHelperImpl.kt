/*
 * Exposes tip state to checkout by reading the configuration and tip amount held in the
 * repository. Reloading goes through the view model, and submission tracking goes through the
 * tracking object.
 */
package com.renretix.tips.businesslogic.handlers

import com.renretix.commons.flows.tips.TipCheckoutHelper
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.tips.businesslogic.tracking.TipsTracking
import com.renretix.tips.businesslogic.viewmodels.TipCheckOutViewModel
import com.renretix.tips.services.repositories.TipConfigRepository

class TipsCheckoutHelperImpl(
    private val tipConfigRepository: TipConfigRepository,
    private val tipsTracking: TipsTracking,
    private val viewModel: TipCheckOutViewModel
) : TipCheckoutHelper {

    override fun clear() = tipConfigRepository.clear()

    override fun getConfigurationId(): String? = tipConfigRepository.configuration.value?.id

    /**
     * A tip of zero or less yields null, so checkout sees no tip; for example, a stored 5 becomes
     * 5.0 and a stored 0 becomes null.
     */
    override fun getTipAmount(): Double? = tipConfigRepository.tipAmount.value.toNotNullable().takeIf { tipAmount -> tipAmount > 0 }?.toDouble()

    override fun reloadTipsConfig() = viewModel.getTipConfig()

    override fun trackingTipSubmitted() = tipsTracking.tipSubmitted()
}
