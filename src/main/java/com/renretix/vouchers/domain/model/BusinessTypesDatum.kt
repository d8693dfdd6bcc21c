/*
 * Describes one business type as Gson maps it from JSON; every property has a default, so Kotlin
 * code can also build an instance with no arguments.
 */
package com.renretix.vouchers.domain.model

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import java.io.Serializable

data class BusinessTypesDatum(

    @SerializedName("businessType")
    var businessType: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("image")
    var image: String = String.empty(),

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("position")
    var position: Long? = null

) : Serializable
