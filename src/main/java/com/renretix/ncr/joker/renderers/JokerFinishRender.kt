/*
 * Renders a finish screen item from a JokerFinishUIModel: create inflates the layout, and bind
 * fills the title and description and sets up two buttons from the model's optional labels. Click
 * handlers are stored by setClicks and read only when a button is tapped, so they can be set
 * before or after bind.
 */
package com.renretix.ncr.joker.renderers

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.extensions.setGone
import com.renretix.extensions.setVisible

class JokerFinishRender : ViewRenderer<JokerFinishUIModel, View>(JokerFinishUIModel::class) {

    private var onClickBackFromFinish: (() -> Unit)? = null
    private var onClickFinish: (() -> Unit)? = null

    public override fun create(parent: ViewGroup): View {
        return inflate(R.layout.layout_joker_finish_renderer, parent)
    }

    fun setClicks(
        onClickFinish: (() -> Unit)? = null,
        onClickBackFromFinish: (() -> Unit)? = null
    ) {
        this.onClickFinish = onClickFinish
        this.onClickBackFromFinish = onClickBackFromFinish
    }

    public override fun bind(view: View, model: JokerFinishUIModel, position: Int) {
        view.findViewById<TextView>(R.id.jokerBodyTitle).setText(model.title)
        view.findViewById<TextView>(R.id.jokerBodyDescription).setText(model.description)

        // The accept button's tap calls onClickBackFromFinish, not onClickFinish, and this block
        // only ever makes the button visible, when a label exists.
        model.primaryButtonText?.let {
            view.findViewById<Button>(R.id.jokerButtonAccept).setText(it)
            view.findViewById<Button>(R.id.jokerButtonAccept).setVisible()
            view.findViewById<Button>(R.id.jokerButtonAccept).setOnClickListener {
                onClickBackFromFinish?.invoke()
            }
        }

        // When secondaryButtonText is null the cancel button is hidden; for example, FINISH_TIME
        // shows only the accept button.
        model.secondaryButtonText?.let {
            view.findViewById<Button>(R.id.jokerButtonCancel).setText(it)
            view.findViewById<Button>(R.id.jokerButtonCancel).setVisible()
            view.findViewById<Button>(R.id.jokerButtonCancel).setOnClickListener {
                onClickFinish?.invoke()
            }
        } ?: run {
            view.findViewById<Button>(R.id.jokerButtonCancel).setGone()
        }
    }

}
