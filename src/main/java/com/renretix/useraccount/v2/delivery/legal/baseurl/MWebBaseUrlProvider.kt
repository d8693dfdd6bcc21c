/*
 * Implements BaseUrlProvider by returning the base URL of the injected MWebUrlProvider as it is,
 * so it may be null.
 */
package com.renretix.useraccount.v2.delivery.legal.baseurl

import com.renretix.servicecore.internal.providers.MWebUrlProvider

class MWebBaseUrlProvider(private val provider: MWebUrlProvider) : BaseUrlProvider {

    override fun find(): String? = provider.baseUrl
}
