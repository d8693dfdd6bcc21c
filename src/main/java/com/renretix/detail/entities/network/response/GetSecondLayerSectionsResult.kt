/*
 * Gson model of a page of second-layer sections; count, max, offset and total describe the page.
 */
package com.renretix.detail.entities.network.response

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult

import java.util.ArrayList

class GetSecondLayerSectionsResult : WSResult() {

    @SerializedName("count")
    var count: Int = 0

    @SerializedName("max")
    var max: Int = 0

    @SerializedName("offset")
    var offset: Int = 0

    @SerializedName("total")
    var total: Int = 0

    /**
     * Each JSON object under data becomes a GetSecondLayerSectionResult.
     */
    @SerializedName("data")
    var sections: ArrayList<GetSecondLayerSectionResult> = ArrayList()
}
