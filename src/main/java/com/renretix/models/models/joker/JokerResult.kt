/*
 * Gson-mapped reply holding a result flag and a message, typed as a WSResult.
 */
package com.renretix.models.models.joker

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult

/**
 * Its JSON keys start with capitals.
 */
data class JokerResult(@SerializedName("Result") var result: Boolean,
                            @SerializedName("Message") var message: String) : WSResult()
