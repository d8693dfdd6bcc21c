package com.renretix.chat.data.model.backbone

/** Who sent a chat push; the notification shows the profile picture only when showProfileImage is true. */
data class SenderData(
    val senderId: String?,
    val senderName: String?,
    val profileUrl: String?,
    val showProfileImage: Boolean? = null
)
