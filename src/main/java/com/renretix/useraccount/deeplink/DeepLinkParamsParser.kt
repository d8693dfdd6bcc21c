package com.renretix.useraccount.deeplink

class DeepLinkParamsParser {
    companion object {
        private const val NOT_FOUND = -1
    }

    /**
     * Returns the value that follows the last occurrence of [param] in [url], up to the next '&',
     * without a leading '='; null when [url] is null or empty or [param] is not found.
     */
    fun getParam(url: String?, param: String): String? {
        if (url.isNullOrEmpty()) return null
        // The match can fall anywhere in the url. For example, "a/origin=checkout&x=1" yields
        // "checkout".
        val index = url.lastIndexOf(param)
        if (index == NOT_FOUND) return null
        val shortUrl = url.substring(index + param.length)
        val ampersandIndex = shortUrl.indexOf("&")

        return if (ampersandIndex == NOT_FOUND) {
            shortUrl
        } else {
            shortUrl.substring(0, ampersandIndex)
        }.removePrefix("=")
    }
}
