/*
 * Holds a typed event with a title and text, from the JSON keys of the same names; it is both
 * Parcelable, with the code generated by @Parcelize, and Serializable.
 */
package com.renretix.models.models.shopping.shop

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventDelay(
        @SerializedName("type")
        val type: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("text")
        val text: String) : Parcelable, Serializable
