package com.renretix.wallet_npo.bills.utils

/**
 * What the bills web view does with a page it is about to load.
 */
enum class UrlAction {
    FINISH,
    CONTINUE
}
