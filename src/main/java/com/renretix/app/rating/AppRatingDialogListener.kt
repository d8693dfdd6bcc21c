package com.renretix.app.rating

/**
 * What the rating prompts report: one call per dialog, for the way it was closed.
 */
interface AppRatingDialogListener {
    fun onPositiveClick()
    fun onNegativeClick()
    fun onCloseButtonClick()
    fun onDismiss()
}

/**
 * What the feedback dialog reports; onPositiveClick gets the text written.
 */
interface AppRatingFeedbackDialogListener {
    fun onPositiveClick(text: String)
    fun onCloseButtonClick()
    fun onDismiss()
}
