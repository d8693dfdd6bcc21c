/*
 * Gson-mapped channel reply that adds a channel id, a customer id and an optional session token to
 * the inherited status fields.
 */
package com.renretix.chat.data.model.response

import com.google.gson.annotations.SerializedName

data class ChannelResponse(
    @SerializedName("channel")
    val channelId: String?,
    @SerializedName("customer_id")
    val customerId: String?,
    @SerializedName("session_token")
    val token: String? = null
) : BaseResponse()
