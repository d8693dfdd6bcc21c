package com.renretix.models.models.filter.shops

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A food category with its images, as the country's initial data and the shop give it.
 */
class FoodCategory(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("image") val image: String? = null,
    @SerializedName("foodCategoryImages") val foodCategoryImages: MutableList<FoodCategoryImage> = mutableListOf()
) : Serializable {

    class FoodCategoryImage(@SerializedName("name") val name: String? = null) : Serializable
}
