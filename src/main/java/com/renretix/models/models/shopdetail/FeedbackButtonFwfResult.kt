/*
 * Reads the variation of an FwfResult as JSON and builds a list of feedback button options from it
 * with Gson.
 */
package com.renretix.models.models.shopdetail

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.renretix.models.fwf.FwfResult

class FeedbackButtonFwfResult {

    @SerializedName("options")
    lateinit var options: ArrayList<FeedbackButtonMessage>

    companion object {

        /**
         * Get FeedbackButtonFwfResult from FwfResult Model.
         *
         * @param result Fwf result.
         * @return FeedbackButtonFwfResult model.
         */
        @JvmStatic
        fun getFeedbackButtonFwfResult(result: FwfResult?): FeedbackButtonFwfResult? {
            // A null result gives null without parsing; any exception thrown while parsing, such
            // as from malformed JSON, is printed to standard error and also gives null.
            return try {
                result?.run {
                    Gson().fromJson(variation, FeedbackButtonFwfResult::class.java)
                }
            } catch (e: Exception) {
                System.err.println(e.message)
                null
            }
        }
    }
}
