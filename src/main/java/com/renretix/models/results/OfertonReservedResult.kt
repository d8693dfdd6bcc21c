/*
 * Adds a reserved flag to WSResult, which stays false when the response omits it.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

data class OfertonReservedResult(
        @SerializedName("reserved")
        var reserved: Boolean = false
) : WSResult()
