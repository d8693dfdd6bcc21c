package com.renretix.baseui.components.spinner

/**
 * Told when a CustomSpinner opens its dropdown.
 */
interface OnSpinnerEventsListener {

    fun onSpinnerOpened()
}
