/*
 * Shows a title bar and a WebView for a caller-supplied "url" extra, which is either a web address
 * or raw HTML markup. onCreate reads the intent extras, sets up the toolbar, and picks a loader.
 * The fromRight flag it stores later selects the exit animation in onBackPressed, which the
 * toolbar's navigation click also calls. The getIntent helpers add only the from_right extra, so
 * callers must add "title" and "url" before starting.
 */
package com.renretix.activities.webviews

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.core.util.PatternsCompat

import com.renretix.R
import com.renretix.activities.BaseActivity
import com.renretix.baseui.components.views.CustomPrimaryToolbar

@Deprecated("En base-ui")
class WebViewActivity : BaseActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
    /**
     * Read from the from_right extra in onCreate; it selects both the navigation icon and the exit
     * animation.
     */
    private var fromRight = false
    override fun onBackPressed() {
        finish()
        // Runs after finish() so the chosen exit transition applies to this closing activity.
        if (fromRight) overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right) else overridePendingTransition(
            R.anim.no_change,
            R.anim.slide_out_up
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val extras = intent.extras
        val title = extras?.getString("title")
        // A missing "title" extra ends onCreate with IllegalArgumentException, even when other
        // extras are present.
        if (extras != null && title != null) {
            val url = extras.getString("url")
            fromRight = extras.getBoolean(FROM_RIGHT, false)
            (findViewById<View>(R.id.customPrimaryToolbar) as CustomPrimaryToolbar).setTitle(
                title
            )
            (findViewById<View>(R.id.customPrimaryToolbar) as CustomPrimaryToolbar).setNavigationClickListener(
                this
            )
            if (fromRight) (findViewById<View>(R.id.customPrimaryToolbar) as CustomPrimaryToolbar).setNavigationIcon(
                R.drawable.ic_arrow_back
            )
            val decorView = window.decorView
            val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // Assigning the flag replaces any other system UI flags, leaving only light-status-bar
            // mode.
            decorView.systemUiVisibility = uiOptions
            (findViewById<View>(R.id.webView) as WebView).settings.javaScriptEnabled = true
            // Text that matches the web URL pattern is fetched. Anything else is shown directly as
            // HTML with no base URL, so relative links in it have nothing to resolve against.
            if (PatternsCompat.WEB_URL.matcher(url).matches()) (findViewById<View>(R.id.webView) as WebView).loadUrl(
                url
            ) else (findViewById<View>(R.id.webView) as WebView).loadDataWithBaseURL(
                null,
                url,
                HTML_TEXT,
                "UTF-8",
                null
            )
        } else throw IllegalArgumentException("Missing required parameters")
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    companion object {
        private const val FROM_RIGHT = "from_right"
        private const val HTML_TEXT = "text/html"

        fun getIntent(sourceActivity: Activity): Intent {
            return Intent(sourceActivity, WebViewActivity::class.java)
        }

        /**
         * Without this overload's extra, fromRight defaults to false and the activity uses the
         * slide-up exit.
         */
        fun getIntent(sourceActivity: Activity, fromRight: Boolean): Intent {
            val intent = Intent(sourceActivity, WebViewActivity::class.java)
            intent.putExtra(FROM_RIGHT, fromRight)
            return intent
        }
    }
}
