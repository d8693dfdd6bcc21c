/*
 * Holds the arguments for opening a shop detail screen, built through a nested Builder that
 * mutates one private instance and hands out copies. build lets a shop be identified by either an
 * id or a business type, and throws ParamNavigationRequired when neither is set.
 */
package com.renretix.commons.flows.shopping.navarg

import com.renretix.commons.flows.shopping.exception.ParamNavigationRequired
import com.renretix.models.extensions.empty

data class ShopDetailNavArg private constructor(
    var shopId: Long = -1,
    var businessType: String = String.empty(),
    var isReorder: Boolean = false,
    var isPickUp: Boolean = false,
    var origin: String = String.empty(),
    var categoryId: Long? = null,
    var searchValue: String? = null,
    var channelName: String? = null,
    var productId: Long? = null,
    var fromChannel: Boolean = false
) {
    class Builder {
        /**
         * One mutable instance shared by every with* call and every build on this builder, so
         * values set before one build carry into the next.
         */
        private val item = ShopDetailNavArg()

        @Throws(ParamNavigationRequired::class)
        fun build(): ShopDetailNavArg {
            // Fails only when neither identifier was set: shopId 5 with an empty businessType
            // passes, as does shopId -1 with a non-empty businessType.
            if (item.shopId == -1L && item.businessType.isEmpty())
                throw ParamNavigationRequired("shopId and businessType required")
            // Returning a copy keeps later with* calls on this builder from changing an argument
            // that was already built.
            return item.copy()
        }

        fun withShopId(value: Long): Builder {
            item.shopId = value
            return this
        }

        fun withBusinessType(value: String): Builder {
            item.businessType = value
            return this
        }

        fun withReorder(value: Boolean): Builder {
            item.isReorder = value
            return this
        }

        fun withPickUp(value: Boolean): Builder {
            item.isPickUp = value
            return this
        }

        fun withOrigin(value: String): Builder {
            item.origin = value
            return this
        }

        fun withCategoryId(value: Long?): Builder {
            item.categoryId = value
            return this
        }

        fun withSearchValue(value: String?): Builder {
            item.searchValue = value
            return this
        }

        fun withChannelName(value: String?): Builder {
            item.channelName = value
            return this
        }

        fun withProductId(value: Long?): Builder {
            item.productId = value
            return this
        }

        fun withFromChannel(value: Boolean): Builder {
            item.fromChannel = value
            return this
        }
    }
}
