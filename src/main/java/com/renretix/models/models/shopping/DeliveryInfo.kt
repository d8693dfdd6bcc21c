/*
 * Serializable model whose single field Gson fills from the JSON key typeDescription, starting as
 * String.empty().
 */
package com.renretix.models.models.shopping

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import java.io.Serializable

class DeliveryInfo : Serializable {
    @SerializedName("typeDescription")
    val typeDescription = String.empty()
}
