/*
 * Chat-sent event carrying the order, rider, business type and timestamp common to chat events,
 * plus shop, origin, sender and a notification flag.
 */
package com.renretix.chat.data.model.domain

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BundleEventChatSent(override var orderId: Long,
                               override var riderId: String,
                               override var businessType: String,
                               override var timestamp: String,
                               var shopId: Long,
                               var origin: String,
                               var sentFrom: String,
                               var notificationActive: Int) : CommonsEventChat(orderId,riderId, businessType,timestamp)
