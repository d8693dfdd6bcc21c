/*
 * Horizontal carousel that shows an AffordableProductSwimLaneUiModel, using an item renderer and a
 * RendererAdapter obtained through Koin. Construction sets full-width, wrap-height layout params
 * and runs defaultConfiguration, which attaches the adapter and registers the item renderer. bind
 * adds a "more products" text button and a title button to the model, then lets the base class
 * bind and sets the items. The two-argument bind also adds swim lane data to each clicked item's
 * event before calling the caller's handler.
 */
package com.renretix.home.ui.component.affordable

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.views.carousel.BaseCarouselView
import com.renretix.home.R
import com.renretix.home.ui.component.affordable.item.AffordableProductItemRenderer
import com.renretix.home.ui.component.affordable.item.AffordableProductItemUiModel
import com.renretix.home.ui.component.base.BaseFeatureProductUiModel
import com.renretix.models.models.banner.FeaturedProduct

import org.koin.core.KoinComponent
import org.koin.core.inject

class AffordableProductCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseCarouselView<BaseFeatureProductUiModel<FeaturedProduct>, AffordableProductSwimLaneUiModel>(
    context,
    attrs,
    defStyleAttr
), KoinComponent {

    private val affordableProductItemRenderer: AffordableProductItemRenderer by inject()
    private val recyclerViewAdapter: RendererAdapter by inject()

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    /**
     * super runs first so the base configuration is in place before the list container and
     * renderer are set up.
     */
    override fun defaultConfiguration() {
        super.defaultConfiguration()
        initListContainer(recyclerViewAdapter)
        addRenderer(affordableProductItemRenderer)
    }

    override fun bind(model: AffordableProductSwimLaneUiModel) {
        // The model itself is changed here, so the text button is added again every time the same
        // model is bound.
        model.addTextButton(context.getString(R.string.text_more_products))
        model.withTitleButton(model.viewAll)
        super.bind(model)
        setData(model.data)
    }

    fun bind(model: AffordableProductSwimLaneUiModel, onClickItem: (AffordableProductItemUiModel) -> Unit) {
        bind(model = model)
        // The handler is replaced on every call, so clicks report the count and tracking of the
        // most recently bound model.
        affordableProductItemRenderer.setOnAction {
            // count is read from model.data when the click happens, e.g. 8 items add a count of 8.
            it.event().addCount(model.count)
            // Without tracking, the event only gets the count.
            model.trackingSwimlane?.let { trackingSwimlane ->
                it.event().addTracking(trackingSwimlane).addPosition(trackingSwimlane.position)
            }
            onClickItem(it)
        }
    }

}
