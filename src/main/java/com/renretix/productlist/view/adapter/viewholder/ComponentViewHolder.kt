/*
 * Wraps one ProductComponent built for the row's view type, created without attaching to the
 * parent, and on each bind renders the model and then registers the interaction callback.
 */
package com.renretix.productlist.view.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.productlist.view.component.ProductComponent
import com.renretix.productlist.view.uimodels.BaseItemUiModel

internal class ComponentViewHolder(
    parent: ViewGroup,
    viewType: Int,
    private val component: ProductComponent = ProductComponent(viewType, parent, false)
) : RecyclerView.ViewHolder(component.view.root) {

    fun bind(state: BaseItemUiModel, onInteraction: (BaseItemUiModel) -> Unit) {
        component.renderer(state)
        // Runs on every bind; in BaseProductView this replaces the earlier click listener instead
        // of adding one.
        component.addInteraction(onInteraction)
    }

    companion object {
        fun from(parent: ViewGroup, viewType: Int) = ComponentViewHolder(parent, viewType)
    }
}
