/*
 * Pre-order event that also records a TransactionFailReason. It returns the failed-event type so
 * calls can keep chaining.
 */
package com.renretix.checkout.businesslogic.tracking.event

import com.renretix.checkout.businesslogic.tracking.enums.TransactionFailReason
import com.renretix.checkout.businesslogic.tracking.event.base.IOrderPreOrderEvent

internal interface IOrderPreOrderFailed : IOrderPreOrderEvent {
    fun addTransactionFailReason(reason: TransactionFailReason): IOrderPreOrderFailed
}
