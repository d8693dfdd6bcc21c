package com.renretix.models.models.campaign

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult

/**
 * The on-time-or-free campaigns of a city; total counts them.
 */
class OntimeOrFree(@SerializedName("total") val total: Long = 0L) : WSResult()
