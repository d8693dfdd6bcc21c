/*
 * Maps a JSON "data" list of online payment methods, without extending WSResult.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.payment.OnlinePaymentMethod

data class OnlinePaymentMehodResult(
        @SerializedName(value = "data")
        val paymentMethodIdList: List<OnlinePaymentMethod> = arrayListOf()
)
