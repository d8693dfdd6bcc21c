/*
 * Shows a list of payment methods and, once the user taps one, either starts a WebPay OneClick
 * process through the view model, opens a card form, or opens the payment gateway. The activity
 * observes two view model LiveData streams. WebPay data arriving sends the user to the gateway
 * with the stored selection, and a finish signal closes the screen. Results from the screens it
 * launches close the activity on RESULT_OK, run the OneClick finish step on code 105, or otherwise
 * only dismiss the progress dialog. Backing out reports RESULT_CANCELED.
 */
package com.renretix.paymentui.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.commons.flows.pdk.CardFormFlow
import com.renretix.commons.flows.pdk.PaymentGatewayFlow
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.WebpayData
import com.renretix.paymentui.R
import com.renretix.paymentui.businesslogic.viewmodels.PaymentChooserViewModel
import com.renretix.paymentui.databinding.ActivityPaymentChooserBinding
import com.renretix.paymentui.view.adapter.PaymentChooserAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentChooserActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    companion object {
        internal fun getIntent(activity: Activity) = Intent(activity, PaymentChooserActivity::class.java)
    }

    private val paymentChooserViewModel: PaymentChooserViewModel by viewModel()
    private lateinit var binding: ActivityPaymentChooserBinding
    private val paymentGatewayFlow: PaymentGatewayFlow by inject()
    private val cardFormFlow: CardFormFlow by inject()
    private lateinit var paymentChooserAdapter: PaymentChooserAdapter
    /**
     * Set in selectionCompleted before any flow starts. goToPaymentGateway reads it, so WebPay
     * data must only arrive after a selection, or the lateinit access throws.
     */
    private lateinit var selectedPaymentMethod: PaymentMethod

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_chooser)
        binding.lifecycleOwner = this

        binding.customPrimaryToolbar.setNavigationClickListener(this)
        binding.customPrimaryToolbar.setTitle(getString(R.string.payment_chooser_title))

        initObservers()
        // Must run before the RecyclerView setup below, because it creates the lateinit adapter
        // assigned there.
        initPaymentMethodsList()

        binding.rvPaymentChooser.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = paymentChooserAdapter
        }
        binding.viewModel = paymentChooserViewModel
    }

    override fun onBackPressed() {
        val intent = Intent()
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    private fun initObservers() {
        paymentChooserViewModel.getWebPayData().observe(this, Observer {
            goToPaymentGateway(it)
        })
        paymentChooserViewModel.getFinishOneClick().observe(this, Observer {
            completeRequestWebPayOnePlusCard()
        })
    }

    private fun initPaymentMethodsList() {
        val paymentMethods = paymentChooserViewModel.getPaymentMethods()
        paymentChooserAdapter = PaymentChooserAdapter(paymentMethods) { paymentMethod ->
            selectionCompleted(paymentMethod)
        }
        // The info block is hidden as soon as at least one listed method is WebPay OneClick.
        if (paymentMethods.any { it.isWebPayOneClick() }) {
            binding.llPaymentChooserInfo.setVisible(false)
        }
    }

    private fun selectionCompleted(paymentMethod: PaymentMethod) {
        paymentChooserViewModel.sendPaymentChooserTracking(paymentMethod)
        this.selectedPaymentMethod = paymentMethod
        goToAddCard(paymentMethod)
    }

    private fun goToAddCard(paymentMethod: PaymentMethod) {
        // The dialog shown here is dismissed by goToPaymentGateway, by
        // completeRequestWebPayOnePlusCard, or by an activity result that is neither RESULT_OK nor
        // 105.
        showProgressDialog()
        if (paymentMethod.isWebPayOneClick()) {
            paymentChooserViewModel.initWebPayOneClickProcess()
        } else if (paymentMethod.isMercadoPagoType() || paymentMethod.isSpreedlyType()) {
            cardFormFlow.goToCardForm(this, paymentMethod)
        } else {
            paymentGatewayFlow.goToPaymentGateway(this, paymentMethod)
        }
    }

    private fun completeRequestWebPayOnePlusCard() {
        cancelProgressDialog()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked and requestCode is ignored, so a result from any launched
        // screen takes these branches.
        when (resultCode) {
            Activity.RESULT_OK -> finish()
            // Result code that finishes the WebPay OneClick process
            105 -> {
                // Keeps the dialog visible while the finish step runs. The finish LiveData then
                // dismisses it and closes the screen.
                showProgressDialog()
                paymentChooserViewModel.finishWebPayOneClickProcess()
            }
            else -> cancelProgressDialog()
        }
    }

    private fun goToPaymentGateway(it: WebpayData) {
        cancelProgressDialog()
        // Combines the method stored at selection time with the WebPay data delivered by the view
        // model.
        paymentGatewayFlow.goToPaymentGateway(this, selectedPaymentMethod, it)
    }

}
