/*
 * Holds SimpleDateFormat patterns: the server pattern prints Z as a literal letter, while the
 * offset pattern prints the numeric zone offset, such as +0200.
 */
package com.renretix.commons.util.extensions

class DatePattern {
    companion object {
        const val SERVER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        @SuppressWarnings("FunctionOnlyReturningConstant")
        const val SERVER_OFFSET_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
        const val TIME_PATTERN = "HH:mm"
        const val MINUTE_PATTERN = "mm"
        const val TRACKING_DATE_PATTER = "yyyy-MM-dd HH:mm:ss"
        const val LONG_DATE_PATTERN = "dd MMM yyyy"
    }
}
