package com.renretix.agevalidation

import androidx.annotation.StringRes

/**
 * An age validation modal; the answer goes to the [AgeValidateCallback].
 */
interface BasicAgeValidation {
    fun setCallback(callback: AgeValidateCallback)
    fun setFromRepeatOrder(fromRepeatOrder: Boolean)
    fun showModal(@StringRes subtitle: Int)
}

interface AgeValidateCallback {
    fun onAcceptAgeDateClicked(accept: Boolean)
}
