package com.renretix.useraccount.deeplink

class DeepLinkParamsParser {
    companion object {
        private const val NOT_FOUND = -1
    }

    /**
     * Returns the value that follows the last occurrence of [param] as a key in [url], up to the next '&',
     * without a leading '='; null when [url] is null or empty or [param] is not found.
     */
    fun getParam(url: String?, param: String): String? {
        if (url.isNullOrEmpty()) return null
        // The key can follow any '/', '?', '&', '#' or ';' in the url. For example, "a/origin=checkout&x=1" yields
        // "checkout".
        val index = lastKeyIndex(url, param)
        if (index == NOT_FOUND) return null
        val shortUrl = url.substring(index + param.length)
        val ampersandIndex = shortUrl.indexOf("&")

        return if (ampersandIndex == NOT_FOUND) {
            shortUrl
        } else {
            shortUrl.substring(0, ampersandIndex)
        }.removePrefix("=")
    }

    private fun lastKeyIndex(url: String, param: String): Int {
        val separators = "/?&#;"
        var index = url.lastIndexOf(param)
        while (index != NOT_FOUND) {
            val before = if (index == 0) null else url[index - 1]
            val after = url.getOrNull(index + param.length)
            val startOk = before == null || before in separators || param.firstOrNull()?.let { it in separators } == true
            val endOk = param.endsWith("=") || after == null || after == '=' || after == '&'
            if (startOk && endOk) return index
            index = if (index == 0) NOT_FOUND else url.lastIndexOf(param, index - 1)
        }
        return NOT_FOUND
    }
}
