/*
 * Gson-mapped, Serializable container of nullable front and back label lists, which callers must
 * null-check.
 */
package com.renretix.models.models.shopping.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NutritionFacts(
    @SerializedName("frontLabels")
    var frontLabels: List<FrontLabel>?,
    @SerializedName("backLabels")
    var backLabels: List<BackLabel>?
) : Serializable
