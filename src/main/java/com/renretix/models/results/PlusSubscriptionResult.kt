/*
 * Describes one plus subscription. When Gson decodes it, the response's snake_case keys map onto
 * camelCase properties.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

data class PlusSubscriptionResult(@SerializedName(value = "user_id") val userId: Long,
                                  @SerializedName(value = "plan_id") val planId: Int,
                                  @SerializedName(value = "start_date") val startDate: String,
                                  @SerializedName(value = "charge_date") val chargeDate: String
):WSResult()
