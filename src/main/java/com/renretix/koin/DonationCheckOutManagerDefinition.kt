/*
 * Koin definition that assembles a DonationCheckOutManager from four values resolved in the
 * calling scope: the donation confirmation and shared donations view models, a PaymentDataProvider
 * and a PaymentStateRepository.
 */
package com.renretix.koin

import com.renretix.donation.businesslogic.viewmodels.DonationConfirmationViewModel
import com.renretix.donation.businesslogic.viewmodels.SharedDonationsViewModel
import com.renretix.models.models.payment.PaymentDataProvider
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.presenters.checkout.DonationCheckOutManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DonationCheckOutManagerDefinition : Function2<Scope, DefinitionParameters, DonationCheckOutManager> {

    /**
     * Arguments are resolved in constructor order, and a missing binding for any of them makes
     * Koin throw before the manager exists; definition parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DonationCheckOutManager(
        scope.get<DonationConfirmationViewModel>(),
        scope.get<SharedDonationsViewModel>(),
        scope.get<PaymentDataProvider>(),
        scope.get<PaymentStateRepository>()
    )

}
