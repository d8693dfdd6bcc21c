/*
 * Shows a model's shops as a vertical RecyclerView list inside a FrameLayout whose width matches
 * its parent. onClick and onFavourite forward to the shared item renderer, and bindView turns the
 * model's shops into item ui models and replaces the adapter's items.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.deprecated.interfaces.ViewModelSupport
import com.renretix.extensions.ContextUtils
import com.renretix.models.models.shopping.Shop
import com.renretix.shoplist.cells.shopcategory.grocerieslist.item.GroceriesShopItemRender
import javax.inject.Inject
import com.renretix.shoplist.cells.shopcategory.grocerieslist.item.GroceriesShopUiModel
import com.renretix.shoplist.cells.shopcategory.grocerieslist.model.asUiModel

/**
 * Keeps list order and wraps each shop's ui model in a GroceriesShopUiModel; both flags default to
 * false.
 */
fun List<Shop>.asGroceriesShopsUiModel(shopperMessageEnabled: Boolean = false, enablePaymentMethod: Boolean = false) = this.map {
    it.asUiModel().apply {
        this.enablePaymentMethod = enablePaymentMethod
        this.shopperMessageEnabled = shopperMessageEnabled
        // True only for a non-empty shopper type other than NO_SHOPPER; for example null, "" and
        // "NO_SHOPPER" all give false.
        hasShopperType = !it.shopperType.isNullOrEmpty() && it.shopperType != ShopperType.NO_SHOPPER
    }.run {
        GroceriesShopUiModel(this)
    }
}

/**
 * The groceries shop cards, one under another, each as wide as the row.
 */
class GroceriesShopsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var rendererAdapter: RendererAdapter

    @Inject
    lateinit var groceriesListRender: GroceriesShopItemRender

    var countryCode: Long = 1
    var viewModelSupport: ViewModelSupport? = null
    var onUpdateData: (shouldRefresh: Boolean, shopList: List<Shop>) -> Unit = { _, _ -> }

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    init {
        // Has to run first, because rendererAdapter and groceriesListRender are lateinit and are
        // read on the following lines.
        ContextUtils.getUiComponent(context).inject(this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rendererAdapter.addRenderer(groceriesListRender)
        recyclerView.adapter = rendererAdapter
        addView(recyclerView)
    }

    fun onClick(onClick: (View, Long, Int, String) -> Unit) = groceriesListRender.onClick(onClick)

    fun onFavourite(onFavourite: (Long, Boolean) -> Unit) = groceriesListRender.onFavourite(onFavourite)

    fun bindView(model: GroceriesShopsUiModel) {
        // Replaces every item and adds no header or footer rows. The model's enableShopperMessage
        // and enablePaymentMethods become each item's shopperMessageEnabled and
        // enablePaymentMethod.
        rendererAdapter.setItems(
            model.shops.asGroceriesShopsUiModel(model.enableShopperMessage, model.enablePaymentMethods),
            needsHeaderFooter = false
        )
    }
}
