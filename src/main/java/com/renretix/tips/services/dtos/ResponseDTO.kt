/*
 * Pairs a nullable enabled flag with a nested ConfigurationDTO, both mapped by Gson key name.
 */
package com.renretix.tips.services.dtos

import com.google.gson.annotations.SerializedName

data class ResponseDTO(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("configuration")
    val configuration: ConfigurationDTO? = null
)
