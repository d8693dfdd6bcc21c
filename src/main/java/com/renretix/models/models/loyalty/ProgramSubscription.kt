/*
 * Holds five nullable subscription form items, read from JSON by Gson field names. `asList`
 * returns them in one list sorted by each item's `order`.
 */
package com.renretix.models.models.loyalty

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProgramSubscription(
    @SerializedName("document")
    val document: ProgramSubscriptionItem?,
    @SerializedName("document_type")
    val docType: ProgramSubscriptionItem?,
    @SerializedName("name")
    val name: ProgramSubscriptionItem?,
    @SerializedName("last_name")
    val lastName: ProgramSubscriptionItem?,
    @SerializedName("number")
    val number: ProgramSubscriptionItem?,
) : Parcelable {
    fun asList(): List<ProgramSubscriptionItem?> {
        val items = arrayListOf(document, docType, name, lastName, number)
        if (items.size > 1) {
            // Null items and null `order` values sort before all others. Items with equal orders
            // keep their listed sequence.
            items.sortBy { it?.order }
        }
        return items.toList()
    }
}
