package com.renretix.baseui.views.webview.client

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renretix.baseui.views.webview.managers.DeeplinkJavaWebManager
import com.renretix.servicecore.internal.interceptors.header.WebHeaderAttaching

import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * A Web-View Client that attaches the [WebHeaderAttaching] interceptors on the first request and uses
 * a [DeeplinkJavaWebManager] to handle deeplinks
 */
open class CustomWebViewClient : WebViewClient(), KoinComponent {
    /**
     * Resolved through Koin when the client is constructed, so a WebHeaderAttaching binding must
     * exist by then.
     */
    private val webviewAttaching: WebHeaderAttaching = get()
    private var isFirstRequest = true
    /**
     * setDeeplinkManager must be called before the first URL load reaches
     * shouldOverrideUrlLoading, or reading this property throws.
     */
    private lateinit var deeplinkWebManager: DeeplinkJavaWebManager

    /**
     * Used to set the [DeeplinkJavaWebManager]
     *
     * @param deeplinkWebManager it's the manager that will be in charge of deal with the deeplinks behaviour
     * inside the web.
     */
    fun setDeeplinkManager(deeplinkWebManager: DeeplinkJavaWebManager){
        this.deeplinkWebManager = deeplinkWebManager
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // The WebResourceRequest overload exists only from Lollipop on. The flag is cleared here,
        // so headers are attached once per client instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && isFirstRequest
        ) {
            isFirstRequest = false
            webviewAttaching.attachHttpInterceptors(request)
        }
        // This only adds interceptors as a side effect and never replaces the response.
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Called when [WebView] is trying to load an URL
     *
     * If the url is accepted by the deeplink manager it resolves the deeplink locally when possible,
     * otherwise loads it into the web; else the default behaviour applies.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        // An accepted URL is always consumed by returning true, even when neither branch runs.
        return if(deeplinkWebManager.isAccepted(url = url)){
            when{
                // Resolving in the app takes precedence over loading the URL in the WebView.
                deeplinkWebManager.canResolve(url = url) -> deeplinkWebManager.resolveDeeplink(url = url)
                webView != null -> webView.loadUrl(url)
            }
            true
        } else super.shouldOverrideUrlLoading(webView, request)
    }
}
