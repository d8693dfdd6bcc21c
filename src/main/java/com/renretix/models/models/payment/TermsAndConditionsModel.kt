/*
 * Gson-mapped terms-and-conditions result extending WSResult; strings default to String.empty()
 * and the date to null, so keys missing from the JSON leave those values.
 */
package com.renretix.models.models.payment

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.results.WSResult

import java.util.Date

class TermsAndConditionsModel : WSResult() {
    @SerializedName("accepted_date")
    var acceptedDate: Date? = null

    /**
     * Read from the JSON key optin, and stays false when that key is absent.
     */
    @SerializedName("optin")
    var haveLatestVersionAproved: Boolean = false
    @SerializedName("url")
    var urlTerms: String = String.empty()
    @SerializedName("url_policy")
    var urlPolicy: String = String.empty()
    @SerializedName("version")
    var version: String = String.empty()
    @SerializedName("error")
    var error: String = String.empty()
}
