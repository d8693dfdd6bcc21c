/*
 * Holds only the offer id, which Gson maps to and from the key offerId.
 */
package com.renretix.models.models.oferton

import com.google.gson.annotations.SerializedName

data class OfertonReserveRequest(
        @SerializedName("offerId")
        var offerId: String
)
