/*
 * Renders the empty search row. Each row gets a new EmptySuggestionView, and binding hands the
 * model to that view without using the position.
 */
package com.renretix.home.ui.component.empty

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer

class EmptySearchRenderer : ViewRenderer<EmptySearchUiModel, EmptySuggestionView>(EmptySearchUiModel::class) {

    override fun create(parent: ViewGroup) = EmptySuggestionView(parent.context)

    override fun bind(view: EmptySuggestionView, model: EmptySearchUiModel, position: Int) {
        view.bind(model)
    }
}
