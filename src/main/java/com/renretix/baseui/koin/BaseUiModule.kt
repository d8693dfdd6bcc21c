/*
 * Declares the Koin dependency graph for the base UI layer in four module values: shared UI
 * helpers and list renderers, the web-view flow, product styling and image helpers, and the
 * web-view JavaScript bridge objects. `single` entries give one shared instance per Koin
 * container, while `factory` entries build a new instance on every request. Each `get()` is
 * resolved by type only when that entry is first requested, so missing bindings fail at lookup
 * time rather than when the modules load.
 */
package com.renretix.baseui.koin

import com.renretix.baseui.components.rendereradapter.FooterRenderer
import com.renretix.baseui.components.rendereradapter.HeaderRenderer
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.utils.ItemDisplayUtils
import com.renretix.baseui.utils.image.ImageHelper
import com.renretix.baseui.utils.image.ImageHelperImpl
import com.renretix.baseui.utils.screen.ScreenInfoProvider
import com.renretix.baseui.utils.screen.ScreenInfoProviderImpl
import com.renretix.baseui.utils.subsidized.SubsidizedProductStyleHelper
import com.renretix.baseui.utils.subsidized.SubsidizedProductStyleHelperImpl
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.baseui.flow.WebViewFlowImpl
import com.renretix.baseui.views.webview.client.CustomWebViewClient
import com.renretix.baseui.views.webview.interfaces.FwfJavaWebImpl
import com.renretix.baseui.views.webview.interfaces.FwfJavaWebInterface
import com.renretix.baseui.views.webview.interfaces.LogExceptionJavaWebImpl
import com.renretix.baseui.views.webview.interfaces.LogExceptionJavaWebInterface
import com.renretix.baseui.views.webview.interfaces.NavigationJavaWebImpl
import com.renretix.baseui.views.webview.interfaces.NavigationJavaWebInterface
import com.renretix.baseui.views.webview.interfaces.TokenExpirationJavaWebImpl
import com.renretix.baseui.views.webview.interfaces.TokenExpirationJavaWebInterface
import com.renretix.baseui.views.webview.interfaces.TrackingJavaWebImpl
import com.renretix.baseui.views.webview.interfaces.TrackingJavaWebInterface
import com.renretix.baseui.views.webview.managers.DeeplinkJavaWebManager
import com.renretix.baseui.views.webview.managers.JavaScriptConverter
import com.renretix.baseui.views.webview.managers.MapConverter
import com.renretix.commons.flows.WebViewFlows
import com.renretix.models.models.shopping.CurrentState
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val baseUiModule = module {
    // One shared instance; its constructor argument is looked up by type from any loaded module.
    single { FontsUtil(get()) }
    single { ResourceHelper(get()) }

    // Factories, so each adapter request gets its own renderer instances rather than shared ones.
    factory { FooterRenderer() }
    factory { HeaderRenderer() }
    factory { RendererAdapter(get(), get()) }

    // `androidContext()` throws if Koin was started without an Android context.
    single { androidContext().resources.displayMetrics }

    // Bound only under the interface type, so asking for `ScreenInfoProviderImpl` directly finds
    // no definition.
    factory<ScreenInfoProvider> {
        ScreenInfoProviderImpl(get())
    }

    factory { ItemDisplayUtils(get(), get()) }
}

val flowModule = module {
    factory<WebViewFlows> { WebViewFlowImpl() }
}

val helpersModules = module {
    // `CurrentState` must be defined in some other loaded module, or this lookup fails.
    factory<SubsidizedProductStyleHelper> { SubsidizedProductStyleHelperImpl(get<CurrentState>(), get()) }
    factory<ImageHelper> { ImageHelperImpl() }
}

val webviewModule = module {
    factory { DeeplinkJavaWebManager() }
    factory { MapConverter() }
    // These bridges are also registered only under their interface types.
    factory<FwfJavaWebInterface> { FwfJavaWebImpl() }
    factory<LogExceptionJavaWebInterface> { LogExceptionJavaWebImpl() }
    factory<NavigationJavaWebInterface> { NavigationJavaWebImpl() }
    factory { CustomWebViewClient() }
    factory<TrackingJavaWebInterface> { TrackingJavaWebImpl() }
    factory { JavaScriptConverter() }
    factory<TokenExpirationJavaWebInterface> { TokenExpirationJavaWebImpl() }
}
