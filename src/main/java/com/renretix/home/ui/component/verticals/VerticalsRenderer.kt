/*
 * Binds a VerticalsUiModel to a VerticalsView built by create, and routes view events through
 * caller-set callbacks and the view model; after wiring clicks and animation end, bind binds the
 * model and reports the load for tracking.
 */
package com.renretix.home.ui.component.verticals

import android.view.View
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.viewmodels.VerticalsViewModel

class VerticalsRenderer(private val viewModel: VerticalsViewModel) :
    ViewRenderer<VerticalsUiModel, VerticalsView>(VerticalsUiModel::class) {

    private var verticalClicked: (VerticalUiModel) -> Unit = {}
    private var onMoreClicked: (VerticalsUiModel) -> Unit = {}
    private var verticalAnimationEnd: () -> Unit = {}

    fun onMoreClicked(onClick: (VerticalsUiModel) -> Unit) {
        onMoreClicked = onClick
    }

    fun onVerticalAnimationEnd(onAnimate: () -> Unit) {
        verticalAnimationEnd = onAnimate
    }

    fun onVerticalClicked(onClick: (VerticalUiModel) -> Unit) {
        verticalClicked = onClick
    }

    /**
     * Ignores startDelay and returns whatever the view's item animation reports.
     */
    override fun animateIn(view: View, startDelay: Long): Long? = (view as VerticalsView).animateItems()

    override fun bind(view: VerticalsView, model: VerticalsUiModel, position: Int) {
        view.setOnClick { viewModel.verticalClicked(it, model, verticalClicked, onMoreClicked) }
        // Passes the callback held at this moment, so onVerticalAnimationEnd must be called before
        // bind; the click lambda above instead reads its two fields only when a click happens.
        view.onVerticalAnimationEnd(verticalAnimationEnd)
        view.bind(model)

        viewModel.trackMoreVerticalLoaded(model)
    }

    override fun create(parent: ViewGroup) = VerticalsView.Builder(parent.context).build()
}
