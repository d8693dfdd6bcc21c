/*
 * Hosts a horizontal RecyclerView of product cards inside the inflated layout_repeat_product
 * layout. Dagger injects a RendererAdapter and a LastProductRender, and the card renderer is
 * registered with the adapter once, at construction. bindView then pushes the click listener into
 * that renderer, adds the section's items to the adapter and attaches the adapter and a horizontal
 * layout manager to the list.
 */
package com.renretix.shopdetail.cells.lastproducts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretix.R
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.extensions.ContextUtils
import com.renretix.shopdetail.MenuItemClickedListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.layout_repeat_product.view.*

class LastProductSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val view: View

    @Inject
    lateinit var rendererAdapter: RendererAdapter

    @Inject
    lateinit var lastProductRender: LastProductRender

    init {
        // Injection has to run first, because the lateinit adapter and renderer are used further
        // down in this init block.
        ContextUtils.getUiComponent(context).inject(this)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view = inflate(context, R.layout.layout_repeat_product, this)
        // Registered once per view instance, so repeated binds do not add duplicate renderers.
        rendererAdapter.addRenderer(lastProductRender)
    }

    fun bindView(viewModel: LastProductSectionViewModel, menuItemClickedListener: MenuItemClickedListener?) {
        // Set before the items are added, so cards rendered from this bind use this listener.
        lastProductRender.setItemClickListener(menuItemClickedListener)

        rendererAdapter.addItems(viewModel.lastProductSection, false, false)

        // A new layout manager is created on every bind. Nested scrolling is turned off so the
        // horizontal list does not take part in the parent's nested scroll.
        recyclerViewItems.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewItems.isNestedScrollingEnabled = false
        recyclerViewItems.adapter = rendererAdapter
    }
}
