/*
 * Maps each constant to a fixed URL path.
 */
package com.renretix.courier.utils

enum class UrlEnum(val url: String) {
    /**
     * The trailing ? lets query parameters follow directly.
     */
    COURIER("/courier-web-view?"),
    BACK_BUTTON("/back-button"),
    ORDER_CREATED("/order-created")
}
