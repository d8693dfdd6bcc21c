/*
 * Registers the four ticket view renderers with Koin and collects them into the list that OrderDI
 * loads.
 */
package com.renretix.orderui.di

import com.renretix.orderui.view.adapter.TicketBottomViewRender
import com.renretix.orderui.view.adapter.TicketIconAmountViewRender
import com.renretix.orderui.view.adapter.TicketItemViewRender
import com.renretix.orderui.view.adapter.TicketLottieViewRender
import org.koin.dsl.module

val uiComponentModule = module {
    // factory rather than single, so every injection builds a fresh renderer instead of sharing
    // one.
    factory { TicketItemViewRender() }
    factory { TicketLottieViewRender() }
    factory { TicketBottomViewRender() }
    factory { TicketIconAmountViewRender() }
}

/**
 * What OrderDI loads.
 */
val modules = listOf(uiComponentModule)
