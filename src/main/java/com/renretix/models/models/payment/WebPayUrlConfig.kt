/*
 * Holds WebPay session values, but buildWebpayUrl reads only its arguments and never the stored
 * fields.
 */
package com.renretix.models.models.payment

data class WebPayUrlConfig(
    val webPaySessionUrl: String,
    val webPayToken: String,
    val webPayTransactionType: String
) {
    /**
     * Returns null if either argument is null or blank; otherwise appends &url= and initUrl, e.g.
     * "a?x=1" and "b" give "a?x=1&url=b".
     */
    fun buildWebpayUrl(baseUrl: String?, initUrl: String?): String? {
        return if (baseUrl.isNullOrBlank() || initUrl.isNullOrBlank()) {
            return null
        } else {
            "$baseUrl&url=$initUrl"
        }
    }
}
