package com.renretix.orderstatus.businesslogic.handlers.orderscarousel

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.renretix.commons.orders.OrdersCarouselWrapperHelper
import com.renretix.orderstatus.view.customviews.orderscarousel.OrdersCarouselView

class OrdersCarouselWrapperHelperImpl : OrdersCarouselWrapperHelper {

    override fun addOrdersCarousel(container: ViewGroup) {
        // The carousel takes the full width and its own height, with FrameLayout params whatever
        // the container type.
        container.addView(OrdersCarouselView(container.context), FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

}
