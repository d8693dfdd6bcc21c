package com.renretix.chat.data.model.backbone

/** Who a chat push is for. */
data class RecipientData(
    val recipientId: String?,
    val recipientName: String?
)
