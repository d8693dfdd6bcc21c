/*
 * Turns the callback-based feature lookup of FwfExecutor into suspending Boolean reads, one per
 * OrderStatusFlag entry. Each method suspends the caller and asks the executor for one feature by
 * the entry's value, with forceRequest set to false. It resumes with the result's isEnabled once
 * the callback fires. All four methods share the one executor and differ only in the flag they ask
 * for.
 */
package com.renretix.orderstatus.services.repositories.flag

import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.orderstatus.utils.enums.OrderStatusFlag
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FlagNetworkDataSourceImpl(
    private val fwfExecutor: FwfExecutor,
) : FlagNetworkDataSource {
    /**
     * The caller stays suspended until the callback runs, and suspendCoroutine allows only one
     * resume for each call.
     */
    override suspend fun isChatEnabled(): Boolean = suspendCoroutine { continuation ->
        fwfExecutor.getFeature(
            feature = OrderStatusFlag.AB_CHAT_RIDER_USER.value,
            forceRequest = false
        ) { featureResult ->
            continuation.resume(featureResult.isEnabled)
        }
    }

    override suspend fun isCourierOrderStatusEnabled(): Boolean = suspendCoroutine { continuation ->
        fwfExecutor.getFeature(
            feature = OrderStatusFlag.AND_COURIER_ORDER_STATUS.value,
            forceRequest = false
        ) { featureResult ->
            continuation.resume(featureResult.isEnabled)
        }
    }

    override suspend fun isErrorConnectionEnabled(): Boolean = suspendCoroutine { continuation ->
        fwfExecutor.getFeature(
            feature = OrderStatusFlag.AND_ERROR_CONNECTION.value,
            forceRequest = false
        ) { featureResult ->
            continuation.resume(featureResult.isEnabled)
        }
    }

    override suspend fun isNewVerticalsReview(): Boolean = suspendCoroutine { continuation ->
        fwfExecutor.getFeature(
            feature = OrderStatusFlag.AND_NEW_VERTICALS_REVIEW.value,
            forceRequest = false
        ) { featureResult ->
            continuation.resume(featureResult.isEnabled)
        }
    }
}
