/*
 * Maps a single option with its id, name and notAvailable flag, nested inside OptionGroupsResult.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

data class OptionsResult(
        @SerializedName(value = "id") val id: Long = 0,
        @SerializedName(value = "name") val name: String,
        @SerializedName(value = "notAvailable") val notAvailable: Boolean
) : WSResult()
