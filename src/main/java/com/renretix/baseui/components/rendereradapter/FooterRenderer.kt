/*
 * Renders the list footer inside a FrameLayout, showing either an error layout or a paging layout.
 * When it shows the paging layout, it also asks the model to load more items.
 */
package com.renretix.baseui.components.rendereradapter

import android.view.ViewGroup
import android.widget.FrameLayout
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import javax.inject.Inject

class FooterRenderer @Inject constructor() : ViewRenderer<FooterUiModel, ViewGroup>(FooterUiModel::class) {
    override fun bind(view: ViewGroup, model: FooterUiModel, position: Int) {
        // Clearing first stops a recycled frame from keeping the layout from an earlier bind.
        view.removeAllViews()
        // The error state wins over paging. If neither is set, the footer stays empty.
        if (model.showError) {
            inflate(model.getErrorLayout?.invoke()
                    ?: throw RuntimeException("ErrorLayout can not be null."), view, true)
        } else if (model.pagingEnabled) {
            // The flag is set before loadMore runs, so rebinding during a pending load does not
            // request again. Nothing here resets it.
            if (!model.loadingMoreItems) {
                model.loadingMoreItems = true
                model.loadMore?.invoke() ?: throw RuntimeException("onLoadMore can not be null.")
            }
            inflate(model.getPagingLayout?.invoke() ?: throw RuntimeException("PagingLayout can not be null."), view, true)
        }
    }

    override fun create(parent: ViewGroup): ViewGroup {
        return FrameLayout(parent.context)
    }
}
