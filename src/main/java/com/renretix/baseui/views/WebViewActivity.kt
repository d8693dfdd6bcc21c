/*
 * A full-screen web page screen that reads an optional title, URL and slide-direction flag from
 * its launch intent and hosts a WebViewFragment built from that URL. onCreate inflates the layout,
 * configures the toolbar from the extras and then places the fragment in the fragment container.
 * The toolbar's navigation click and the system back press both go to the fragment's
 * onActivityBackPressed. The fromRight flag read at startup also decides which exit animation
 * finish plays.
 */
package com.renretix.baseui.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.renretix.baseui.R
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.views.webview.WebViewFragment

class WebViewActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    private var url: String? = null
    private var title: String? = null
    private var webFragment: WebViewFragment? = null
    private var fromRight: Boolean = false

    private fun setupNavigation() {
        // A missing extra or missing bundle yields false, so the back-arrow icon is set only when
        // a caller passed fromRight = true.
        fromRight = intent?.extras?.getBoolean(FROM_RIGHT) ?: false
        if (fromRight) {
            findViewById<CustomPrimaryToolbar>(R.id.customPrimaryToolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        }
    }

    private fun setupToolbar() {
        // Both values stay null when the intent came from an overload that does not put them, and
        // a null title leaves the toolbar title as the layout defines it.
        title = intent?.extras?.getString(TITLE)
        url = intent?.extras?.getString(URL)
        title?.let {
            findViewById<CustomPrimaryToolbar>(R.id.customPrimaryToolbar).setTitle(it)
        }
        findViewById<CustomPrimaryToolbar>(R.id.customPrimaryToolbar).setNavigationClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_baseui)
        setupToolbar()
        setupNavigation()
        // The light status bar flag exists only from API 23, so older devices keep the default
        // status bar styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // The url may be null here, for example when the activity was started through
        // getIntent(sourceActivity).
        webFragment =
            WebViewFragment.ConfigBuilder()
                .newFragmentInstance(url)
        webFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment, it)
                .commit()
        }
    }

    override fun finish() {
        super.finish()
        // The transition is overridden after super.finish so it replaces the default exit
        // animation; a screen opened from the right slides back out to the right, any other slides
        // up.
        if (fromRight) overridePendingTransition(
            R.anim.in_from_left,
            R.anim.out_to_right
        ) else overridePendingTransition(R.anim.no_change, R.anim.slide_out_up)
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    /**
     * super.onBackPressed is not called, so closing the screen depends on the fragment's handling,
     * and a null fragment makes back do nothing.
     */
    override fun onBackPressed() {
        webFragment?.onActivityBackPressed()
    }

    companion object {
        private const val FROM_RIGHT = "from_right"
        private const val TITLE = "title"
        private const val URL = "url"

        /**
         * Puts no extras, so the screen opens with no title, a null URL and fromRight false.
         */
        fun getIntent(sourceActivity: Activity) = Intent(sourceActivity, WebViewActivity::class.java)

        fun getIntent(sourceActivity: Activity, fromRight: Boolean): Intent {
            val intent = Intent(sourceActivity, WebViewActivity::class.java)
            intent.putExtra(FROM_RIGHT, fromRight)
            return intent
        }

        /**
         * Sets no FROM_RIGHT extra, so screens opened this way use the slide-up exit.
         */
        fun getIntent(context: Context, title: String, url: String) =
            Intent(context, WebViewActivity::class.java).apply {
                putExtra(URL, url)
                putExtra(TITLE, title)
            }
    }
}
