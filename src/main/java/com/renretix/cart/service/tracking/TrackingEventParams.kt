/*
 * Property keys attached to toast events. The param field holds the exact key string that is sent.
 */
package com.renretix.cart.service.tracking

enum class TrackingEventParams(val param: String) {
    TOAST_TYPE("toastType"),
    SCREEN_NAME("screenName")
}
