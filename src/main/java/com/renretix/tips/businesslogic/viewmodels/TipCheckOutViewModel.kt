/*
 * Loads the tip configuration for checkout only when the checkout tips feature flag reports
 * enabled, and otherwise empties the tip config repository. The flag result arrives in a callback;
 * when enabled, a request is assembled from location, payment, checkout and user repositories and
 * sent on the IO dispatcher. Any failure in that task also empties the repository.
 */
package com.renretix.tips.businesslogic.viewmodels

import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.commons.util.functions.DispatcherType
import com.renretix.commons.util.functions.launchTask
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.tips.businesslogic.entities.TipsFwfFeatures
import com.renretix.tips.businesslogic.managers.DataConverter
import com.renretix.tips.businesslogic.tracking.TipsTracking
import com.renretix.tips.services.dtos.ConfigurationRequest
import com.renretix.tips.services.repositories.TipConfigRepository

/**
 * The same tipConfigRepository and locationRepository instances go to the base class and are kept
 * here, so clearing or loading here acts on the instance the base class holds.
 */
class TipCheckOutViewModel(
    resourceHelper: ResourceHelper,
    tracking: TipsTracking,
    private val locationRepository: LocationDataRepository,
    private val fwfExecutor: FwfExecutor,
    private val converter: DataConverter,
    private val tipConfigRepository: TipConfigRepository,
    private val userRepository: UserDataRepository,
    private val checkoutRepository: CheckoutStateRepository,
    private val paymentRepository: PaymentStateRepository,
) : TipViewModel(locationRepository, tracking, resourceHelper, tipConfigRepository) {

    /**
     * Called both when the flag is off and from the task's exception handler, so a disabled or
     * failed load leaves no stale configuration.
     */
    fun clear() {
        tipConfigRepository.clear()
    }

    /**
     * The orderId parameter is not used in building the request; the cart is identified by the
     * cart GUID instead.
     */
    override fun getTipConfig(orderId: String) {
        fwfExecutor.getFeature(
            TipsFwfFeatures.TIPS_CHECKOUT.feature,
            TipsFwfFeatures.TIPS_CHECKOUT.default,
            true,
            true,
        ) {
            // Any value other than true, including false, goes to the else branch and clears the
            // repository.
            when (it.isEnabled) {
                // The request fields are read inside the task, so they reflect repository state at
                // the time the IO block runs; a null selected shop passes null to getDeliveryType.
                true -> launchTask(
                    exceptionHandler = {
                        clear()
                    },
                    dispatcherJob = DispatcherType.IO,
                    block = {
                        tipConfigRepository.getCheckoutConfig(
                            ConfigurationRequest(
                                country = converter.getCountry(locationRepository.countryCode),
                                paymentMethod = converter.getPaymentMethod(paymentRepository.paymentState.selectedPaymentMethod),
                                deliveryType = converter.getDeliveryType(checkoutRepository.getSelectedShop()?.isUseLiveOrderTracking),
                                wallet = converter.isWalletPayment((paymentRepository.paymentState.paymentWalletData)),
                                pickup = checkoutRepository.isPickUp,
                                userId = userRepository.getUserData().userId,
                                cartGuid = checkoutRepository.getCartGuid(),
                            ),
                        )
                    },
                )

                else -> clear()
            }
        }
    }
}
