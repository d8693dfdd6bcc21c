package com.renretix.models.results

import com.google.gson.annotations.SerializedName

/**
 * The server's current date and time in the country.
 */
class GetDateResult(@SerializedName("time") val time: String = "") : WSResult()
