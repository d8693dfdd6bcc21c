/*
 * Holds a chat-closed event as a Parcelable, adding the seconds spent in chat to the
 * CommonsEventChat fields.
 */
package com.renretix.chat.data.model.domain

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BundleEventChatClosed(
    override var orderId: Long,

    override var riderId: String,

    override var businessType: String,

    override var timestamp: String,

    var timeInChatInSeconds: Int
) : CommonsEventChat(orderId, riderId, businessType, timestamp)
