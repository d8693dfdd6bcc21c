/*
 * Holds a parcelable chat-opened event: four shared fields passed up to the CommonsEventChat
 * constructor, plus shop, origin, delivery-time and location values.
 */
package com.renretix.chat.data.model.domain

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BundleEventChatOpened(
    override var orderId: Long,
    override var riderId: String,
    override var businessType: String,
    override var timestamp: String,
    var shopId: Long,
    var origin: String,
    var promisedDeliveryTime: String,
    var timeDiffOrderTimeMax: String,
    var locationAreaAddress: Long
) : CommonsEventChat(
    orderId,
    riderId,
    businessType,
    timestamp
)
