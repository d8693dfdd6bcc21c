/*
 * Web service result holding a nullable id that Gson reads from the JSON "id" field.
 */
package com.renretix.services.usermanager

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult

data class SaveAddressResult(
    @SerializedName("id")
    var id: Long? = null
) : WSResult()
