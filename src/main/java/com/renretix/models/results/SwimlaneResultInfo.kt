/*
 * Mutable, serializable swimlane response metadata: restaurant count, configuration name and
 * request id.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SwimlaneResultInfo : WSResult(), Serializable {
    @SerializedName("totalRestaurants")
    var totalRestaurants = 0
        /**
         * Private setter; Gson populates the backing field directly.
         */
        private set
    @SerializedName("configName")
    var configName: String? = null
    @SerializedName("requestId")
    var requestId: String? = null
}
