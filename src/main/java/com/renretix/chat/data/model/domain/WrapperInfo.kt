/*
 * Bundles optional order, chat, channel and user details into one Parcelable, with disconnect
 * defaulting to true.
 */
package com.renretix.chat.data.model.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WrapperInfo(var orderId: Long?, var chatInfo: ChatInfo?,var channelInfo: ChannelInfo?, var userInfo: UserInfo?,var disconnect: Boolean = true,var origin: String?) : Parcelable
