/*
 * Gson-mapped, Serializable back label holding a mutable layout and url, both defaulting to
 * String.empty().
 */
package com.renretix.models.models.shopping.product

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

import java.io.Serializable

class BackLabel(
    @SerializedName("layout")
    var layout: String = String.empty(),
    @SerializedName("url")
    var url: String = String.empty()
) : Serializable
