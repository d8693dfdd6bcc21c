/*
 * Shows a feedback form after a low rating and tells a listener how it was closed. The click
 * handlers only record a DialogActions value and dismiss. The listener is called once, in
 * onDestroyView, using the value recorded last. Subclasses can swap the layout through layoutId.
 */
package com.renretix.app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.mobmedianet.appetito24.R
import com.renretix.activities.dialogs.BaseDialogFragment

open class AppRatingFeedbackDialog(var listener: AppRatingFeedbackDialogListener? = null) : BaseDialogFragment() {

    @BindView(R.id.buttonClose)
    lateinit var buttonClose: View

    @BindView(com.renretix.R.id.buttonPositive)
    lateinit var buttonPositive: TextView

    @BindView(com.renretix.R.id.feedback)
    lateinit var feedback: EditText

    /**
     * Starts as DISMISS, so a close that does not come from one of the two buttons reports
     * onDismiss.
     */
    private var action = AppRatingFeedbackDialog.DialogActions.DISMISS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has no listener to report to, so it is closed.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layoutId, container, false)

        dialog?.window?.setBackgroundDrawableResource(com.renretix.R.drawable.rounded_white_background)

        ButterKnife.bind(this, view)

        // Only submit when some feedback was entered
        buttonPositive.setOnClickListener {
            // Whitespace counts as input: text of a single space passes isNotEmpty and submits.
            // Empty text leaves the dialog open and records nothing.
            if (feedback.text.toString().isNotEmpty()) {
                action = AppRatingFeedbackDialog.DialogActions.POSITIVE_ACTION
                dismiss()
            }
        }

        buttonClose.setOnClickListener {
            action = AppRatingFeedbackDialog.DialogActions.CLOSE_ACTION
            dismiss()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        when (action) {
            // The EditText field still holds its view after super.onDestroyView, so its text can
            // be read here. It is passed on untrimmed.
            AppRatingFeedbackDialog.DialogActions.POSITIVE_ACTION -> listener?.onPositiveClick(feedback.text.toString())
            AppRatingFeedbackDialog.DialogActions.CLOSE_ACTION -> listener?.onCloseButtonClick()
            AppRatingFeedbackDialog.DialogActions.DISMISS -> listener?.onDismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus goes to the text field as soon as the view exists, so the user can type straight
        // away.
        feedback.requestFocus()
    }

    internal open val layoutId: Int
        get() = com.renretix.R.layout.dialog_five_star_negative


    internal enum class DialogActions {
        DISMISS,
        POSITIVE_ACTION,
        CLOSE_ACTION
    }
}
