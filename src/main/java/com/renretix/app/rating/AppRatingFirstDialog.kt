/*
 * Shows the first rating prompt, with positive, negative and close buttons and a title naming the
 * app, and tells a listener which choice ended it. Each click stores a DialogActions value and
 * dismisses. onDestroyView maps that value to exactly one listener call, and any other kind of
 * close maps to DISMISS. Subclasses may override layoutId and generateTitle to reuse this flow
 * with other content.
 */
package com.renretix.app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.mobmedianet.appetito24.R
import com.renretix.activities.dialogs.BaseDialogFragment

open class AppRatingFirstDialog(var listener: AppRatingDialogListener? = null) : BaseDialogFragment() {

    @BindView(R.id.buttonClose)
    lateinit var buttonClose: View

    @BindView(com.renretix.R.id.buttonPositive)
    lateinit var buttonPositive: TextView

    @BindView(com.renretix.R.id.buttonNegative)
    lateinit var buttonNegative: TextView

    @BindView(com.renretix.R.id.title)
    lateinit var title: TextView

    /**
     * Starts as DISMISS, so a close not triggered by a button reports onDismiss.
     */
    private var action = AppRatingFirstDialog.DialogActions.DISMISS

    /**
     * Inserts the app label into the five_star_init_title format string. The fragment must be
     * attached when this runs, since getString needs a context.
     */
    internal open fun generateTitle(): String {
        val appName = getString(com.renretix.R.string.app_label)
        return getString(com.renretix.R.string.five_star_init_title, appName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has no listener to report to, so it is closed.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layoutId, container, false)

        dialog?.window?.setBackgroundDrawableResource(com.renretix.R.drawable.rounded_white_background)

        ButterKnife.bind(this, view)

        buttonPositive.setOnClickListener {
            action = AppRatingFirstDialog.DialogActions.POSITIVE_ACTION
            dismiss()
        }

        buttonNegative.setOnClickListener {
            action = AppRatingFirstDialog.DialogActions.NEGATIVE_ACTION
            dismiss()
        }

        buttonClose.setOnClickListener {
            action = AppRatingFirstDialog.DialogActions.CLOSE_ACTION
            dismiss()
        }

        // The title is set only after ButterKnife.bind, because title is a lateinit field that the
        // bind call fills.
        title.text = generateTitle()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // One listener method runs each time the view is torn down. When listener is null, nothing
        // is reported.
        when (action) {
            AppRatingFirstDialog.DialogActions.POSITIVE_ACTION -> listener?.onPositiveClick()
            AppRatingFirstDialog.DialogActions.NEGATIVE_ACTION -> listener?.onNegativeClick()
            AppRatingFirstDialog.DialogActions.CLOSE_ACTION -> listener?.onCloseButtonClick()
            AppRatingFirstDialog.DialogActions.DISMISS -> listener?.onDismiss()
        }
    }

    internal open val layoutId: Int
        get() = com.renretix.R.layout.dialog_five_star_init

    internal enum class DialogActions {
        DISMISS,
        POSITIVE_ACTION,
        NEGATIVE_ACTION,
        CLOSE_ACTION
    }
}
