package com.renretix.commons.orders

import android.view.ViewGroup

/** Puts the carousel of the user's orders in progress into a screen's container. */
interface OrdersCarouselWrapperHelper {
    fun addOrdersCarousel(container: ViewGroup)
}
