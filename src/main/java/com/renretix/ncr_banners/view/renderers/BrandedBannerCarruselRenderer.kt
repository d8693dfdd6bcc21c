/*
 * Renders a card holding a horizontally scrolling list of branded banners and reports each banner
 * the first time it becomes fully visible. Each bind copies the click callback and shopId into the
 * nested BrandedBannerRenderer. It then refills the shared rendererAdapter with the model's
 * banners, attaches a horizontal layout manager, and installs a single scroll listener that sends
 * visibility to brandedBannerViewModel. The click callback must be set before bind, because bind
 * copies it. Whether a banner has been reported is kept on the banner object, so reuse of the same
 * objects keeps them from being reported again.
 */
package com.renretix.ncr_banners.view.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.ncr_banners.R
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner
import com.renretix.ncr_banners.businesslogic.viewmodels.BrandedBannerViewModel
import com.renretix.ncr_banners.view.uimodels.BrandedBannerCarruselUIModel
import org.koin.core.KoinComponent
import org.koin.core.inject

internal class BrandedBannerCarruselRenderer(
    private val brandedBannerViewModel: BrandedBannerViewModel,
    private val brandedBannerRenderer: BrandedBannerRenderer
) : ViewRenderer<BrandedBannerCarruselUIModel, View>(BrandedBannerCarruselUIModel::class), KoinComponent {

    /**
     * One adapter serves every bind of this renderer, so its items are replaced on each bind
     * rather than kept per card.
     */
    private val rendererAdapter: RendererAdapter by inject()

    /**
     * Stays null until the setter is called; bind then passes null on, so banner taps do nothing.
     */
    private var onClickBrandedBanner: ((BrandedBanner, position: Int) -> Unit)? = null

    /**
     * Defaults to 0 when never set; the scroll listener reads the current value at scroll time.
     */
    var shopId: Long = 0L

    override fun create(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.card_branded_banner_carrusel, parent, false)

    fun setOnClickBrandedBannert(onClickBrandedBanner: (BrandedBanner, position: Int) -> Unit) {
        this.onClickBrandedBanner = onClickBrandedBanner
    }

    override fun bind(view: View, model: BrandedBannerCarruselUIModel, position: Int) {
        // The callback and shopId are copied here, so later changes reach the nested renderer only
        // on the next bind.
        brandedBannerRenderer.setOnClickBrandedBanner(onClickBrandedBanner)
        brandedBannerRenderer.shopId = shopId

        rendererAdapter.addRenderer(brandedBannerRenderer)

        rendererAdapter.apply {
            // Clearing first keeps a rebind from appending the new banners after the old ones.
            clear()
            addItems(model.banners)
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewItems)

        val linearLayoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = rendererAdapter

        // A recycled view keeps listeners from earlier binds, so they are removed to leave exactly
        // one reporter.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Returns RecyclerView.NO_POSITION (-1) when no banner fits fully on screen;
                // getOrNull(-1) then yields null and nothing is reported.
                val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

                val item: BrandedBanner? = rendererAdapter.getItems().getOrNull(position) as BrandedBanner?

                // Report each banner only the first time it becomes fully visible
                if (item != null && !item.bannerTracked) {

                    brandedBannerViewModel.onBannerVisible(shopId, position, item)

                    // The flag is set only after the report, so one fully visible banner is sent
                    // once even if many scroll events follow.
                    item.bannerTracked = true
                }

            }

        });

    }

}
