/*
 * Hosts a WebView whose page and JavaScript bridges are chosen by a parcelable ConfigBuilder
 * stored in the fragment arguments. onViewCreated runs a fixed sequence: read the config and
 * initialise the deeplink manager, attach the web view client and each enabled Koin-provided
 * bridge, apply default settings and then subclass settings, register custom bridges, and finally
 * load the page. Bridges call back into the fragment to run JavaScript or to trigger back
 * navigation. The hosting activity can forward its own back presses through OnActivityBackPressed.
 * Client and bridge setters are read only during onViewCreated, so they must be called before the
 * view is created.
 */
package com.renretix.baseui.views.webview

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.util.PatternsCompat
import com.renretix.baseui.R
import com.renretix.baseui.views.BaseMVVMFragmentNotDataBinding
import com.renretix.baseui.views.webview.callback.LoadJavaScriptInterface
import com.renretix.baseui.views.webview.callback.OnActivityBackPressed
import com.renretix.baseui.views.webview.callback.OnWebBackPressed
import com.renretix.baseui.views.webview.client.CustomWebViewClient
import com.renretix.baseui.views.webview.interfaces.FwfJavaWebInterface
import com.renretix.baseui.views.webview.interfaces.JavaWebInterface
import com.renretix.baseui.views.webview.interfaces.LogExceptionJavaWebInterface
import com.renretix.baseui.views.webview.interfaces.NavigationJavaWebInterface
import com.renretix.baseui.views.webview.interfaces.TokenExpirationJavaWebInterface
import com.renretix.baseui.views.webview.interfaces.TrackingJavaWebInterface
import com.renretix.baseui.views.webview.managers.DeeplinkJavaWebManager
import com.renretix.commons.util.extensions.toNotNullable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.fragment_webview_baseui.*
import org.koin.android.ext.android.getKoin

open class WebViewFragment : BaseMVVMFragmentNotDataBinding(),
    OnActivityBackPressed, OnWebBackPressed, LoadJavaScriptInterface {

    /**
     * Mutable, chainable builder in which every feature defaults to enabled. Each enable* method
     * changes this same instance and returns it, so calls can be chained before
     * newFragmentInstance.
     */
    @Parcelize
    data class ConfigBuilder(
        private var url: String? = null,
        private var enableNavigation: Boolean = true,
        private var enableFwf: Boolean = true,
        private var enableLogException: Boolean = true,
        private var enableTracking: Boolean = true,
        private var enableRefreshToken: Boolean = true,
        private var enableDeeplinkRouting: Boolean = true
    ) : Parcelable {
        fun getUrl(): String? = url

        fun isEnableNavigation(): Boolean = enableNavigation

        fun isEnableFwf(): Boolean = enableFwf

        fun isEnableLogException(): Boolean = enableLogException

        fun isEnableTracking(): Boolean = enableTracking

        fun isEnableRefreshToken(): Boolean = enableRefreshToken

        fun isEnableDeeplinkRouting(): Boolean = enableDeeplinkRouting

        fun enableNavigationWebView(enable: Boolean): ConfigBuilder {
            this.enableNavigation = enable
            return this
        }

        fun enableFwf(enable: Boolean): ConfigBuilder {
            this.enableFwf = enable
            return this
        }

        fun enableLogException(enable: Boolean): ConfigBuilder {
            this.enableLogException = enable
            return this
        }

        fun enableTracking(enable: Boolean): ConfigBuilder {
            this.enableTracking = enable
            return this
        }

        fun enableRefreshToken(enable: Boolean): ConfigBuilder {
            this.enableRefreshToken = enable
            return this
        }

        fun enableDeeplinkRouting(enable: Boolean): ConfigBuilder {
            this.enableDeeplinkRouting = enable
            return this
        }

        /**
         * Overwrites the stored url on every call, so calling without an argument sets it to null
         * even if an earlier call set one. The bundle key literal must stay equal to CONFIG,
         * because setup reads the config back under that key.
         */
        fun newFragmentInstance(url: String? = null): WebViewFragment {
            this.url = url

            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("config", this@ConfigBuilder)
                }
            }
        }
    }

    companion object {
        private const val CONFIG = "config"
        private const val JAVA_SCRIPT_MATCHER = "javascript:"
        private const val HTML_TEXT = "text/html"
    }

    /**
     * Filled by addJavaWebInterface but registered only once, in onViewCreated, so interfaces
     * added after the view exists are not exposed to the page.
     */
    private var customJavaWebInterfaceList = mutableListOf<JavaWebInterface>()
    private var configBuilder: ConfigBuilder? = null

    /**
     * Each default bridge is resolved from the Koin root scope when the fragment is constructed.
     * It can be swapped through the matching setter before onViewCreated registers it.
     */
    private var navigationJavaWeb: NavigationJavaWebInterface =
        getKoin().rootScope.get(NavigationJavaWebInterface::class, null, null)

    private var fwfJavaWeb: FwfJavaWebInterface =
        getKoin().rootScope.get(FwfJavaWebInterface::class, null, null)

    private var logExceptionJavaWeb: LogExceptionJavaWebInterface =
        getKoin().rootScope.get(LogExceptionJavaWebInterface::class, null, null)

    private var trackingJavaWeb: TrackingJavaWebInterface =
        getKoin().rootScope.get(TrackingJavaWebInterface::class, null, null)

    private var tokenExpirationJavaWebInterface: TokenExpirationJavaWebInterface =
        getKoin().rootScope.get(TokenExpirationJavaWebInterface::class, null, null)

    private var deeplinkWebManager: DeeplinkJavaWebManager =
        getKoin().rootScope.get(DeeplinkJavaWebManager::class, null, null)

    /**
     * Protected so subclasses can replace it. Deeplink routing is wired only while it is a
     * CustomWebViewClient.
     */
    protected var webViewClient: WebViewClient = getKoin().rootScope.get<CustomWebViewClient>()

    override fun initViewModel() {}

    override fun initializeInjector() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_webview_baseui, container, false)
    }

    /**
     * Each custom bridge receives this fragment as its JavaScript loader before it is exposed to
     * the page under its own tag.
     */
    private fun addCustomJavaWebInterfaces() {
        customJavaWebInterfaceList.forEach {
            it.setLoaderJavaScript(this)
            webView?.addJavascriptInterface(it, it.getTag())
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initDefaultConfigurationWebView() {
        webView?.webViewClient = webViewClient

        if (configBuilder?.isEnableDeeplinkRouting().toNotNullable()) {
            // A client supplied through setCustomWebViewClient that is not a CustomWebViewClient
            // skips deeplink wiring, even when routing is enabled.
            if (webViewClient is CustomWebViewClient) {
                (webViewClient as? CustomWebViewClient)?.setDeeplinkManager(deeplinkWebManager)
            }
        }

        if (configBuilder?.isEnableNavigation().toNotNullable()) {
            // Page calls on the navigation bridge reach onWebBackPressed, which hands the back
            // press to the activity.
            navigationJavaWeb.onWebBackPressed = this
            webView?.addJavascriptInterface(navigationJavaWeb, navigationJavaWeb.getTag())
        }
        if (configBuilder?.isEnableFwf().toNotNullable()) {
            fwfJavaWeb.setLoaderJavaScript(this)
            webView?.addJavascriptInterface(fwfJavaWeb, fwfJavaWeb.getTag())
        }
        if (configBuilder?.isEnableLogException().toNotNullable()) {
            webView?.addJavascriptInterface(logExceptionJavaWeb, logExceptionJavaWeb.getTag())
        }
        if (configBuilder?.isEnableRefreshToken().toNotNullable()) {
            tokenExpirationJavaWebInterface.setLoaderJavaScript(this)
            webView?.addJavascriptInterface(tokenExpirationJavaWebInterface, tokenExpirationJavaWebInterface.getTag())
        }
        if (configBuilder?.isEnableTracking().toNotNullable()) {
            webView?.addJavascriptInterface(trackingJavaWeb, trackingJavaWeb.getTag())
        }
    }

    /**
     * Subclass hook. It runs after the defaults, so its settings override them, and before custom
     * bridges are registered and the page loads.
     */
    open fun setWebViewSetting() {}

    private fun setDefaultWebViewSetting() {
        // The registered bridges and onLoadJavaScript both depend on JavaScript being enabled.
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.builtInZoomControls = true
        webView?.settings?.displayZoomControls = false
        // Built-in zoom stays usable by pinch while the on-screen zoom buttons are hidden.
        webView?.settings?.setAppCacheEnabled(false)
    }

    private fun setup() {
        // Must run before initDefaultConfigurationWebView, which reads configBuilder to decide
        // which bridges to attach.
        configBuilder = arguments?.getParcelable(CONFIG)

        deeplinkWebManager.init(configBuilder?.getUrl(), activity)
    }

    fun addJavaWebInterface(javaWebInterface: JavaWebInterface) {
        customJavaWebInterfaceList.add(javaWebInterface)
    }

    fun setCustomWebViewClient(webViewClient: WebViewClient) {
        this.webViewClient = webViewClient
    }

    open fun initConfigurationWebView() {
        if (PatternsCompat.WEB_URL.matcher(configBuilder?.getUrl() ?: "").matches()) {
            webView?.loadUrl(configBuilder?.getUrl() ?: "")
        } else {
            webView?.loadDataWithBaseURL(null, configBuilder?.getUrl(), HTML_TEXT, "UTF-8", null)
        }
    }

    override fun onActivityBackPressed() {
        // Walks back through the WebView history first, and finishes the activity only when no
        // earlier page remains.
        if (webView?.canGoBack().toNotNullable()) {
            webView?.goBack()
        } else {
            activity?.finish()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onLoadJavaScript(javaScript: String) {
        // Uses evaluateJavascript on KitKat and later. On older versions it loads the script as a
        // "javascript:" URL instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView?.evaluateJavascript(javaScript, null)
        } else {
            webView?.loadUrl("${JAVA_SCRIPT_MATCHER}$javaScript")
        }
    }

    /**
     * The order matters: the config is read, then the client and default bridges are attached,
     * then defaults and subclass settings are applied, then custom bridges are added, and the page
     * is loaded last so every bridge exists when it runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
        initDefaultConfigurationWebView()
        setDefaultWebViewSetting()
        setWebViewSetting()
        addCustomJavaWebInterfaces()
        initConfigurationWebView()
    }

    override fun onWebBackPressed() {
        // Delegates to the activity's own back handling rather than the WebView history.
        activity?.onBackPressed()
    }

    fun removeJavaWebInterface(javaWebInterface: JavaWebInterface) {
        // Clearing the loader stops the interface from calling back into this fragment, and
        // removing it by tag detaches it from the page.
        javaWebInterface.setLoaderJavaScript(null)
        webView?.removeJavascriptInterface(javaWebInterface.getTag())
    }

    /**
     * Replaces the default bridge only if called before onViewCreated, since registration happens
     * there.
     */
    fun setFwfJavaWebInterface(fwfJavaWeb: FwfJavaWebInterface) {
        this.fwfJavaWeb = fwfJavaWeb
    }

    fun setLogExceptionJavaWebInterface(logExceptionJavaWeb: LogExceptionJavaWebInterface) {
        this.logExceptionJavaWeb = logExceptionJavaWeb
    }

    fun setNavigationJavaWebInterface(navigationJavaWeb: NavigationJavaWebInterface) {
        this.navigationJavaWeb = navigationJavaWeb
    }

    fun setTrackingJavaWebInterface(trackingJavaWeb: TrackingJavaWebInterface) {
        this.trackingJavaWeb = trackingJavaWeb
    }
}
