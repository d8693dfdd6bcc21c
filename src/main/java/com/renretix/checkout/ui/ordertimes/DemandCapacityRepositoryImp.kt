/*
 * Gates the shop delivery-time capacity query behind a capacity flag read asynchronously from
 * DemandCapacityDataSource, and reports results only through callbacks.
 */
package com.renretix.checkout.ui.ordertimes

import com.renretix.checkout.services.repositories.CheckoutRepository
import com.renretix.detail.businesslogic.datasource.DemandCapacityDataSource
import com.renretix.models.demandcapacity.DemandCapacityRepository
import com.renretix.models.models.shopping.DeliveryDate

class DemandCapacityRepositoryImp(private val checkoutRepository: CheckoutRepository,
                                  private val demandCapacityDataSource: DemandCapacityDataSource
) : DemandCapacityRepository {

    override fun checkDeliveryTimeCapacity(shop: Long,
                                           checkCapacity: Boolean,
                                           onSuccess: (asapObjectState: Boolean,
                                                       preorderObjectState: Boolean, deliveryDateList: List<DeliveryDate>) -> Unit
    ) {
        demandCapacityDataSource.getCapacityFlag { checkCapacityFlag ->
            if (checkCapacityFlag) {
                // The remote check runs only when both the fetched flag and the caller's
                // checkCapacity are true, and CheckoutRepository then calls onSuccess itself; in
                // every other case onSuccess gets asap and preorder true with an empty
                // delivery-date list.
                if (checkCapacity) {
                    checkoutRepository.checkDeliveryTimeCapacity(shop,
                            checkCapacity,
                            onSuccess)
                } else onSuccess(true, true, listOf())
            } else onSuccess(true, true, listOf())
        }
    }

    override fun getCheckCapacityFlag(onSuccess: (checkCapacityFlag: Boolean) -> Unit) {
        // Forwards the data-source flag unchanged, without consulting checkoutRepository.
        demandCapacityDataSource.getCapacityFlag { onSuccess(it) }
    }
}
