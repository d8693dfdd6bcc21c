/*
 * Holds a fixed code string and its Spanish display name and detail text.
 */
package com.renretix.shoplist.utils

object OnTimeOrFreeConstants {

    const val ON_TIME_OR_FREE_CODE = "on_time_or_free"
    const val NAME = "Los más rápidos de la ciudad"
    const val DETAIL = "Corren por llegar a ti"
}
