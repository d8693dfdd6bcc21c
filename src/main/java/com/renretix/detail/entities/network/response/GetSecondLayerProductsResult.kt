/*
 * Gson model of a page of second-layer products, with count, max, offset and total describing the
 * page.
 */
package com.renretix.detail.entities.network.response

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult
import com.renretix.shopdetail.secondlayer.repository.network.response.GetSecondLayerProductResult

import java.util.ArrayList

class GetSecondLayerProductsResult : WSResult() {

    @SerializedName("count")
    var count: Int = 0

    @SerializedName("max")
    var max: Int = 0

    @SerializedName("offset")
    var offset: Int = 0

    @SerializedName("total")
    var total: Int = 0

    /**
     * The sections list holds GetSecondLayerProductResult items, taken from the data key.
     */
    @SerializedName("data")
    var sections: ArrayList<GetSecondLayerProductResult> = ArrayList()
}
