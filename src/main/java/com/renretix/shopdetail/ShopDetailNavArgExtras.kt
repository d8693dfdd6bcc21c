/*
 * Writes a shop detail navigation argument into an Intent as extras under fixed string keys, which
 * the receiver must read back.
 */
package com.renretix.shopdetail

import android.content.Intent
import com.renretix.commons.flows.shopping.navarg.ShopDetailNavArg

/**
 * [Function1] that populates an Intent from a [ShopDetailNavArg].
 */
internal class ShopDetailNavArgExtras(private val arg: ShopDetailNavArg) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("extra_shop_id", arg.shopId)
        intent.putExtra("extra_business_type", arg.businessType)
        intent.putExtra("origin", arg.origin)
        intent.putExtra("pickup_point", arg.isPickUp)
        intent.putExtra("reorder", arg.isReorder)
        intent.putExtra("is_from_channel", arg.fromChannel)
        intent.putExtra("channels_name", arg.channelName)
        intent.putExtra("search_value", arg.searchValue)
        // Only product and category ids are skipped when null, which leaves their keys absent so
        // the reader's default applies.
        arg.productId?.let { intent.putExtra("featured_product_id", it) }
        arg.categoryId?.let { intent.putExtra("categoryId", it) }
    }
}
