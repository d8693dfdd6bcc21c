/*
 * Sends a selected online payment method either to the payment gateway screen, started for a
 * result with request code 105, or straight back to the calling activity. One overload forwards
 * Webpay session data, and the other picks its path from the method's own flags.
 */
package com.renretix.paymentmethods.flows

import android.app.Activity
import android.content.Intent

import androidx.core.app.ActivityCompat

import com.renretix.activities.payment.PaymentGatewayActivity
import com.renretix.commons.flows.pdk.PaymentGatewayFlow
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.WebpayData

class PaymentGatewayFlowImpl : PaymentGatewayFlow {
    override fun goToPaymentGateway(activity: Activity, paymentMethod: PaymentMethod, webpayData: WebpayData?) {
        val intent = PaymentGatewayActivity.getIntent(activity)
        // When webpayData is null, all three Webpay keys still go into the intent, each with a
        // null value.
        intent.putExtra("webpay_session_url", webpayData?.initUrl)
        intent.putExtra("webpay_token", webpayData?.token)
        intent.putExtra("webpay_base_init_url", webpayData?.baseInitUrl)
        intent.putExtra("webpay_transaction_type", "loadWebpay")
        intent.putExtra("payment_method_online_selected", paymentMethod)
        ActivityCompat.startActivityForResult(activity, intent, 105, null)
    }

    override fun goToPaymentGateway(activity: Activity, paymentMethod: PaymentMethod) {
        // Uruguay is checked first, so a method flagged both ways opens the gateway, and a method
        // with neither flag does nothing.
        when {
            paymentMethod.isFromUruguay -> {
                val intent = PaymentGatewayActivity.getIntent(activity)
                intent.putExtra("payment_method_online_selected", paymentMethod)
                ActivityCompat.startActivityForResult(activity, intent, 105, null)
            }
            paymentMethod.isSpreedlyType -> {
                val returnIntent = Intent()
                returnIntent.putExtra("payment_method_online_selected", paymentMethod)
                activity.setResult(164, returnIntent)
                activity.finish()
            }
        }
    }
}
