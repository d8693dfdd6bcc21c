/*
 * Renders one featured product swimlane row. create inflates the swimlane layout once per view and
 * gives its RecyclerView a horizontal LinearLayoutManager; bind then sets the title and the
 * view-all text, takes a FeaturedProductRender and a RendererAdapter from Koin for the row's
 * products and puts that adapter on the RecyclerView. Product and view-all clicks go to the two
 * callbacks stored by setData; until it is called they are dropped.
 */
package com.renretix.home.ui.component.featureproduct.ncr

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.extensions.setVisible
import com.renretix.home.R
import com.renretix.home.ui.component.featureproduct.ncr.models.FeaturedProductDataClick
import com.renretix.home.ui.component.featureproduct.ncr.models.SwimlaneProductViewAllDataClick
import com.renretix.home.ui.component.featureproduct.ncr.uimodels.SwimlaneProductUIModel
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * A swimlane of featured products: its title, a "view all" button when the swimlane has more
 * products than it shows, and the products, each bound by its own FeaturedProductRender.
 */
class SwimlaneProductRender :
    ViewRenderer<SwimlaneProductUIModel, View>(SwimlaneProductUIModel::class), KoinComponent {

    /**
     * Nullable and read inside the click lambdas at click time, so a setData call after binding
     * still reaches rows already on screen.
     */
    private var onClickFeaturedProduct: ((data: FeaturedProductDataClick) -> Unit)? = null
    private var onClickViewAllSwimlaneProduct: ((data: SwimlaneProductViewAllDataClick) -> Unit)? = null

    fun setData(
        onClickFeaturedProduct: (data: FeaturedProductDataClick) -> Unit,
        onClickViewAllSwimlaneProduct: (data: SwimlaneProductViewAllDataClick) -> Unit
    ) {
        this.onClickFeaturedProduct = onClickFeaturedProduct
        this.onClickViewAllSwimlaneProduct = onClickViewAllSwimlaneProduct
    }

    override fun create(parent: ViewGroup): View =
        inflate(R.layout.layout_swimlane_product, parent).apply {
            findViewById<RecyclerView>(R.id.recyclerSwimlaneProduct).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

    override fun bind(view: View, model: SwimlaneProductUIModel, position: Int) {
        view.findViewById<TextView>(R.id.textSwimlaneProductTitle).text = model.title
        view.findViewById<TextView>(R.id.textSwimlaneProductViewAll).apply {
            setVisible(model.viewAll)
            setOnClickListener { onClickViewAllSwimlaneProduct?.invoke(SwimlaneProductViewAllDataClick(model)) }
        }
        val items = model.modelUIRender.items
        // Each swimlane gets its own product renderer, since the renderer holds the swimlane's
        // tracking data, item count, currency and channel.
        val featuredProductRender: FeaturedProductRender = get()
        // items.size goes to the product renderer as the swimlane's item count, and each product
        // click it reports is passed on unchanged.
        featuredProductRender.setData(model.trackingSwimlane, items.size, model.currencySymbol, model.channel) {
            onClickFeaturedProduct?.invoke(it)
        }
        val rendererAdapter: RendererAdapter = get()
        rendererAdapter.addRenderer(featuredProductRender)
        // Setting the adapter on every bind replaces the one a recycled row held, before setItems
        // fills the new one.
        view.findViewById<RecyclerView>(R.id.recyclerSwimlaneProduct).adapter = rendererAdapter
        rendererAdapter.setItems(items)
    }
}
