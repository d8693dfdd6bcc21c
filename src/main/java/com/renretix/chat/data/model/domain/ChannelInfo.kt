/*
 * Parcelable wrapper for a single channel URL string.
 */
package com.renretix.chat.data.model.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChannelInfo(
    val channelUrl: String
): Parcelable
