/*
 * Routes a deep-link URI to one of two DeepLinkFlows navigations, chosen by the first element of
 * the pair that ProductListNavArg parses from the URI, passing the second element as the id and
 * the arg's url as the link.
 */
package com.renretix.productlist.navigation.controller

import android.content.Context
import android.net.Uri
import com.renretix.productlist.commons.DeepLinkFlows
import com.renretix.productlist.navigation.arguments.ProductListNavArg

class ProductListNav(
    private val deepLinkFlows: DeepLinkFlows,
) : ProductListNavController {
    override fun openDeepLink(context: Context, uri: Uri,  origin: String): Boolean {
        val arg = ProductListNavArg(uri)
        when (arg.arg.first) {
            "channel" -> {
                deepLinkFlows.navigateChannel(context = context, id = arg.arg.second, origin = origin, link = arg.url)
            }
            "tags_id" -> {
                deepLinkFlows.navigateTags(context = context, id = arg.arg.second, origin = origin, link = arg.url)
            }
            else -> return false
        }
        // Returns true only when a route matched; any other key returns false without navigating.
        return true
    }
}
