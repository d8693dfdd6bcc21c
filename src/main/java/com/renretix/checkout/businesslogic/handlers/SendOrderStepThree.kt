/*
 * Checkout send-order step that enforces terms and conditions before the chain moves on. If the
 * terms loaded without error and the user has not ticked the box, it asks the view model to show
 * the T&C notification and stops without calling goNext. In every other case it moves on. Before
 * that, it posts acceptance for the current country when the loaded terms report that the latest
 * version is not yet approved.
 */
package com.renretix.checkout.businesslogic.handlers

import com.renretix.checkout.businesslogic.entities.CheckoutViewInteractions
import com.renretix.checkout.businesslogic.entities.SendOrderStep
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel
import com.renretix.checkout.services.repositories.PostTermsAndConditions
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.location.repositories.LocationDataRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class SendOrderStepThree(stepFour: SendOrderStepFour, private val checkOutViewModel: CheckOutViewModel) : SendOrderStep(), KoinComponent {
    private val checkoutStateRepository: CheckoutStateRepository by inject()
    private val postTermsAndConditions: PostTermsAndConditions by inject()
    private val locationDataRepository: LocationDataRepository by inject()

    init {
        nextStep = stepFour
    }

    override suspend fun isValid() {
        val tncResult = checkoutStateRepository.getTermsAndConditions()
        // Blocks only when a terms result exists, its error is empty and the checkbox is unticked;
        // a null result or one with an error never blocks.
        if (tncResult != null
            && tncResult.error.isEmpty()
            && !checkoutStateRepository.isTermsAndConditionsChecked
        ) {
            checkOutViewModel.setCheckoutViewInteractions(CheckoutViewInteractions.SHOW_TC_NOTIFICATION, String.empty())
        } else {
            // For example, terms loaded without error, box ticked and haveLatestVersionAproved
            // false: acceptance is posted, then the chain continues.
            if (tncResult != null && !tncResult.haveLatestVersionAproved && tncResult.error.isEmpty()) {
                val countryId = locationDataRepository.countryId
                postTermsAndConditions.invoke(countryId)
            }
            // Reached for a null result and for an errored result too, so those cases skip both
            // the notification and the post.
            goNext()
        }
    }
}
