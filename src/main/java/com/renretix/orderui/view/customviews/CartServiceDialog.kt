/*
 * Shows a non-cancelable dialog with a title, a description and accept and cancel buttons, built
 * from string resource ids. Callers use one of the showDialog overloads, which create a fresh
 * fragment, call setData and then show it under one tag. setData has to come first, because
 * onCreateDialog reads the stored ids and callbacks when it builds the view. Accept runs the retry
 * callback and cancel runs the optional cancel callback, and each then dismisses.
 */
package com.renretix.orderui.view.customviews

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.renretix.orderui.R

class CartServiceDialog : DialogFragment() {
    /**
     * Set through setData before show. A dialog the system recreates has lost it, with the texts,
     * and closes in onCreate.
     */
    private lateinit var onClickRetry: () -> Unit
    /**
     * Optional; when it is null, the cancel button only dismisses.
     */
    private var onCancel: (() -> Unit)? = null
    /**
     * String resource ids read in onCreateDialog; a positiveText of 0 keeps the accept label from
     * the layout.
     */
    var title: Int = 0
    var description: Int = 0
    var positiveText: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt after a rotation or a restore, without setData: its texts and callbacks belonged
        // to the screen that showed it, so it closes instead of showing.
        if (!::onClickRetry.isInitialized) {
            // Turning the dialog off keeps the fragment from building one from the unset zero ids
            // before the dismissal takes effect.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the AlertDialog hosts the view.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.order_dialog, null)
        dialogView.findViewById<TextView>(R.id.textViewTitle).setText(title)
        dialogView.findViewById<TextView>(R.id.textViewDescription).setText(description)
        if (positiveText != 0) {
            dialogView.findViewById<Button>(R.id.buttonAccept).setText(positiveText)
        }
        dialogView.findViewById<Button>(R.id.buttonAccept).setOnClickListener {
            onClickRetry()
            dismiss()
        }
        dialogView.findViewById<Button>(R.id.buttonCancel).setOnClickListener {
            onCancel?.let { it() }
            dismiss()
        }
        val dialogBuilder = AlertDialog.Builder(activity, R.style.WrapEverythingDialog)
        dialogBuilder.setView(dialogView)
        // Back presses and outside taps no longer close it, so only the two buttons end the
        // dialog.
        isCancelable = false
        return dialogBuilder.create()
    }

    /**
     * Only stores the values; it must run before show, since the texts and listeners are read when
     * the dialog is built.
     */
    fun setData(
        title: Int,
        description: Int,
        positiveText: Int = 0,
        onClickRetry: () -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        this.title = title
        this.description = description
        this.onClickRetry = onClickRetry
        this.onCancel = onCancel
        this.positiveText = positiveText
    }

    companion object {
        /**
         * One tag shared by all three overloads, so every shown instance goes under the same name.
         */
        private const val CART_SERVICE_DIALOG = "CART_SERVICE_DIALOG"

        @JvmStatic
        fun showDialog(
            supportFragmentManager: FragmentManager?,
            title: Int,
            description: Int,
            onClickRetry: () -> Unit
        ) {
            // A null manager shows nothing, and the retry callback never runs.
            supportFragmentManager?.let {
                val cartServiceDialog = CartServiceDialog()
                cartServiceDialog.setData(title, description, onClickRetry = onClickRetry)
                cartServiceDialog.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                cartServiceDialog.show(it, CART_SERVICE_DIALOG)
            }
        }

        @JvmStatic
        fun showDialog(
            supportFragmentManager: FragmentManager?,
            title: Int,
            description: Int,
            onClickRetry: () -> Unit,
            onCancel: (() -> Unit)?
        ) {
            // Adds a cancel callback; the accept label stays the one from the layout.
            supportFragmentManager?.let {
                val cartServiceDialog = CartServiceDialog()
                cartServiceDialog.setData(title, description, onClickRetry = onClickRetry, onCancel = onCancel)
                cartServiceDialog.show(it, CART_SERVICE_DIALOG)
            }
        }

        @JvmStatic
        fun showDialog(
            supportFragmentManager: FragmentManager?,
            title: Int,
            description: Int,
            positiveText: Int,
            onClickRetry: () -> Unit,
            onCancel: (() -> Unit)?
        ) {
            // Full form; a positiveText of 0 still falls back to the layout's accept label.
            supportFragmentManager?.let {
                val cartServiceDialog = CartServiceDialog()
                cartServiceDialog.setData(title, description, positiveText, onClickRetry, onCancel)
                cartServiceDialog.show(it, CART_SERVICE_DIALOG)
            }
        }
    }
}
