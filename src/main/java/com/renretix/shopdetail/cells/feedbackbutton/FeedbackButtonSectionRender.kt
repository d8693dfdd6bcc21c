/*
 * Renders the feedback button section and hands the bound model's options to a click handler. Both
 * handlers are optional and set through setters, and a null one is skipped. bind attaches the
 * click listener to the whole inflated view and calls the tracking hook straight away. Tracking
 * therefore fires on every bind call, not on click.
 */
package com.renretix.shopdetail.cells.feedbackbutton

import android.view.View
import android.view.ViewGroup

import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.models.models.Session
import com.renretix.models.models.shopdetail.FeedbackButtonMessage

import java.util.ArrayList

class FeedbackButtonSectionRender(
    val session: Session
) : ViewRenderer<FeedbackButtonSectionUIModel, View>(FeedbackButtonSectionUIModel::class) {

    private var onClickFeedbackButton: ((options: ArrayList<FeedbackButtonMessage>?) -> Unit)? = null
    private var notifyTracking: (() -> Unit)? = null

    fun setOnClickFeedbackButton(onClickFeedbackButton: (options: ArrayList<FeedbackButtonMessage>?) -> Unit) {
        this.onClickFeedbackButton = onClickFeedbackButton
    }

    fun setNotifyTracking(notifyTracking: () -> Unit) {
        this.notifyTracking = notifyTracking
    }

    override fun create(parent: ViewGroup): View {
        return inflate(R.layout.feedback_button_section, parent)
    }

    override fun bind(view: View, model: FeedbackButtonSectionUIModel, position: Int) {
        view.setOnClickListener {
            onClickFeedbackButton?.invoke(model.feedbackButtonFwfResult.options)
        }

        notifyTracking?.invoke()
    }
}
