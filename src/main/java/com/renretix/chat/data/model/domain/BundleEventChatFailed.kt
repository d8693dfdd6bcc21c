/*
 * Parcelable pair of an order id and an error type string, describing a chat failure.
 */
package com.renretix.chat.data.model.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BundleEventChatFailed(
    var orderId: Long,

    var errorType: String
) : Parcelable
