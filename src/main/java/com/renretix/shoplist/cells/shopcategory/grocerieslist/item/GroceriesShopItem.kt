/*
 * Hosts one shop card in a full-width frame. Each bindView builds a fresh ShopCardView and wires
 * it to the two stored callbacks. Both callbacks must be set before bindView.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renretix.extensions.ContextUtils
import com.renretix.models.extensions.empty
import com.renretix.shoplist.cells.shopcategory.shopcard.ShopCardView

class GroceriesShopItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {

    private var view: View? = null

    /**
     * bindView hands this to the card immediately, so reading it unset throws.
     */
    private lateinit var onFavouriteTouched: (Long, Boolean) -> Unit
    private lateinit var onShopClick: (View, Long, Int, String) -> Unit

    init {
        ContextUtils.getUiComponent(context)
            .inject(this)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bindView(shopItemUiModel: GroceriesShopUiModel) {
        view = ShopCardView(context).apply {
            val shop = shopItemUiModel.shop
            bind(shop)
            // onShopClick is read only on tap and always passes position 0 and an empty string.
            setOnClickListener {
                onShopClick(this, shop.id, 0, String.empty())
            }

            setOnFavourite(onFavouriteTouched)
        }
        // Drops any earlier card so a rebound item holds just one.
        removeAllViews()
        addView(view)
    }

    fun onFavouriteTouched(onTouch: (Long, Boolean) -> Unit) {
        this.onFavouriteTouched = onTouch
    }

    fun setOnClickListener(onClick: (View, Long, Int, String) -> Unit) {
        this.onShopClick = onClick
    }
}
