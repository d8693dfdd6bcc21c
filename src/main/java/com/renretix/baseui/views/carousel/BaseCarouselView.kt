/*
 * A base horizontal carousel view that binds a CarouselUiModel's title, subtitle and header button
 * into the carousel layout and shows a list of items through a RendererAdapter. A subclass or
 * caller must call initListContainer before addRenderer, addRenderers or setData, because until
 * then the adapter field is null and those calls do nothing. bind fills the header from the model,
 * and setData replaces the list contents. The header button's click sends the bound model to the
 * callback registered with setOnShowMore.
 */
package com.renretix.baseui.views.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.renretix.baseui.components.adapters.renderer.RendererViewModel
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.databinding.LayoutCarouselBinding
import com.renretix.baseui.extensions.Carousel
import com.renretix.baseui.extensions.setTypeCarousel
import com.renretix.baseui.extensions.setVisible
import com.renretix.home.ui.component.base.carousel.CarouselUiModel

abstract class BaseCarouselView<M : RendererViewModel, UI: CarouselUiModel<M, BaseCarouselView.ExtraData>>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseDataBindingComponent<UI, M, LayoutCarouselBinding>(context, attrs, defStyleAttr) {

    private var rendererAdapter: RendererAdapter? = null
    /**
     * Defaults to a no-op so a header button click before setOnShowMore is called is ignored.
     */
    private var onShowMore: (UI) -> Unit = {
        // NOP
    }

    companion object {
        private const val INIT_POSITION = 0
    }

    fun addRenderer(renderer: ViewRenderer<out Any, out View>) {
        rendererAdapter?.addRenderer(renderer)
    }

    fun addRenderers(renderers: List<ViewRenderer<*, *>>) {
        rendererAdapter?.addRenderers(renderers)
    }

    fun addSnapEffect() {
        val snapHelper: SnapHelper = PagerSnapHelper()
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling listener,
        // so it is cleared first; this also lets the method be called more than once.
        binding.listFeatureProducts.onFlingListener = null
        snapHelper.attachToRecyclerView(binding.listFeatureProducts)
    }

    override fun inflateLayout(from: LayoutInflater) = LayoutCarouselBinding.inflate(from, this, true)

    fun initListContainer(rendererAdapter: RendererAdapter) {
        this.rendererAdapter = rendererAdapter
        binding.listFeatureProducts.apply {
            adapter = this@BaseCarouselView.rendererAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    fun setData(data: List<M>) {
        // The title shows only when the bound model has a non-empty title and the new list is
        // non-empty, so a title "Offers" with zero items stays hidden.
        binding.textFeatureProductSectionTitle.setVisible(model?.title.isNullOrEmpty().not() && data.isNotEmpty())
        // Clearing first means the update replaces the old items instead of adding to them.
        rendererAdapter?.clear()
        rendererAdapter?.updateItems(data, hasMoreItems = false, animate = false)
        // Scrolls back to the first item so a refreshed carousel does not keep the previous scroll
        // offset.
        binding.listFeatureProducts.scrollToPosition(INIT_POSITION)
    }

    open fun setOnShowMore(action: (UI) -> Unit) {
        onShowMore = action
    }

    fun setTypeCarousel(carousel: Carousel) {
        binding.listFeatureProducts.setTypeCarousel(carousel)
    }

    /**
     * Forces the title visible regardless of the rule in setData, which can hide it again on its
     * next call.
     */
    fun showTitleSeparator() {
        binding.textFeatureProductSectionTitle.setVisible()
        binding.titledivider.setVisible()
    }

    override fun bind(model: UI) {
        super.bind(model)
        binding.titleCarousel = model.title
        binding.subTitleCarousel = model.subtitle
        binding.withButtonCarousel = model.withTitleButton
        binding.textButtonCarousel = model.textButton

        // The listener is attached only when the model asks for a title button, and each click
        // passes the model bound at that moment.
        if (model.withTitleButton) binding.buttonTitleAction.setOnClickListener {
            onShowMore.invoke(model)
        }
    }

    /**
     * Marker type used as the second type argument of CarouselUiModel for this carousel.
     */
    interface ExtraData
}
