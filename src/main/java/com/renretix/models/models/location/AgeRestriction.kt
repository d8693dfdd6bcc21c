/*
 * Holds an age restriction read from JSON, with its message, age of majority and validation
 * settings; id, age and the storing flag default when absent.
 */
package com.renretix.models.models.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgeRestriction(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("message")
    val message: String,
    @SerializedName("ageOfMajority")
    val ageOfMajority: Int = 0,
    @SerializedName("ageValidationType")
    val ageValdiationType: String,
    @SerializedName("ageValidationStoringAllowed")
    val ageValidationStoringAllowed: Boolean = false,
) : Serializable
