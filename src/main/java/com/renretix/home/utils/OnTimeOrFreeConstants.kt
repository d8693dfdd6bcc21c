/*
 * Holds the on_time_or_free code plus its Spanish display name and detail text.
 */
package com.renretix.home.utils

internal object OnTimeOrFreeConstants {
    internal const val ON_TIME_OR_FREE_CODE = "on_time_or_free"
    internal const val NAME = "Los m\u00e1s r\u00e1pidos de la ciudad"
    internal const val DETAIL = "Corren por llegar a ti"
}
