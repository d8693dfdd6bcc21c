/*
 * Implements DeepLinkFlows by starting ProductListActivity with either a channel intent or a tag
 * intent, passing the origin and deep link string to the intent builders unchanged.
 */
package com.renretix.productlist.commons

import android.content.Context
import com.renretix.productlist.view.activities.ProductListActivity

class DeepLinkNavigation : DeepLinkFlows {
    override fun navigateChannel(context: Context, channel: String, origin: String, deepLink: String) {
        context.startActivity(ProductListActivity.createChannelIntent(context, channel, origin, deepLink))
    }

    override fun navigateTags(context: Context, tag: String, origin: String, deepLink: String) {
        context.startActivity(ProductListActivity.createTagsIntent(context, tag, origin, deepLink))
    }
}
