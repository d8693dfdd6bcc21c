/*
 * Bundles the WebPay session URL, token and transaction type strings.
 */
package com.renretix.payment.models

data class WebPayUrlConfig(
    val webPaySessionUrl: String,
    val webPayToken: String,
    val webPayTransactionType: String
)
