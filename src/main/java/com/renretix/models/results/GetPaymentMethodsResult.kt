/*
 * Wraps the payment methods from the data field, defaulting to an empty list.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.payment.PaymentMethod

data class GetPaymentMethodsResult(@SerializedName("data") val paymentMethods: List<PaymentMethod> = emptyList()) : WSResult()
