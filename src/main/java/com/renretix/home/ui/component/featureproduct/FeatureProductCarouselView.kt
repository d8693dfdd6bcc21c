/*
 * Carousel of featured products. Its three item renderers and its adapter come from Koin, and init
 * wires them into the list. Binding a swimlane sets its title button from hasMore, binds the base
 * carousel and then passes the items to the list. The two-argument bind also sets a click action
 * on all three renderers. That action adds the item count to the clicked item's event and, if the
 * swimlane has tracking, adds the tracking and its position as well, and then calls the given
 * callback.
 */
package com.renretix.home.ui.component.featureproduct

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.views.carousel.BaseCarouselView
import com.renretix.home.ui.component.base.BaseFeatureProductUiModel
import com.renretix.home.ui.component.featureproduct.item.big.BigFeatureProductItemRenderer
import com.renretix.home.ui.component.featureproduct.item.extended.ExtendedFeatureProductRenderer
import com.renretix.home.ui.component.featureproduct.item.simple.SimpleFeatureProductItemRenderer
import com.renretix.models.models.banner.FeaturedProduct
import org.koin.core.KoinComponent
import org.koin.core.inject

class FeatureProductCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseCarouselView<BaseFeatureProductUiModel<FeaturedProduct>, FeatureProductSwimLaneUiModel>(
        context,
        attrs,
        defStyleAttr
    ), KoinComponent {

    /**
     * Resolved lazily on first access; the first access comes from defaultConfiguration during
     * init.
     */
    private val bigItemRenderer: BigFeatureProductItemRenderer by inject()
    private val simpleItemRenderer: SimpleFeatureProductItemRenderer by inject()
    private val extendedItemRenderer: ExtendedFeatureProductRenderer by inject()
    private val recyclerViewAdapter: RendererAdapter by inject()

    init {
        // Fills the parent's width and wraps its content in height.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    /**
     * The base setup runs first; the adapter is attached before the renderers are added to it.
     */
    override fun defaultConfiguration() {
        super.defaultConfiguration()
        initListContainer(recyclerViewAdapter)
        addRenderers(listOf(bigItemRenderer, simpleItemRenderer, extendedItemRenderer))
    }

    override fun bind(model: FeatureProductSwimLaneUiModel) {
        // The title button is set before the base bind runs.
        model.withTitleButton(model.hasMore)
        super.bind(model)
        setData(model.data)
    }

    /**
     * With five items in model.data, every click adds a count of 5 to the item's event.
     */
    fun bind(model: FeatureProductSwimLaneUiModel, onClickItem: (BaseFeatureProductUiModel<FeaturedProduct>) -> Unit) {
        bind(model = model)
        // The item renderers are shared by every item of this carousel, so each bind replaces
        // their click listener with one that refers to this model.
        val onAction: (BaseFeatureProductUiModel<FeaturedProduct>) -> Unit = {
            it.event().addCount(model.data.size)
            model.trackingSwimlane?.let { trackingSwimlane ->
                it.event().addTracking(trackingSwimlane).addPosition(trackingSwimlane.position)
            }
            onClickItem(it)
        }
        // The same action goes to every renderer, so a click is reported the same way whichever
        // layout draws the item.
        bigItemRenderer.setOnAction(onAction)
        simpleItemRenderer.setOnAction(onAction)
        extendedItemRenderer.setOnAction(onAction)
    }
}
