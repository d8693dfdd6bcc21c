package com.renretix.wallet_npo.bills.utils

enum class PathUrlEnum(val url: String) {
    /**
     * Gets the query string appended directly.
     */
    BILLS_PAYMENT("/bills-payment"),
    BACK_BUTTON("/back-button")
}
