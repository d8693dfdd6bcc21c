/*
 * Holds a user's id, birth string and age flag, mapped from JSON by Gson.
 */
package com.renretix.models.models.profile

import com.google.gson.annotations.SerializedName

class UserData {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("birth")
    var birth: String? = null

    @SerializedName("isOfAge")
    var isOfAge: Boolean? = null
}
