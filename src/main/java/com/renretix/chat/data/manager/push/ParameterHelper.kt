/*
 * Looks up the value of one named query parameter in a URL string.
 */
package com.renretix.chat.data.manager.push

import android.net.UrlQuerySanitizer

class ParameterHelper {

    fun getParameter(url: String, parameter: String): String? =
        UrlQuerySanitizer(url).getValue(parameter)
}
