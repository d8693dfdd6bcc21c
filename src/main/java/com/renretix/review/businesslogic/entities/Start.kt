/*
 * Holds only an id, which Gson maps to the JSON key id.
 */
package com.renretix.review.businesslogic.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class Start(
    @Expose
    @SerializedName("id")
    var id: String = String.empty()
)
