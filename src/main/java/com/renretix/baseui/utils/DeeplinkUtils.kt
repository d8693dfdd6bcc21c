/*
 * Offers two ways to build a vertical deep link for a domain: one goes through
 * DeepLinkBuilderImpl, and the other formats a string that also carries a payment method, which
 * defaults to 1.
 */
package com.renretix.baseui.utils

import android.net.Uri
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object DeeplinkUtils {

    @JvmOverloads
    @JvmStatic
    fun buildVerticalDeeplink(
        vertical: String,
        domain: String
    ): Uri {
        return DeepLinkBuilderImpl()
            .addScheme(domain)
            .addAuthority(domain)
            .addVertical(vertical)
            .build()
    }

    @JvmOverloads
    @JvmStatic
    fun buildVerticalShopDeeplink(
        vertical: String,
        domain: String,
        paymentMethod: Int = CASH_PAYMENT,
    ): Uri {
        return Uri.parse("$domain://www.$domain.com?$VERTICAL_PARAM=$vertical&$PAYMENT_METHODS_PARAM=$paymentMethod")
    }

    private const val CASH_PAYMENT = 1
}
