/*
 * Push payload for a chat message; only sender and recipient are mutable and nullable.
 */
package com.renretix.chat.data.model.backbone

data class ChatPushData(
    val orderId: String,
    val channelUrl: String,
    val appId: String,
    var sender: SenderData?,
    var recipient: RecipientData?,
    val pushAlert: String,
    val message: String,
)
