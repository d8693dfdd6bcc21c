/*
 * Gson model of a page of second-layer categories: count, max, offset and total describe the page,
 * and data holds the entries.
 */
package com.renretix.detail.entities.network.response

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult

import java.util.ArrayList

class GetSecondLayerCategoriesResult : WSResult() {

    @SerializedName("count")
    var count: Int = 0

    @SerializedName("max")
    var max: Int = 0

    @SerializedName("offset")
    var offset: Int = 0

    @SerializedName("total")
    var total: Int = 0

    /**
     * Entries are GetSecondLayerCategoryResult objects, which themselves extend WSResult.
     */
    @SerializedName("data")
    var categories: ArrayList<GetSecondLayerCategoryResult> = ArrayList()
}
