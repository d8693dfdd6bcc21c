/*
 * Response of the prescription upload; status is read from the JSON field "ok".
 */
package com.renretix.prescription

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult

class PrescriptionResult : WSResult() {
    @SerializedName("ok")
    var status: Boolean = false
}
