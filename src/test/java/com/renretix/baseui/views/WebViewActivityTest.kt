/*
 * Follows the web view screen from the WebViewFlows call onward. The started intent names
 * WebViewActivity and resolves through the manifest, and the screen loads the url with JavaScript
 * on and five named interfaces. Its CustomWebViewClient adds the app headers to the first request
 * only and keeps webview links inside the view. The toolbar shows the title, and back with no
 * history finishes the screen.
 */
package com.renretix.baseui.views

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.renretix.baseui.R
import com.renretix.commons.flows.WebViewFlows
import com.renretix.baseui.views.webview.client.CustomWebViewClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.renretix.routing.BackendRule
import org.junit.ClassRule

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @After
    fun stopTheAppsKoin() = stopKoin()

    /**
     * Builds a main-frame GET request that returns the caller's header map as is, so any header
     * the client puts on it can be read back from that map.
     */
    private fun request(url: String, headers: MutableMap<String, String>) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = headers
    }

    @Test
    fun aFeatureOpensTheWebViewOnItsUrlWithTheBridgesAndTheAppHeaders() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val url = "https://help.example.com/faq"
        val source = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().koin.get<WebViewFlows>().goToWebViewActivity(source, "Help", url)
        // The flow starts the activity through the application, so its intent is read from the
        // application's shadow.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The app's manifest registers the screen.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Idling lets any work posted during setup run before the web view is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.webView)
        val shadow = shadowOf(webView)
        assertEquals(url, shadow.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        listOf("NavigationWebInterface", "FwfWebInterface", "logger.error()", "TokenExpirationWebInterface",
            "AnalyticsWebInterface").forEach { assertNotNull(it, shadow.getJavascriptInterface(it)) }

        // The client puts the app's headers on the first request only.
        val client = shadow.webViewClient as CustomWebViewClient
        val first = HashMap<String, String>()
        // The return value is ignored; only the headers written into the request's map are
        // checked.
        client.shouldInterceptRequest(webView, request(url, first))
        // The white-label header carries the app's package name.
        assertEquals(app.packageName, first["Peya-WhiteLabel-ID"])
        assertEquals("application/json; charset=utf-8", first["Content-Type"])
        val second = HashMap<String, String>()
        client.shouldInterceptRequest(webView, request("$url/more", second))
        // The empty map shows nothing was added to the second request.
        assertTrue(second.isEmpty())

        // A link to another web view page opens in it; other links are left to the web view.
        val page = "https://help.example.com/webview/terms"
        // true means the client took the link and loaded it itself, which is why lastLoadedUrl
        // moves to the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, request(page, HashMap())))
        assertEquals(page, shadow.lastLoadedUrl)
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://help.example.com/faq#top", HashMap())))

        // The toolbar shows the title; back with no web history closes the screen.
        assertEquals("Help", activity.findViewById<Toolbar>(R.id.custom_toolbar).title.toString())
        // With no web history to go back through, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
