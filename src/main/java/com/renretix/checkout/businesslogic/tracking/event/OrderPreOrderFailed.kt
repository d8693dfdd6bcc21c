/*
 * Builds the preorder-failed event. It inherits every preorder property from
 * BaseOrderPreOrderEvent and adds only the failure reason.
 */
package com.renretix.checkout.businesslogic.tracking.event

import com.renretix.checkout.businesslogic.tracking.enums.CheckoutEventNames
import com.renretix.checkout.businesslogic.tracking.enums.CheckoutTrackingEnum
import com.renretix.checkout.businesslogic.tracking.enums.TransactionFailReason
import com.renretix.checkout.businesslogic.tracking.event.base.BaseOrderPreOrderEvent

internal class OrderPreOrderFailed : BaseOrderPreOrderEvent(CheckoutEventNames.ORDER_PREORDER_FAILED.eventName),
    IOrderPreOrderFailed {
    /**
     * Writes the reason's desc under the transaction fail reason key and returns this, typed as
     * the failed-event interface.
     */
    override fun addTransactionFailReason(reason: TransactionFailReason): IOrderPreOrderFailed {
        addProperties(CheckoutTrackingEnum.TRANSACTION_FAIL_REASON.value, reason.desc)
        return this
    }
}
