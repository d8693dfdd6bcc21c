/*
 * Serializable country record whose annotations map JSON keys such as short_name and phone_prefix
 * onto fields.
 */
package com.renretix.useraccount.v2.domain.model

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

import java.io.Serializable

data class Country(
    val id: Long = 0,
    @SerializedName("short_name")
    val code: String?,
    val name: String?,
    @SerializedName("phone_prefix")
    val phonePrefix: String?,
    @SerializedName("phone_placeholder")
    val phonePlaceholder: String?
) : Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    val flagUrl: String? = String.empty()
}
