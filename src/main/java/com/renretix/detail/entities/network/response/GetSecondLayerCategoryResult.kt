/*
 * Gson model of a single second-layer category with its id, name, position, image, age-check flag
 * and product total.
 */
package com.renretix.detail.entities.network.response

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.results.WSResult

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and missing keys keep
 * these defaults; equality compares all seven fields.
 */
data class GetSecondLayerCategoryResult(

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("name")
    val name: String = String.empty(),

    @SerializedName("index")
    val index: Int = 0,

    @SerializedName("hasChildren")
    val hasChildren: Boolean = false,

    @SerializedName("image")
    val image: String = String.empty(),

    @SerializedName("requiresAgeCheck")
    val requiresAgeCheck: Boolean = false,

    @SerializedName("totalProducts")
    val totalProducts: Int = 0
) : WSResult()
