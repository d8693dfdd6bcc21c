/*
 * Holds two optional strings, a toast type and a screen name, with a chainable builder that sets
 * either one in any order before build.
 */
package com.renretix.detail.entities.tracking

data class ToastShownTrackingModel(
        val toastType: String? = null,
        val screenName: String? = null) {

    class Builder {
        private var toastType: String? = null
        private var screenName: String? = null

        fun withToastType(toastType: String?) = apply { this.toastType = toastType }
        fun withScreenName(screenName: String?) = apply { this.screenName = screenName }
        /**
         * Any field left unset passes null, which matches the constructor defaults.
         */
        fun build(): ToastShownTrackingModel = ToastShownTrackingModel(toastType, screenName)
    }
}
