/*
 * Gson-mapped card details in which every property is nullable and starts as null, so any key
 * missing from the JSON leaves that field null instead of failing the parse.
 */
package com.renretix.models.models.payment

import com.google.gson.annotations.SerializedName

class CardDT {
    @SerializedName("bin") var bin: String? = null
    @SerializedName("expirationMonth") var expirationMonth: Int? = null
    @SerializedName("expirationYear") var expirationYear: Int? = null
    @SerializedName("holderName") var holderName: String? = null
    @SerializedName("identifier") var identifier: Long? = null
    @SerializedName("number") var number: String? = null
    @SerializedName("securityCode") var securityCode: String? = null
    @SerializedName("suffix") var suffix: String? = null
    @SerializedName("token") var token: String? = null
    @SerializedName("type") var type: String? = null
}
