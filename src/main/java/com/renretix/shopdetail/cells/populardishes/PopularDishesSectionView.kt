/*
 * Shows a titled horizontal carousel of popular dishes. Construction injects the dish renderer and
 * adapter, inflates the header layout and registers the renderer with the adapter. bindView sets
 * the title and real-pics tag, then pushes the business type and listener into the shared renderer
 * before adding items. That order lets every cell the adapter binds read current values.
 */
package com.renretix.shopdetail.cells.populardishes

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.extensions.getUiComponent
import com.renretix.extensions.setVisible
import com.renretix.models.models.utils.BusinessType
import com.renretix.shopdetail.MenuItemClickedListener
import javax.inject.Inject

class PopularDishesSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var popularDishesRender: PopularDishesRender

    @Inject
    lateinit var rendererAdapter: RendererAdapter

    init {
        // Must run first, because the lateinit fields are read below and would throw if still
        // unset.
        context.getUiComponent().inject(this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Attaches the inflated layout as children of this view so the findViewById lookups in
        // bindView resolve.
        View.inflate(context, R.layout.fragment_menu_item_header, this)
        rendererAdapter.addRenderer(popularDishesRender)
    }

    fun bindView(
        viewModel: PopularDishesSectionUIModel,
        businessType: BusinessType?,
        menuItemClickedListener: MenuItemClickedListener?
    ) {
        findViewById<TextView>(R.id.textViewPopularDishesTitle).text = viewModel.sectionName
        findViewById<ConstraintLayout>(R.id.containerRealPics).setVisible(viewModel.showTagRealPics)
        popularDishesRender.setBusinessType(businessType)
        popularDishesRender.setItemClickListener(menuItemClickedListener)

        rendererAdapter.addItems(viewModel.popularDishesSection, false, false)
        // Creates a new non-reversed horizontal layout manager on every bind.
        findViewById<RecyclerView>(R.id.pagerPopularDishes).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Stops the carousel from dispatching nested scroll events to its scrolling parent.
        findViewById<RecyclerView>(R.id.pagerPopularDishes).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.pagerPopularDishes).adapter = rendererAdapter
    }
}
