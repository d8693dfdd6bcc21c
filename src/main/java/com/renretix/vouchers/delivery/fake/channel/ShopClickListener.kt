/*
 * Callback that a shop row uses to report which shop was tapped.
 */
package com.renretix.vouchers.delivery.fake.channel

import com.renretix.models.models.shopping.Shop

interface ShopClickListener {
    fun onClicked(shop: Shop)
}
