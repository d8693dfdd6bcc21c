/*
 * A benefit record whose JSON keys are mapped through Gson annotations, and which is Serializable.
 */
package com.renretix.models.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Benefit (@SerializedName("program") val program: String,
               @SerializedName("name") val name: String,
               @SerializedName("benefit") val benefit: String,
               @SerializedName("type") val type: String,
               @SerializedName("value") val value: Int,
               @SerializedName("notes") val notes: String): Serializable {
    /**
     * True only on an exact, case-sensitive match of program against this fixed code.
     */
    val isCLNDiscount: Boolean
        get() = program == "CLUB_LA_NACION"
}
