/*
 * Holds document, document type, name and number strings for a loyalty program subscription. Gson
 * maps each property from its snake_case JSON key, and the class is Parcelable, so it can pass
 * between Android components.
 */
package com.renretix.models.models.loyalty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to String.empty(), so a no-argument instance exists. Only lastName and
 * name are declared nullable.
 */
@Parcelize
data class ProgramSubscriptionData(
    @SerializedName("document")
    val document: String = String.empty(),
    @SerializedName("document_type")
    val documentType: String = String.empty(),
    @SerializedName("last_name")
    val lastName: String? = String.empty(),
    @SerializedName("name")
    val name: String? = String.empty(),
    @SerializedName("number")
    val number: String = String.empty()
) : Parcelable
