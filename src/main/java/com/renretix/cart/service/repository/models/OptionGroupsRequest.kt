/*
 * Gson-annotated form of OptionGroups whose options are Options objects rather than plain
 * integers.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName

data class OptionGroupsRequest(
    @SerializedName("id")
    var id: Int,

    @SerializedName("options")
    var options: ArrayList<Options>? = null
)
