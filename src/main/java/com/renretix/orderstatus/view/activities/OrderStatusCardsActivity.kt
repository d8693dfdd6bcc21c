/*
 * Shows a scrolling list of placeholder sections, dividers and one order carousel through an
 * injected renderer adapter. onCreate registers the three renderers, attaches the adapter to the
 * RecyclerView, then adds the items built by getItems. The companion launches the screen from any
 * Context.
 */
package com.renretix.orderstatus.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.customviews.DividerRenderer
import com.renretix.orderstatus.businesslogic.customviews.FakeSectionRenderer
import com.renretix.orderstatus.businesslogic.customviews.OrdersCarouselRenderer
import com.renretix.orderstatus.databinding.OrderStatusActivityCardsLayoutBinding
import com.renretix.orderstatus.view.uimodels.DividerUiModel
import com.renretix.orderstatus.view.uimodels.FakeSectionModel
import com.renretix.orderstatus.view.uimodels.OrderCarouselUiModel
import org.koin.android.ext.android.inject

class OrderStatusCardsActivity : OrderStatusBaseActivity<OrderStatusActivityCardsLayoutBinding>() {

    /**
     * Koin resolves these lazily, on first access in onCreate.
     */
    private val rendererAdapter: RendererAdapter by inject()
    private val fakeRenderer: FakeSectionRenderer by inject()
    private val dividerRenderer: DividerRenderer by inject()
    private val carouselRenderer: OrdersCarouselRenderer by inject()

    override val layoutResourceId: Int = R.layout.order_status_activity_cards_layout

    /**
     * List order is display order: 6 fake sections, 5 dividers and 1 carousel, 12 items in all,
     * and each call builds a new list.
     */
    private fun getItems() = ArrayList<Any>().apply {
        add(FakeSectionModel())
        add(DividerUiModel())

        // No divider follows this section, so it sits directly above the carousel.
        add(FakeSectionModel())

        add(OrderCarouselUiModel())
        add(DividerUiModel())

        add(FakeSectionModel())
        add(DividerUiModel())

        add(FakeSectionModel())
        add(DividerUiModel())

        add(FakeSectionModel())
        add(DividerUiModel())

        add(FakeSectionModel())
    }

    override fun onCreate(savedInstanceState: Bundle?, binding: OrderStatusActivityCardsLayoutBinding) {
        // All renderers are registered and the adapter is attached before any items are added.
        rendererAdapter.addRenderer(fakeRenderer)
        rendererAdapter.addRenderer(dividerRenderer)
        rendererAdapter.addRenderer(carouselRenderer)
        binding.rvFakeLauncher.adapter = rendererAdapter
        rendererAdapter.addItems(getItems(), false, true, false)
    }

    companion object {
        fun createAndLaunchInstance(context: Context) {
            val intent = Intent(context, OrderStatusCardsActivity::class.java)
            // Starting an activity from a non-Activity Context, such as the application context,
            // needs this flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
