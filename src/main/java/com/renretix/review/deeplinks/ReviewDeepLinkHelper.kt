/*
 * Reads review deep-link query parameters and falls back to sentinel values when they are absent.
 */
package com.renretix.review.deeplinks

internal class ReviewDeepLinkHelper {
    /**
     * A missing or non-numeric orderId, such as "abc", yields NO_ORDER_ID.
     */
    fun getOrderId(queryParams: Map<String, String>) = try {
        queryParams[ORDER_ID_PARAM]?.toLong() ?: NO_ORDER_ID
    } catch (e: NumberFormatException) {
        NO_ORDER_ID
    }

    fun getSubject(queryParams: Map<String, String>): String = queryParams[SUBJECT_PARAM] ?: ""

    companion object {
        private const val ORDER_ID_PARAM = "orderId"
        private const val SUBJECT_PARAM = "subject"

        /**
         * An explicit orderId=0 cannot be told apart from no order id.
         */
        const val NO_ORDER_ID = 0L
    }
}
