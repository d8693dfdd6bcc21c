package com.renretix.productlist.commons

import android.content.Context

/**
 * Opens the product list of a deep link's channel or tags.
 */
interface DeepLinkFlows {
    fun navigateChannel(context: Context, id: String, origin: String, link: String)
    fun navigateTags(context: Context, id: String, origin: String, link: String)
}
