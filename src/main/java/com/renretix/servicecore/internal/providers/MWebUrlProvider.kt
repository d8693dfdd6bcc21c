/*
 * Supplies mobile-web URLs, with suggestionsUrl derived from whatever baseUrl an implementation
 * gives.
 */
package com.renretix.servicecore.internal.providers

import com.renretix.servicecore.internal.providers.impl.MWebPath.SUGGESTIONS

interface MWebUrlProvider {
    val baseUrl: String

    val suggestionsUrl: String
        get() = baseUrl + SUGGESTIONS

}
