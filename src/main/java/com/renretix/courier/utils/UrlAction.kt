package com.renretix.courier.utils

/** What the courier web form does when its web view reaches a URL. */
enum class UrlAction {
    NOTIFY_ORDER_SUCCESS,
    CLOSE_FORM,
    CONTINUE
}
