/*
 * Gson-mapped, Serializable front label with one mutable image string defaulting to
 * String.empty().
 */
package com.renretix.models.models.shopping.product

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

import java.io.Serializable

class FrontLabel(
    @SerializedName("image")
    var image: String = String.empty()
) : Serializable
