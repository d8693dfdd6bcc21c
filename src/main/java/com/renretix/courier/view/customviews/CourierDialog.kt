/*
 * Builds and shows a one-off info dialog whose icon, texts, button labels and click actions are
 * gathered through a chained Builder. Builder.build copies its values into a CourierDialog. show
 * then creates a Dialog, inflates courier_dialog_info_layout and fills its views. It wires each
 * button to its action followed by dismiss, and finally uses dialogMode to pick which button group
 * appears. Every show call makes a fresh Dialog from the stored values.
 */
package com.renretix.courier.view.customviews

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.courier.R
import com.renretix.courier.extensions.toDp

/**
 * The constructor is private, so instances come only from Builder.build; showCloseButton is
 * nullable here, but build always passes a non-null value that defaults to true.
 */
class CourierDialog private constructor(
    private val context: Context?,
    private val dialogMode: Int?,
    private val showCloseButton: Boolean?,
    private val icon: Int?,
    private val title: Int?,
    private val titleString: String?,
    private val description: Int?,
    private val descriptionString: String?,
    private val cancelAction: () -> Unit,
    private val acceptAction: () -> Unit,
    private val generalAction: () -> Unit,
    private val acceptButtonText: Int? = null,
    private val cancelButtonText: Int? = null,
    private val generalButtonText: Int? = null
) {

    /**
     * No setter is required: actions default to empty lambdas and the rest to null, and a missing
     * context turns show into a no-op because every dialog call is null-safe.
     */
    data class Builder(
        private var context: Context? = null,
        private var dialogMode: Int? = null,
        private var showCloseButton: Boolean = true,
        private var icon: Int? = null,
        private var title: Int? = null,
        private var titleString: String? = null,
        private var description: Int? = null,
        private var descriptionString: String? = null,
        private var cancelAction: () -> Unit = {},
        private var acceptAction: () -> Unit = {},
        private var generalAction: () -> Unit = {},
        private var acceptButtonText: Int? = null,
        private var cancelButtonText: Int? = null,
        private var generalButtonText: Int? = null
    ) {
        // Each setter returns this Builder through apply, so calls can be chained, and a later
        // call to the same setter overwrites the earlier value.
        fun context(context: Context) = apply { this.context = context }
        fun dialogMode(dialogMode: Int) = apply { this.dialogMode = dialogMode }
        fun showCloseButton(showCloseButton: Boolean) = apply { this.showCloseButton = showCloseButton }
        fun icon(icon: Int) = apply { this.icon = icon }
        fun title(title: Int) = apply { this.title = title }
        // The String overload fills a separate field instead of replacing the resource id, so both
        // can be set; show applies the String last, so it wins.
        fun title(title: String) = apply { this.titleString = title }
        fun description(description: Int) = apply { this.description = description }
        fun description(description: String) = apply { this.descriptionString = description }
        fun cancelAction(cancelAction: () -> Unit) = apply { this.cancelAction = cancelAction }
        fun acceptAction(acceptAction: () -> Unit) = apply { this.acceptAction = acceptAction }
        fun generalAction(generalAction: () -> Unit) = apply { this.generalAction = generalAction }
        fun acceptButtonText(acceptButtonText: Int) = apply { this.acceptButtonText = acceptButtonText }
        fun cancelButtonText(cancelButtonText: Int) = apply { this.cancelButtonText = cancelButtonText }
        fun generalButtonText(generalButtonText: Int) = apply { this.generalButtonText = generalButtonText }

        // Values are copied into the new instance, so changing this Builder afterwards does not
        // affect dialogs already built.
        fun build() =
            CourierDialog(
                context = context,
                dialogMode = dialogMode,
                showCloseButton = showCloseButton,
                icon = icon,
                title = title,
                titleString = titleString,
                description = description,
                descriptionString = descriptionString,
                cancelAction = cancelAction,
                acceptAction = acceptAction,
                generalAction = generalAction,
                acceptButtonText = acceptButtonText,
                cancelButtonText = cancelButtonText,
                generalButtonText = generalButtonText
            )
    }

    fun show() {
        val dialog: Dialog? = context?.let { Dialog(it, android.R.style.Theme_Dialog) }
        // The title feature has to be requested before setContentView, because Android rejects the
        // request afterwards.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.courier_dialog_info_layout)
        dialog?.setCanceledOnTouchOutside(true)
        // A transparent window background leaves only the inflated layout visible, and the window
        // spans the full width while its height follows the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val actionCloseIcon = dialog?.findViewById<ImageView>(R.id.iv_close)
        val iconView = dialog?.findViewById<ImageView>(R.id.iv_icon)
        val titleView = dialog?.findViewById<TextView>(R.id.tv_title)
        val descriptionView = dialog?.findViewById<TextView>(R.id.tv_description)
        val buttonsLayout = dialog?.findViewById<ConstraintLayout>(R.id.cl_buttons)
        val cancelButton = dialog?.findViewById<Button>(R.id.btn_cancel)
        val acceptButton = dialog?.findViewById<Button>(R.id.btn_accept)
        val generalButton = dialog?.findViewById<Button>(R.id.btn_general_action)

        // Each optional value is applied only when set, so views without a value keep what the
        // layout defines.
        showCloseButton?.let { actionCloseIcon?.setVisible(it) }
        icon?.let { iconView?.setImageResource(it) }
        title?.let { titleView?.setText(it) }
        // Runs after the resource-id title, so with title(R.string.x) and title("Hi") both set,
        // the view shows "Hi"; the description pair behaves the same way.
        titleString?.let { titleView?.text = it }
        description?.let { descriptionView?.setText(it) }
        descriptionString?.let { descriptionView?.text = it }
        cancelButtonText?.let { cancelButton?.setText(it) }
        acceptButtonText?.let { acceptButton?.setText(it) }
        generalButtonText?.let { generalButton?.setText(it) }
        // Every button runs its action before dismissing; the close icon and a touch outside
        // dismiss without running any action.
        cancelButton?.setOnClickListener {
            cancelAction.invoke()
            dialog?.dismiss()
        }
        acceptButton?.setOnClickListener {
            acceptAction.invoke()
            dialog?.dismiss()
        }
        generalButton?.setOnClickListener {
            generalAction.invoke()
            dialog?.dismiss()
        }
        actionCloseIcon?.setOnClickListener {
            dialog?.dismiss()
        }

        // A null or unknown mode matches no branch, which leaves button visibility as the layout
        // defines it.
        when (dialogMode) {
            DIALOG_MODE_NO_OPTION -> {
                buttonsLayout?.setGone()
                // With no buttons, the description gets MARGIN_DESCRIPTION (28) passed through
                // toDp as bottom padding, and its other padding is set to zero.
                descriptionView?.setPadding(
                    0,
                    0,
                    0,
                    MARGIN_DESCRIPTION.toDp()
                )
            }
            DIALOG_MODE_SINGLE_OPTION -> {
                generalButton?.setVisible()
            }
            DIALOG_MODE_BOTH_OPTION -> {
                cancelButton?.setVisible()
                acceptButton?.setVisible()
            }
        }

        dialog?.show()
    }

    companion object {
        const val DIALOG_MODE_NO_OPTION = 1
        const val DIALOG_MODE_SINGLE_OPTION = 2
        const val DIALOG_MODE_BOTH_OPTION = 3
        const val MARGIN_DESCRIPTION = 28
    }
}
