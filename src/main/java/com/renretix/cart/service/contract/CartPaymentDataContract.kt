/*
 * Declares the checkout updates to a cart: payment method, phone, notes, delivery type, voucher,
 * address and delivery time. Each reports the resulting GetCartResult or an error through
 * callbacks instead of returning a value.
 */
package com.renretix.cart.service.contract

import androidx.annotation.NonNull
import com.renretix.cart.service.repository.models.DeliveryDateRequest
import com.renretix.cart.service.repository.models.GetCartResult
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.payment.DeliveryType
import com.renretix.models.models.payment.PaymentMethod

interface CartPaymentDataContract {

    /**
     * The payment method is nullable, so a call may pass no selection.
     */
    fun updatePaymentMethodSelected(paymentMethod: PaymentMethod?, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit)

    fun updatePhoneInserted(@NonNull phone: String, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit)

    fun updateNotesInserted(@NonNull notes: String, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit)

    fun updateDeliveryTypeSelected(@NonNull deliveryType: DeliveryType, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit)

    /**
     * Voucher redemption and, below, address changes also hand a ConnectionError to the error
     * callback, unlike the other updates.
     */
    fun redeemVoucherSelected(@NonNull voucherCode: String, success: (GetCartResult) -> Unit, error: (Throwable, ConnectionError) -> Unit)

    fun updateAddressSelected(@NonNull addressId: Int, success: (GetCartResult) -> Unit, error: (Throwable, ConnectionError) -> Unit)

    fun updateCartDeliveryTime(@NonNull deliveryDate: DeliveryDateRequest, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit)

}
