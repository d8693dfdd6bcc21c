/*
 * Extensions that show a black or red clear icon at a TextInputEditText's right edge, remove it,
 * and react to taps on it, plus helpers for TextInputLayout errors and for inflating child views.
 * The show and hide helpers set only the end compound drawable, and onDeleteButtonClicked finds
 * hits from the right padding that this drawable adds.
 */
package com.renretix.useraccount.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renretix.useraccount.R

@SuppressLint("ClickableViewAccessibility")
fun TextInputEditText.onDeleteButtonClicked(onClicked: TextInputEditText.() -> Unit) {
    this.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            // Touches on the right-hand drawable area count as a tap on the delete button
            return if (view is TextInputEditText) {
                // totalPaddingRight includes the end drawable's width, so on a 400 px field with
                // 60 px total right padding, any x of 340 or more is a hit.
                if (event.x >= view.width - view.totalPaddingRight) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClicked.invoke(this@onDeleteButtonClicked)
                    }
                    // Every event in that area, ACTION_DOWN included, is consumed so the field
                    // itself never handles it, but the callback runs only on ACTION_UP.
                    return true
                } else {
                    false
                }
            } else {
                false
            }
        }
    })
}

fun TextInputEditText.showDeleteButton(context: Context) {
    this.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.black_x_icon), null)
}

fun TextInputEditText.hideDeleteButton() {
    this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
}

fun TextInputEditText.showDeleteButtonWithError(context: Context) {
    this.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.red_x_icon), null)
}

fun TextInputLayout.showError(errorMsg: String) {
    // The safe call skips the padding when no error view is found, and the 18 is raw pixels, not
    // dp.
    findViewById<TextView>(R.id.textinput_error)?.setPadding(0, 18, 0, 0)
    this.error = errorMsg
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    // attachToRoot is false, so the view gets layout params from this group but the caller must
    // still add it.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
