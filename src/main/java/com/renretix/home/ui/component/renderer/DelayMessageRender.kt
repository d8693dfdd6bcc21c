/*
 * Renders a delay message row as a DelayMessageView that shows the model's title and text, and
 * passes this renderer and the model to the listener given to setListener when the view's close
 * action fires.
 */
package com.renretix.home.ui.component.renderer

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.component.DelayMessageView

class DelayMessageRender : ViewRenderer<DelayMessageUIModel, DelayMessageView>(
    DelayMessageUIModel::class
) {
    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * setListener must run before any close action fires, or reading this lateinit field throws.
     */
    private lateinit var listener: OnItemClickListener

    override fun create(parent: ViewGroup): DelayMessageView {
        return DelayMessageView(parent.context)
    }

    override fun bind(view: DelayMessageView, model: DelayMessageUIModel, position: Int) {
        view.setData(model.title, model.text) { listener.onCloseClickListener(this, model) }
    }

    interface OnItemClickListener {
        fun onCloseClickListener(
            delayMessageRender: DelayMessageRender,
            delayMessageUIModel: DelayMessageUIModel
        )
    }
}
