/*
 * Gson model of one preorder time window whose two bounds may be null.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

data class CartPreorderTimeSingle(
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?
) : WSResult()
