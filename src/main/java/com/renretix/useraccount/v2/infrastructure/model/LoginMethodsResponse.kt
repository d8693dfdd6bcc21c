/*
 * Gson-mapped response that flags password login and lists the social login methods.
 */
package com.renretix.useraccount.v2.infrastructure.model

import com.google.gson.annotations.SerializedName

data class LoginMethodsResponse (

    @SerializedName("password")
    var password:Boolean,

    @SerializedName("social")
    var social: List<String> = listOf()
)
