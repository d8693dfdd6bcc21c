/*
 * Two integer view-type codes: SHOP is 1, FAV_SEPARATOR is 2.
 */
package com.renretix.home.utils

internal object ViewType {
    internal const val FAV_SEPARATOR = 2
    internal const val SHOP = 1
}
