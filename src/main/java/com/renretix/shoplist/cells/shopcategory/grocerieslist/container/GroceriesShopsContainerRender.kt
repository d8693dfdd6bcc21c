/*
 * Renders the container cell that lists groceries shops. The click and favourite callbacks, view
 * model support and country code set on the renderer are copied onto each view in bind, and then
 * the model is bound. The click and favourite handlers are lateinit, so both must be registered
 * before the first bind.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.container

import android.view.View
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.deprecated.interfaces.ViewModelSupport
import com.renretix.models.models.shopping.Shop
import javax.inject.Inject

class GroceriesShopsContainerRender @Inject constructor() : ViewRenderer<GroceriesShopsUiModel, GroceriesShopsContainerView>(GroceriesShopsUiModel::class) {

    private lateinit var onClick: ((shopView: View, shopId: Long, position: Int, touchZone: String) -> Unit)
    private lateinit var onFavourite: ((id: Long, status: Boolean) -> Unit)
    private var viewModelSupport: ViewModelSupport? = null
    /**
     * Defaults to 1 and is copied to the view only in bind, so a change reaches only views bound
     * after it.
     */
    var countryCode: Long = 1
    /**
     * bind replaces this with the view's own onUpdateData, so after binding it holds the callback
     * of the last bound view.
     */
    var onUpdateData: (shouldRefresh: Boolean, shopList: List<Shop>) -> Unit = { _, _ -> }

    fun onClick(onClick: ((View, Long, Int, String) -> Unit)) {
        this.onClick = onClick
    }

    fun onFavourite(onFavourite: ((Long, Boolean) -> Unit)) {
        this.onFavourite = onFavourite
    }

    fun setViewModelSupport(viewModelSupport: ViewModelSupport) {
        this.viewModelSupport = viewModelSupport
    }

    override fun bind(view: GroceriesShopsContainerView, model: GroceriesShopsUiModel, position: Int) {
        view.onClick(onClick)
        view.onFavourite(onFavourite)
        view.countryCode = countryCode
        view.viewModelSupport = viewModelSupport
        // Take over the view's data-update callback before binding the model.
        onUpdateData = view.onUpdateData
        view.bindView(model)
    }

    override fun create(parent: ViewGroup): GroceriesShopsContainerView {
        return GroceriesShopsContainerView(parent.context)
    }
}
