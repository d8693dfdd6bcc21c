/*
 * Renders a shop counter row through data binding. create inflates the layout and keeps its
 * binding. bind takes the binding already attached to the given view and sends the title and count
 * through update to notifyChange, which sets the model on the binding and refreshes it. The one
 * binding field is shared by all these calls, so a view must be created or bound before updates
 * show.
 */
package com.renretix.shoplist.cells.shopcounter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.databinding.LayoutShopCounterBinding
import javax.inject.Inject

class ShopCounterRenderer @Inject constructor() :
    ViewRenderer<ShopCounterUiModel, View>(ShopCounterUiModel::class) {
    /**
     * Holds the binding of the view most recently created or passed to bind, and notifyChange
     * writes to it.
     */
    private var binding: LayoutShopCounterBinding? = null

    override fun create(parent: ViewGroup): View {
        binding = LayoutShopCounterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding!!.root
    }

    override fun bind(view: View, model: ShopCounterUiModel, position: Int) {
        binding = DataBindingUtil.getBinding(view)
        update(
            if (model.title.isEmpty()) {
                // An empty title falls back to the string resource. The model that update builds
                // keeps only the title and count, so titleResource becomes 0.
                view.context.getString(model.titleResource)
            } else {
                model.title
            }, model.count
        )
    }

    fun update(title: String, count: Int) {
        val model = ShopCounterUiModel(title, count = count)
        notifyChange(model)
    }

    fun notifyChange(model: ShopCounterUiModel) {
        // Before any create or bind there is no binding, and the change is silently dropped.
        if (binding != null) {
            binding!!.shop = model
            binding!!.notifyChange()
        }
    }
}
