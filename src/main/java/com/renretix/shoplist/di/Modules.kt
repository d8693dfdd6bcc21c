package com.renretix.shoplist.di

import com.renretix.commons.flows.shopping.pickup.PickUpFlow
import com.renretix.commons.flows.shopping.pickup.PickUpView
import com.renretix.shoplist.businesslogic.handlers.PickUpTrackingHandler
import com.renretix.shoplist.businesslogic.managers.PickUpPointManager
import com.renretix.shoplist.businesslogic.managers.ShopListSupportFlagManager
import com.renretix.shoplist.businesslogic.managers.impl.PickUpPointManagerImpl
import com.renretix.shoplist.businesslogic.managers.impl.ShopListFwfManagerImpl
import com.renretix.shoplist.businesslogic.tracking.PickUpTrackingManager
import com.renretix.shoplist.businesslogic.tracking.PickUpTrackingManagerImpl
import com.renretix.shoplist.commons.PickUpFlowImpl
import com.renretix.shoplist.commons.PickUpInternalFlow
import com.renretix.shoplist.commons.PickUpViewImpl
import com.renretix.shoplist.view.dialog.PickUpDialog
import com.renretix.shoplist.view.dialog.PickUpDialogManager
import com.renretix.shoplist.view.utils.mapper.UiModelMapper
import com.renretix.shoplist.view.utils.mapper.UiModelMapperImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val flowsModule = module {
    factory<PickUpFlow> { PickUpFlowImpl() }
    // Separate factories mean PickUpFlow and PickUpInternalFlow never resolve to the same
    // PickUpFlowImpl instance, so state set through one is not seen through the other.
    factory<PickUpInternalFlow> { PickUpFlowImpl() }
    factory<PickUpView> { PickUpViewImpl(get()) }
}

val managerModule = module {
    factory<ShopListSupportFlagManager> { ShopListFwfManagerImpl(get()) }
    factory<PickUpTrackingManager> {
        PickUpTrackingManagerImpl()
    }
    factory<PickUpTrackingHandler> { PickUpTrackingHandler(get()) }
    factory<PickUpDialogManager> {
        // androidContext() fails at resolution time unless Koin was started with an Android
        // context.
        PickUpDialog(
            androidContext(),
            get()
        )
    }
    factory<PickUpPointManager> {
        // Each get() is resolved by constructor parameter type, so every parameter type needs its
        // own definition in a loaded module.
        PickUpPointManagerImpl(
            get(),
            get(),
            get(),
            get()
        )
    }
}

val mapperModule = module {
    factory<UiModelMapper> {
        UiModelMapperImpl(
            get()
        )
    }
}
