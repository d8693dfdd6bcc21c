/*
 * Shows a toast with a custom layout: show hands off to createToast, which inflates the view, sets
 * the message, calls setVisible on the close icon only when showClose is true, and shows a Toast
 * using this builder's duration.
 */
package com.renretix.baseui.components.views.toast

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.renretix.baseui.R
import com.renretix.baseui.extensions.setVisible

class ToastBuilder(private var duration: Int = Toast.LENGTH_SHORT, private var showClose: Boolean = true) {

    private fun createToast(
        context: Context,
        message: String
    ) {
        val inflater = LayoutInflater.from(context)
        val toastView = inflater.inflate(R.layout.layout_toast, null)
        val textMessage = toastView.findViewById<TextView>(R.id.textViewMessage)
        textMessage.text = message
        if (showClose) {
            toastView.findViewById<ImageView>(R.id.imageViewClose).setVisible()
        }
        Toast(context).apply {
            // Inside apply, a plain duration would mean the Toast's own property, so the label
            // selects the builder's field.
            this.duration = this@ToastBuilder.duration
            this.view = toastView
        }.show()
    }

    fun show(context: Context, message: String) {
        createToast(context, message)
    }
}
