/*
 * Wraps an injected Context and exposes only string resource lookup by id, which the payment view
 * model uses for WebView titles.
 */
package com.renretix.paymentGateway

import android.content.Context

import androidx.annotation.StringRes

import javax.inject.Inject

class PaymentGatewayContextWrapper @Inject constructor(private val context: Context) {

    fun getString(@StringRes stringId: Int): String = context.getString(stringId)
}
