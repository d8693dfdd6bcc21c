package com.renretix.models.models.shopping.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The food category that a product is tagged with.
 */
class FoodCategoryTag(@SerializedName("name") val name: String = "") : Serializable
