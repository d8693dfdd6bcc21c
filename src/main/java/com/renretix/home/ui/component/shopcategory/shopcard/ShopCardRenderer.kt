/*
 * Binds ShopVO items to card views for a renderer-based list. The card variant is chosen when a
 * view is created. Click and favourite callbacks, plus an optional fixed width, are applied on
 * every bind.
 */
package com.renretix.home.ui.component.shopcategory.shopcard

import android.view.View
import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.component.shopcategory.TypeOfCard
import com.renretix.home.ui.vo.ShopVO
import com.renretix.models.extensions.empty

class ShopCardRenderer(
) : ViewRenderer<ShopVO, ShopBaseCardView>(ShopVO::class) {

    /**
     * Both lateinit callbacks must be set before the first bind, or reading them throws.
     */
    private lateinit var onClick: (view: View, categoryIndex: Long, cardIndex: Int, url: String) -> Unit
    private var typeOfCard: TypeOfCard = TypeOfCard.DEFAULT
    private lateinit var onFavourite: (shopId: Long, isFavourite: Boolean) -> Unit
    private var cardWidth : Int = 0

    /**
     * Calling this with no argument resets the type to DEFAULT.
     */
    fun isSmall(small: Boolean = false) {
        typeOfCard = if (small) TypeOfCard.SMALL else TypeOfCard.DEFAULT
    }

    fun onClick(onClick: (view: View, categoryIndex: Long, cardIndex: Int, url: String) -> Unit) {
        this.onClick = onClick
    }

    fun onFavourite(onFavourite: (shopId: Long, isFavourite: Boolean) -> Unit) {
        this.onFavourite = onFavourite
    }

    fun setCardWidth(pixels: Int) {
        this.cardWidth = pixels
    }

    fun setType(type: TypeOfCard) {
        typeOfCard = type
    }

    override fun bind(view: ShopBaseCardView, model: ShopVO, position: Int) {
        view.setData(model)
        view.setOnClickListener {
            // The shop id goes in the category-index slot, with a card index of 0 and an empty
            // url.
            onClick(view, model.id, 0, String.empty())
        }
        view.setOnFavourite(onFavourite)
        // A width of 0 means the card keeps the layout params it already has.
        if (this.cardWidth != 0) {
            try {
                // Keeps the subclass's height and replaces only the width. If layoutParam is null,
                // the view's params are set to null.
                val layoutParams = view.layoutParam?.let { ViewGroup.LayoutParams(cardWidth, it.height) }
                view.layoutParams = layoutParams
            } catch (exception : Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * typeOfCard is read here, so isSmall or setType must run before views are created.
     */
    override fun create(parent: ViewGroup): ShopBaseCardView =
        ShopCardViewFactory.factory(parent.context, typeOfCard)
}
