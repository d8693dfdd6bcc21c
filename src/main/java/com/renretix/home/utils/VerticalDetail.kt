/*
 * Four string keys: deep link, chain name, open origin, selected vertical.
 */
package com.renretix.home.utils

internal object VerticalDetail {

    const val DEEP_LINK = "deeplink"
    const val CHAIN = "chain_name"
    const val OPEN_ORIGIN = "open_origin"
    const val SELECTED_VERTICAL = "selected_vertical"

}
