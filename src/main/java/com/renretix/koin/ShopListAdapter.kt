/*
 * Registers with Koin the feedback button classes and the orders manager as factories, so each
 * request builds a new instance, plus the feedback button view model.
 */
package com.renretix.koin

import com.renretix.shopdetail.cells.feedbackbutton.FeedbackButtonSectionRender
import com.renretix.shopdetail.cells.feedbackbutton.FeedbackButtonTracking
import com.renretix.shopdetail.cells.feedbackbutton.FeedbackButtonViewModel
import com.renretix.shopdetail.cells.feedbackbutton.FeedbackOptionAdapter
import com.renretix.shoplist.ui.presenter.managers.OrdersManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val shopListAdapters: Module = module {

    factory { FeedbackOptionAdapter() }

    // Each get() resolves one constructor argument by its expected type, and lookup fails at
    // runtime if no module defines that type.
    factory { OrdersManager(get(), get(), get(), get(), get(), get()) }

    factory { FeedbackButtonTracking() }

    factory { FeedbackButtonSectionRender(get()) }

    // viewModel ties instances to the Android ViewModel lifecycle, unlike the factories above.
    viewModel { FeedbackButtonViewModel() }
}
