package com.renretix.baseui.components.views.snackbar

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

/**
 * A long snackbar on view's screen in the given background colour and typeface. Without a view
 * nothing is shown.
 */
class SnackbarBuilder(private val view: View?, @ColorRes private val colorRes: Int, private val typeface: Typeface?) {

    fun show(message: String) {
        view?.let {
            val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            snackbar.view.setBackgroundColor(ContextCompat.getColor(it.context, colorRes))
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).typeface = typeface
            snackbar.show()
        }
    }
}
