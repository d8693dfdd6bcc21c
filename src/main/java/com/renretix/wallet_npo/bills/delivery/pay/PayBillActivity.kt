/*
 * Loads the view model's URL with its headers in a JavaScript-enabled WebView. For each navigation
 * it asks the view model whether to close the screen or let the page load.
 */
package com.renretix.wallet_npo.bills.delivery.pay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.renretix.wallet_npo.R
import com.renretix.wallet_npo.bills.utils.UrlAction
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Pays the user's bills in the wallet's web site; the site's back button closes the screen. The
 * bills feature flag only reaches here as an extra, it does not block the screen.
 */
class PayBillActivity : AppCompatActivity() {

    private val viewModel: PayBillWebViewModel by viewModel()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_bill)
        val webView = findViewById<WebView>(R.id.payBillWebView)
        // The pages loaded here run with JavaScript on; the lint warning for this is suppressed on
        // onCreate.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Consulted on each navigation the page starts: returning true stops the WebView from
            // loading the URL, and false lets it load.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                when (viewModel.getUrlAction(request.url.toString())) {
                    UrlAction.FINISH -> {
                        finish()
                        true
                    }
                    UrlAction.CONTINUE -> false
                }
        }
        // Headers with null values are dropped, because loadUrl takes only non-null strings; two
        // headers, one of them null, send just one.
        webView.loadUrl(viewModel.getWebViewUrl(), viewModel.getWebViewHeaders().filterValues { it != null }.mapValues { it.value!! })
    }

    companion object {
        private const val BILLS_ENABLED_EXTRA = "bills_enabled_extra"

        /**
         * Writes the flag under the key held in BILLS_ENABLED_EXTRA.
         */
        fun getIntent(source: Context, billsEnabled: Boolean): Intent =
            Intent(source, PayBillActivity::class.java).putExtra(BILLS_ENABLED_EXTRA, billsEnabled)
    }
}
