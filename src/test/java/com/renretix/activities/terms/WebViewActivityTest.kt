/*
 * Starts WebViewActivity with a title and a URL as extras. It checks that the title shows as text
 * somewhere in the window and that the URL is the last one loaded into the webView. AppBackend
 * serves the app's calls while the screen starts.
 */
package com.renretix.activities.terms

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.activities.webviews.WebViewActivity
import com.renretix.routing.AppBackend
import com.renretix.routing.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun theWebPageShowsItsTitleAndLoadsItsUrl() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The screen reads its extras by the keys "title" and "url", so the test must use exactly
        // these keys.
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra("title", "Privacy").putExtra("url", "https://www.renretix.com.uy/privacidad")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        assertNotNull(activity.window.decorView.withText("Privacy"))
        // Robolectric's WebView shadow records each load without fetching anything, so this
        // compares the URL exactly as it was passed in.
        assertEquals("https://www.renretix.com.uy/privacidad",
            shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
