/*
 * Declares what the checkout view needs for text and state: localized strings, descriptions of the
 * selected payment method, delivery type and billing data, card logo URLs, payment error messages
 * and a way to open web pages.
 */
package com.renretix.checkout.view.extensions

import android.app.Activity
import androidx.annotation.StringRes
import com.renretix.models.models.shopping.Shop

interface CheckoutContextWrapper {

    val creditCardLogo: String

    fun getString(@StringRes stringId: Int): String

    fun getVerticalTextWithGender(verticalGenderResId: Int, verticalText: String): String

    val paymentMethodDescription: String

    fun paymentMethodSelection(shop: Shop?)

    val deliveryType: String

    val billingInfo: String

    fun insufficientFunds(availableFunds: String?): String?

    fun notAuthorized(): String?

    fun openUrl(url: String, titleId: Int, activity: Activity)
}
