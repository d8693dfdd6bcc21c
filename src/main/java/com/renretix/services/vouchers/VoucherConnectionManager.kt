/*
 * Builds a voucher validation request through the shared ConnectionManager and hands it straight
 * back to that manager for execution, so the result or error reaches the caller through the
 * callback.
 */
package com.renretix.services.vouchers

import com.renretix.models.results.ValidateVoucherResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * @see ConnectionManager
 *
 */
class VoucherConnectionManager(private val connectionManager: ConnectionManager<ValidateVoucherResult, ValidateVoucherInterface>) {

    fun invokeValidateVoucher(voucherCode: String, amount: Double, paymentMethodId: Long,
                               clientGuid: String, userId: Long, countryCode: Long, restaurantId: Long,
                               callback: ConnectionCallback<ValidateVoucherResult>): Disposable {
        // The interface takes restaurantId right after amount, so its argument order differs from
        // this method's parameters; keep both aligned when changing either signature.
        val observable: Observable<ValidateVoucherResult> = connectionManager.createRequest(ValidateVoucherInterface::class.java)
            .validateVoucherMVP(voucherCode, amount, restaurantId, paymentMethodId, clientGuid, userId, countryCode)
        // The returned Disposable lets the caller drop the subscription.
        return connectionManager.executeService(observable, callback)
    }
}
