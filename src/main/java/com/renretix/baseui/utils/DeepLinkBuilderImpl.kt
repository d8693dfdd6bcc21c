/*
 * Builds a deep-link Uri step by step on one Uri.Builder held by each instance. Each add call
 * changes that builder and returns the same object, so the calls chain, and build reads whatever
 * has been added so far. Query parameters are appended, so calling an add method twice repeats the
 * key rather than replacing it.
 */
package com.renretix.baseui.utils

import android.net.Uri
import com.renretix.models.extensions.comma
import java.io.IOException

class DeepLinkBuilderImpl : DeepLinkBuilder<Uri> {

    private val uriBuilder = Uri.Builder()

    override fun addScheme(scheme: String): DeepLinkBuilder<Uri> {
        uriBuilder.scheme(scheme)
        return this
    }

    override fun addAuthority(authority: String): DeepLinkBuilder<Uri> {
        val adaptedAuthority = String.format("www.%s.com", authority)
        uriBuilder.authority(adaptedAuthority)
        return this
    }

    override fun addVertical(vertical: String): DeepLinkBuilder<Uri> {
        uriBuilder.appendQueryParameter(VERTICAL_PARAM, vertical)
        return this
    }

    override fun addPaymentMethods(paymentMethod: Int): DeepLinkBuilder<Uri> {
        uriBuilder.appendQueryParameter(
            PAYMENT_METHODS_PARAM,
            paymentMethod.toString()
        )
        return this
    }

    @Throws(IOException::class)
    override fun addPaymentMethods(vararg paymentMethod: Int): DeepLinkBuilder<Uri> {
        // The values are joined with String.comma() into one parameter value, and with no
        // arguments that value is empty.
        uriBuilder.appendQueryParameter(PAYMENT_METHODS_PARAM, paymentMethod.joinToString(prefix = "", separator = String.comma(), postfix = ""))
        return this
    }

    override fun build(): Uri = uriBuilder.build()
}
