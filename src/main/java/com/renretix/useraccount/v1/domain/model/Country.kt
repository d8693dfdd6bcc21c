/*
 * Serializable country model that Gson fills, mapping the short_name, phone_prefix and
 * phone_placeholder keys to properties.
 */
package com.renretix.useraccount.v1.domain.model

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import java.io.Serializable

data class Country(
    val id: Long = 0,
    @SerializedName("short_name")
    val code: String?,
    val name: String?,
    @SerializedName("phone_prefix")
    var phonePrefix: String?,
    @SerializedName("phone_placeholder")
    var phonePlaceholder: String?
) : Serializable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     */
    var flagUrl: String? = String.empty()
}
