/*
 * Path appended to the mobile-web base URL to form suggestionsUrl.
 */
package com.renretix.servicecore.internal.providers.impl

object MWebPath {
    const val SUGGESTIONS = "/suggestions-web-view"
}
