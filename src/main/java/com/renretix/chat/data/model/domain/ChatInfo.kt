/*
 * Parcelable chat display options: no subtitle by default, and rider image and message both shown.
 */
package com.renretix.chat.data.model.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChatInfo(
    val chatSubtitle: String? = null,
    val showRiderImage: Boolean = true,
    val showRiderMessage: Boolean = true
) : Parcelable {

    /**
     * Subtitle-only constructor that sets both show flags to true.
     */
    constructor(chatSubtitle: String) : this(chatSubtitle, true, true)
}
