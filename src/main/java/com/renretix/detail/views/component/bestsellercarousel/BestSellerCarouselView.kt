/*
 * Shows best-selling menu products in a horizontal grid carousel with a snap effect. The adapter,
 * item renderer, view model and image URL provider come lazily from Koin. Construction sets up the
 * list and attaches the renderer. initComponent then observes the view model's UI model, converts
 * each emission with the image URL provider and passes it to setData, and after that asks the view
 * model for data. Call setHidePrice before initComponent, because the flag is read only when data
 * is requested. Click handlers go to the item renderer.
 */
package com.renretix.detail.views.component.bestsellercarousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.extensions.Carousel
import com.renretix.baseui.views.carousel.BaseCarouselView
import com.renretix.detail.businesslogic.extensions.asDefaultBestSellerUiModel
import com.renretix.detail.views.viewmodel.BestSellerCarouselViewModel
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.servicecore.internal.providers.ImageUrlProvider

import org.koin.core.KoinComponent
import org.koin.core.get

class BestSellerCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCarouselView<BaseBestSellerUiModel<MenuProduct>, BestSellerCarouselUIModelRender>(
    context,
    attrs,
    defStyleAttr
), KoinComponent {

    /**
     * Read only inside initComponent, so changing it later has no effect until initComponent runs
     * again.
     */
    private var hidePrice: Boolean = false

    private val bestSellerCarouselItemRenderer: BestSellerCarouselItemRenderer by lazy {
        get<BestSellerCarouselItemRenderer>()
    }

    private val recyclerViewAdapter: RendererAdapter by lazy {
        get<RendererAdapter>()
    }

    private val bestSellerCarouselViewModel: BestSellerCarouselViewModel by lazy {
        get<BestSellerCarouselViewModel>()
    }

    private val imageUrlProvider: ImageUrlProvider by lazy {
        get<ImageUrlProvider>()
    }

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Runs during construction, so the lazy adapter and item renderer are resolved from Koin
        // here, not on first use.
        defaultConfiguration()
    }

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        initListContainer(recyclerViewAdapter)
        addRenderer(bestSellerCarouselItemRenderer)
        setTypeCarousel(Carousel.Grid(orientation = Carousel.Orientation.HORIZONTAL))
        addSnapEffect()
    }

    fun initComponent(lifecycleOwner: LifecycleOwner) {
        // Each emission replaces the carousel's data and shows the title separator.
        bestSellerCarouselViewModel.bestSellerCarouselUIModel.observe(
            lifecycleOwner,
            Observer { componentUIModel ->
                setData(componentUIModel.asDefaultBestSellerUiModel(imageUrlProvider))
                (this@BestSellerCarouselView).showTitleSeparator()
            }
        )
        bestSellerCarouselViewModel.getBestSellerData(hidePrice)
    }

    fun setHidePrice(hidePrice: Boolean) {
        this.hidePrice = hidePrice
    }

    /**
     * The handler is stored on the single item renderer, so it applies to every rendered item.
     */
    override fun setOnClick(onAction: (model: BaseBestSellerUiModel<MenuProduct>) -> Unit) {
        bestSellerCarouselItemRenderer.setOnAction(onAction = onAction)
    }

    fun trackSectionShow() {
        bestSellerCarouselViewModel.trackCustomSectionShown()
    }

    override fun bind(model: BestSellerCarouselUIModelRender) {
        super.bind(model)
    }
}
