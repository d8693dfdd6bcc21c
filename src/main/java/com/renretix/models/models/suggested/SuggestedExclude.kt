/*
 * Parses the variation string of an FwfResult with Gson into a SuggestedExclude holding a list of
 * Long ids, returning null instead of throwing when parsing fails.
 */
package com.renretix.models.models.suggested

import com.google.gson.Gson
import com.renretix.models.fwf.FwfResult

class SuggestedExclude {
    var exclude: MutableList<Long> = mutableListOf()
    companion object {
        @JvmStatic
        fun getBanner(result: FwfResult): SuggestedExclude? {
            return try {
                try {
                    Gson().fromJson(result.variation, SuggestedExclude::class.java)
                } catch (e: Exception) {
                    System.err.println(e.message)
                    null
                }
            } catch (t: Throwable) {
                null
            }
        }
    }
}
