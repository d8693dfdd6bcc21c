/*
 * Holds a parcelable chat-received event: the four shared fields passed up to CommonsEventChat,
 * plus shop, origin and sender.
 */
package com.renretix.chat.data.model.domain

import kotlinx.android.parcel.Parcelize

/**
 * Here shopId is an Int, while BundleEventChatOpened stores it as a Long.
 */
@Parcelize
data class BundleEventChatReceived(
    override var orderId: Long,
    override var riderId: String,
    override var businessType: String,
    override var timestamp: String,
    var shopId: Int,
    var origin: String,
    var sentFrom: String
) : CommonsEventChat(
    orderId,
    riderId,
    businessType,
    timestamp
)
