/*
 * Gson-mapped base for server replies, holding status, message and description; status starts as
 * SUCCESSFUL and the texts start empty.
 */
package com.renretix.chat.data.model.response

import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName("status") var status = SUCCESSFUL
    @SerializedName("message") var message = ""
    @SerializedName("description") var description = ""

    companion object {
        const val SUCCESSFUL = 200
        const val NOT_FOUND = 404
    }
}
