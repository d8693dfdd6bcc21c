/*
 * Holds the two properties of a toast-shown event. The nested Builder lets callers set either
 * field in any order, and a field left unset stays null.
 */
package com.renretix.cart.service.tracking

data class ToastShownTrackingModel(
    val toastType: String? = null,
    val screenName: String? = null
) {
    class Builder {
        private var toastType: String? = null
        private var screenName: String? = null
        /**
         * apply returns the Builder itself, so calls can be chained up to build.
         */
        fun withToastType(toastType: String?) = apply { this.toastType = toastType }
        fun withScreenName(screenName: String?) = apply { this.screenName = screenName }
        fun build() = ToastShownTrackingModel(
            toastType = toastType,
            screenName = screenName
        )
    }
}
