/*
 * Renders an info item by inflating its layout and handing the stored back-button callback to the
 * JokerInfoCustomView inside it.
 */
package com.renretix.ncr.joker.renderers

import android.view.View
import android.view.ViewGroup
import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.ncr.joker.component.JokerInfoCustomView

class JokerInfoRender : ViewRenderer<JokerInfoUIModel, View>(JokerInfoUIModel::class) {

    private var onClickBackButton: (() -> Unit)? = null

    public override fun create(parent: ViewGroup): View {
        return inflate(R.layout.layout_joker_info_renderer, parent)
    }

    fun setOnClickBackButton(onClickBackButton: () -> Unit) {
        this.onClickBackButton = onClickBackButton
    }

    public override fun bind(view: View, model: JokerInfoUIModel, position: Int) {
        // Passes the callback as it stands at bind time, which is null if setOnClickBackButton has
        // not been called yet.
        view.findViewById<JokerInfoCustomView>(R.id.jokerInfoCustomView).loadData(onClickBackButton)
    }
}
