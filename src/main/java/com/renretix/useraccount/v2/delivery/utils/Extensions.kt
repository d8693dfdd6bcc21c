/*
 * View helpers for this module: inflating a layout for a parent and showing a text field error
 * with extra top padding.
 */
package com.renretix.useraccount.v2.delivery.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.renretix.useraccount.R

internal const val RESULT_ERROR = -2

/**
 * The layout takes the parent's layout params but is not attached; the caller adds it.
 */
internal fun ViewGroup.inflate(layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

internal fun TextInputLayout.showError(errorMsg: String) {
    // If the error view is not found, only the error text is set.
    findViewById<TextView>(R.id.textinput_error)?.apply {
        setPadding(0, 18, 0, 0)
    }
    error = errorMsg
}
