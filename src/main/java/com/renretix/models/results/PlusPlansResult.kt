/*
 * Holds the list of plus plans that Gson reads from the plans key.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.plus.PlusPlan

data class PlusPlansResult(@SerializedName("plans") val plans: List<PlusPlan>) : WSResult()
