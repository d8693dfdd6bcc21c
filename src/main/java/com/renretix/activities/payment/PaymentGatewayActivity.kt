/*
 * Shows a payment gateway page in a WebView and reports the outcome back to the launching activity
 * as an activity result. On create, the payment method and WebPay URL settings are read either
 * from saved state or from the launching intent, and then passed with the WebView to
 * PaymentGatewayViewModel. The view model's navigation LiveData decides how the screen ends: code
 * 2 finishes with the gateway's result code and the token, code 1 cancels, and code 3 changes the
 * toolbar title. A Calendar timestamp is kept in the view model across creation, state saving and
 * resume.
 */
package com.renretix.activities.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.command.CustomPrimaryToolbarTitle
import com.renretix.command.PaymentGatewayNavigationEvent
import com.renretix.databinding.PaymentGatewayBinding
import com.renretix.extensions.ContextUtils
import com.renretix.models.extensions.empty
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.WebPayUrlConfig
import com.renretix.payment.utils.PaymentMethodsUtils
import com.renretix.paymentGateway.PaymentGatewayViewModel
import java.util.Calendar

class PaymentGatewayActivity :
    BaseMVVMActivity(),
    CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    private lateinit var binding: PaymentGatewayBinding
    private lateinit var paymentGatewayViewModel: PaymentGatewayViewModel
    lateinit var paymentMethod: PaymentMethod
    /**
     * Set on the first successful finish so that a repeated code 2 event cannot set the result or
     * call finish a second time.
     */
    private var cardSuccessfullyAdded: Boolean = false
    private lateinit var webPayUrlConfig: WebPayUrlConfig

    /**
     * The token goes under one of two keys, chosen by isWebPayOneClick, so the caller can tell the
     * flows apart. A null token is stored as null.
     */
    private fun getWebPayBundle(webPayToken: String?): Bundle {
        val bundle = Bundle()
        if (paymentMethod.isWebPayOneClick) {
            bundle.putString("webpay_one_click_pending_operation", webPayToken)
        } else {
            bundle.putString("webpay_pending_operation", webPayToken)
        }
        return bundle
    }

    override fun initViewModel() {
        paymentGatewayViewModel = getViewModel(PaymentGatewayViewModel::class.java)
    }

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this).inject(this)
    }

    override fun navigation(it: NavigationEvent<*>) {
        // Observes the view model's navigation LiveData for as long as this activity's lifecycle
        // is active. Any code other than 1, 2 or 3 is ignored.
        paymentGatewayViewModel.navigation.observe(
            this,
            object : Observer<NavigationEvent<*>> {
                override fun onChanged(event: NavigationEvent<*>) {
                    // 1: go back, 2: finish with the gateway result, 3: update the toolbar title
                    when (event.code) {
                        // event.data must be a PaymentGatewayNavigationEvent here, or the cast
                        // throws. Its result becomes the activity result code.
                        2 -> {
                            goBackSuccessfully(
                                webPayUrlConfig.webPayToken,
                                (event.data as PaymentGatewayNavigationEvent).result
                            )
                        }
                        1 -> {
                            onBackPressed()
                        }
                        3 -> {
                            // For code 3, event.data must be a CustomPrimaryToolbarTitle.
                            binding.customPrimaryToolbar.setTitle(
                                (event.data as CustomPrimaryToolbarTitle).title)
                        }
                    }
                }
            }
        )
    }

    /**
     * Cancels with an intent that has no extras. The toolbar icon, the home menu item and
     * navigation code 1 all end here.
     */
    override fun onBackPressed() {
        val intent = Intent()
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            com.renretix.R.layout.payment_gateway
        )

        binding.customPrimaryToolbar.setNavigationClickListener(this)

        // Must run before initWebViewClient because it initializes the lateinit paymentMethod and
        // webPayUrlConfig that the call reads.
        restoreValues(savedInstanceState)

        val webView: WebView = findViewById(com.renretix.R.id.webViewGatewayCreditCard)

        paymentGatewayViewModel.initWebViewClient(
            paymentMethod,
            webPayUrlConfig,
            webView
        )
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true once the home item has cancelled the screen, so the event is treated as
        // handled.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        paymentGatewayViewModel.handleCalendar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The URL pieces and token are copied again from the launching intent's extras, not from
        // webPayUrlConfig, so restoreValues later rebuilds the same configuration.
        outState.putSerializable("payment_method_online_selected", paymentMethod)
        outState.putString("webpay_session_url", intent?.extras?.getString("webpay_session_url"))
        outState.putString("webpay_base_init_url", intent?.extras?.getString("webpay_base_init_url"))
        outState.putString("webpay_token", intent?.extras?.getString("webpay_token"))
        outState.putString("webpay_transaction_type", intent?.extras?.getString("webpay_transaction_type"))
        // The save time is stored in the bundle and also given to the view model.
        val calendar = Calendar.getInstance()
        outState.putSerializable("calendar_timeout", calendar)
        paymentGatewayViewModel.setCalendar(calendar)
        super.onSaveInstanceState(outState)
    }

    private fun goBackSuccessfully(webPayToken: String?, resultCode: Int) {
        if (!cardSuccessfullyAdded) {
            cardSuccessfullyAdded = true
            val intent = Intent()
            val bundle = getWebPayBundle(webPayToken)
            intent.putExtras(bundle)
            setResult(resultCode, intent)
            finish()
        }
    }

    /**
     * Missing string values become empty. With saved state, the stored Calendar is restored and
     * handleCalendar runs at once, and onResume runs it again. On a fresh start, the view model
     * gets the current time instead.
     */
    private fun restoreValues(savedInstanceState: Bundle?) {
        var sessionUrl: String = String.empty()
        var baseInitUrl: String = String.empty()
        var token: String = String.empty()
        var transactionType: String = String.empty()

        savedInstanceState?.let {
            // Get values from bundle
            paymentMethod =
                it.getSerializable("payment_method_online_selected") as PaymentMethod
            sessionUrl = it.getString("webpay_session_url") ?: String.empty()
            baseInitUrl = it.getString("webpay_base_init_url") ?: String.empty()
            token = it.getString("webpay_token") ?: String.empty()

            transactionType = it.getString("webpay_transaction_type") ?: String.empty()

            val calendar = it.getSerializable("calendar_timeout") as Calendar
            paymentGatewayViewModel.setCalendar(calendar)
            paymentGatewayViewModel.handleCalendar()
        } ?: run {
            // Get values from intent
            paymentMethod = intent.getSerializableExtra(
                "payment_method_online_selected"
            ) as PaymentMethod
            sessionUrl =
                intent?.extras?.getString("webpay_session_url") ?: String.empty()
            baseInitUrl =
                intent?.extras?.getString("webpay_base_init_url") ?: String.empty()
            token = intent?.extras?.getString("webpay_token") ?: String.empty()
            transactionType =
                intent?.extras?.getString("webpay_transaction_type") ?: String.empty()

            paymentGatewayViewModel.setCalendar(Calendar.getInstance())
        }
        // If buildWebPayUrl returns null, the configuration gets an empty URL instead of failing.
        var webPayUrl = PaymentMethodsUtils.buildWebPayUrl(baseInitUrl, sessionUrl) ?: ""
        webPayUrlConfig = WebPayUrlConfig(webPayUrl, token, transactionType)
    }

    companion object {
        @JvmStatic
        fun getIntent(
            activity: Activity
        ): Intent {
            // The returned intent has no extras. The caller must add the payment method and WebPay
            // values that restoreValues reads.
            return Intent(activity, PaymentGatewayActivity::class.java)
        }
    }
}
