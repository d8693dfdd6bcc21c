/*
 * Adapter renderer that creates a GroceriesShopItem per row. On each bind it forwards the row's
 * click and favourite events to callbacks set on the renderer.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.item

import android.view.View
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.models.models.Session
import com.renretix.utils.imageloader.ImageLoader
import javax.inject.Inject

class GroceriesShopItemRender @Inject constructor(
    val imageLoader: ImageLoader,
    val session: Session,
    val fontsUtil: FontsUtil
) : ViewRenderer<GroceriesShopUiModel, GroceriesShopItem>(
    GroceriesShopUiModel::class) {

    /**
     * The wrappers in bind read these only when an event fires, so an unset one fails at tap time
     * rather than at bind.
     */
    private lateinit var onFavourite: (Long, Boolean) -> Unit
    private lateinit var onClick: (View, Long, Int, String) -> Unit

    fun onClick(onClick: (View, Long, Int, String) -> Unit) {
        this.onClick = onClick
    }

    fun onFavourite(onFavourite: (Long, Boolean) -> Unit) {
        this.onFavourite = onFavourite
    }

    override fun create(parent: ViewGroup): GroceriesShopItem {
        return GroceriesShopItem(parent.context)
    }

    override fun bind(view: GroceriesShopItem, model: GroceriesShopUiModel, position: Int) {
        view.run {
            // The lambda's parameters shadow the outer view and position; the card supplies them.
            setOnClickListener { view, id, position, vendorName ->
                onClick(view, id, position, vendorName)
            }
            onFavouriteTouched { id, isSaved ->
                onFavourite(id, isSaved)
            }
            // Must come last because bindView reads the favourite callback set just above.
            bindView(model)
        }
    }
}
