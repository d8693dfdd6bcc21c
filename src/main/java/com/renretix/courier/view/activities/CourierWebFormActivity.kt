/*
 * Shows a web form in a WebView. The view model supplies the URL, and two injected objects are
 * exposed to the page's JavaScript. onCreate binds the layout, starts the loader and configures
 * the WebView. The WebViewClient then replaces the loader with either the page or an error view,
 * and that view's button reloads the form. The flow handler learns whether the form is open on
 * resume and pause, and the navigation bridge's finish action closes the activity.
 */
package com.renretix.courier.view.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.courier.R
import com.renretix.courier.businesslogic.handlers.navigation.CourierFlowHandler
import com.renretix.courier.businesslogic.handlers.webnavigation.CourierWebFormNavigation
import com.renretix.courier.businesslogic.handlers.webtracking.CourierWebFormInterface
import com.renretix.courier.businesslogic.viewmodels.CourierWebFormViewModel
import com.renretix.courier.databinding.CourierActivityWebFormBinding
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import org.koin.android.ext.android.inject

class CourierWebFormActivity : BaseMVVMActivity() {

    private lateinit var binding: CourierActivityWebFormBinding
    private lateinit var viewModel: CourierWebFormViewModel

    private val courierFlowHandler: CourierFlowHandler by inject()
    private val courierWebFormInterface: CourierWebFormInterface by inject()
    private val reportHandler: ReportHandlerInterface by inject()
    private val courierWebFormNavigation: CourierWebFormNavigation by inject()

    companion object {
        private const val TAG = "CourierWebFormActivity"

        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, CourierWebFormActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.courier_activity_web_form)
        // Tapping the error view's action restores the loading state and reloads the WebView.
        binding.viewError.buttonAction = { retryLoad() }
        binding.viewLoader.animateLoader()

        setUpWebView()
    }

    override fun onResume() {
        super.onResume()
        // The open flag is true only between onResume and onPause, so it also drops while another
        // screen covers this one.
        courierFlowHandler.setIsCourierFormOpen(true)
    }

    override fun onPause() {
        super.onPause()
        courierFlowHandler.setIsCourierFormOpen(false)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this transition replaces the default closing animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun removeCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The callback gets a Boolean saying whether any cookie was removed, and only that
            // result is logged.
            CookieManager.getInstance().removeAllCookies {
                reportHandler.logMessageHandler(TAG, getString(R.string.cookie_log_message, it.toString()))
            }
        } else {
            @Suppress("DEPRECATION")
            CookieManager.getInstance().removeAllCookie()
        }
    }

    private fun closeWebViewForm() {
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        // Cookies are cleared before the form loads, so the page starts without cookies from
        // earlier sessions.
        removeCookies()
        courierWebFormNavigation.setFinishFormAction { closeWebViewForm() }
        binding.wvCourierForm.settings.javaScriptEnabled = true
        binding.wvCourierForm.settings.loadWithOverviewMode = true
        binding.wvCourierForm.settings.setAppCacheEnabled(false)
        // Together with the disabled app cache, every load and retry fetches the form from the
        // network.
        binding.wvCourierForm.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvCourierForm.webViewClient = getWebClient()
        // The second argument is the global name the page's JavaScript uses to reach each object.
        binding.wvCourierForm.addJavascriptInterface(courierWebFormInterface, "CourierWebFormInterface")
        binding.wvCourierForm.addJavascriptInterface(courierWebFormNavigation, "CourierWebFormNavigation")
        // viewModel is lateinit, so initViewModel must have run before this point or the access
        // throws.
        binding.wvCourierForm.loadUrl(viewModel.getFormUrl())
    }

    private fun getWebClient(): WebViewClient =
        object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.viewLoader.cancelLoader()
                view?.setVisible()
            }

            // This is the older error callback, with an integer code. Any error hides the WebView
            // and shows the error view instead.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                binding.viewLoader.cancelLoader()
                binding.wvCourierForm.setVisible(false)
                binding.viewError.setVisible()
            }
        }

    override fun initViewModel() {
        viewModel = getViewModelKoin(CourierWebFormViewModel::class)
    }

    override fun onBackPressed() {
        // Back first walks the WebView's own history and leaves the activity only when there is no
        // earlier page.
        if (binding.wvCourierForm.canGoBack()) binding.wvCourierForm.goBack() else
            super.onBackPressed()
    }

    /**
     * This puts the screen back in its initial loading state. The next onPageFinished or
     * onReceivedError decides what is shown.
     */
    private fun retryLoad() {
        binding.viewError.setVisible(false)
        binding.viewLoader.animateLoader()
        binding.wvCourierForm.setVisible(false)
        binding.wvCourierForm.reload()
    }
}
