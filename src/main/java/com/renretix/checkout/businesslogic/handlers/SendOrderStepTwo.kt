/*
 * A checkout chain step that asks whether the current shop already has a recent order and
 * publishes the answer to the checkout view model as ORDERED or NOT_ORDERED.
 */
package com.renretix.checkout.businesslogic.handlers

import com.renretix.checkout.businesslogic.entities.RecentlyOrderedResponseType
import com.renretix.checkout.businesslogic.entities.SendOrderStep
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel
import com.renretix.checkout.services.repositories.GetRecentlyOrdered
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class SendOrderStepTwo(
    stepThree: SendOrderStepThree,
    private val checkOutViewModel: CheckOutViewModel
) : SendOrderStep(), KoinComponent {

    private val recentlyOrdered by inject<GetRecentlyOrdered>()
    private val shopDataRepository by inject<ShopDataRepository>()

    init {
        // Sets step three as the successor that goNext moves to.
        nextStep = stepThree
    }

    override suspend fun isValid() {
        // If there is no current shop or it has no id, the step does nothing: the view model is
        // not updated and the chain stops here.
        shopDataRepository.getCurrent()?.id?.let { shopId ->
            recentlyOrdered(shopId).let { hasOrdered ->
                checkOutViewModel.setRecentlyOrdered(
                    if (hasOrdered) RecentlyOrderedResponseType.ORDERED
                    else RecentlyOrderedResponseType.NOT_ORDERED
                )
                // La cadena sólo continúa si no hubo una orden reciente
                if (!hasOrdered)
                    goNext()
            }
        }
    }
}
