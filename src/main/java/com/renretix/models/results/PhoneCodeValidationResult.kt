/*
 * Wraps a phone-code validation response whose fields Gson puts in a nested object under the key
 * json. The outer read-only properties forward to that object.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

class PhoneCodeValidationResult : WSResult() {

    @SerializedName("json")
    internal var result: ValidationResult? = null

    /**
     * Each of these getters returns null while result is null, for example when the json key was
     * absent.
     */
    val mobile: String?
        get() = result?.mobile

    val valid: Boolean?
        get() = result?.isValid

    val isPhoneVerified: Boolean?
        get() = result?.isPhoneVerified

    /**
     * The setters are internal, so code outside this module can only read these values.
     */
    inner class ValidationResult {
        @SerializedName("mobile")
        var mobile: String? = null
            internal set

        @SerializedName("valid")
        var isValid: Boolean? = false
            internal set

        @SerializedName("phoneVerified")
        var isPhoneVerified: Boolean? = false
            internal set

        @SerializedName("message")
        var message: String? = null
            internal set

    }
}
