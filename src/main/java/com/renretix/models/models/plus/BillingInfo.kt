/*
 * Parcelable billing form field read from JSON. Nullable backing properties are exposed through
 * non-null accessors: display_name and key must be present, and the other strings fall back to
 * empty.
 */
package com.renretix.models.models.plus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BillingInfo(

        @SerializedName("display_name") private val _displayName: String?,

        @SerializedName("key") private val _key: String? = String.empty(),

        @SerializedName("type") private val _type: String? = String.empty(),

        @SerializedName("validation") private val _validation: String? = String.empty(),

        @SerializedName("required") val required: Boolean,

        @SerializedName("length") val length: Int,

        private var _value: String? = String.empty(),

        private var _errorMessage: String? = String.empty(),

        var hasError: Boolean = false
) : Parcelable {
    /**
     * Throws IllegalArgumentException on every read while _displayName is null. The init block
     * reads it once at construction to fail early.
     */
    val displayName
        get() = _displayName
                ?: throw IllegalArgumentException("DisplayName is required")
    val key
        get() = _key
                ?: throw IllegalArgumentException("Key is required")
    val type
        get() = _type ?: String.empty()
    val validation
        get() = _validation ?: String.empty()
    /**
     * A null backing value reads as empty, and the setter only stores non-null strings.
     */
    var value: String
        get() = _value ?: String.empty()
        set(value) {
            _value = value
        }
    var errorMessage: String
        get() = _errorMessage ?: String.empty()
        set(errorMessage) {
            _errorMessage = errorMessage
        }

    // Fails fast on missing required fields and starts with empty input state
    init {
        displayName
        key
        type
        validation
        // Runs after the constructor's parameter assignment, so any _value or _errorMessage passed
        // in is discarded and the field starts blank.
        value = String.empty()
        errorMessage = String.empty()
    }
}
