/*
 * Carries a chat-loaded event as a Parcelable: the CommonsEventChat fields plus shop, order
 * timing, location and notification values.
 */
package com.renretix.chat.data.model.domain

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BundleEventChatLoaded(
    override var orderId: Long,

    override var riderId: String,

    override var businessType: String,

    override var timestamp: String,

    var shopId: Long,

    var orderInProgress: String,

    var orderDate: String,

    var promisedDeliveryTime: String,

    var timeDiffOrderTimeMax: String,

    var locationAreaAddress: Long,

    var notificationActive: Int
) : CommonsEventChat(orderId, riderId, businessType, timestamp)
