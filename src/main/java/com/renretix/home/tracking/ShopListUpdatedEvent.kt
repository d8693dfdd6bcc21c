/*
 * Builds ShopListUpdatedEvent instances whose properties record an update action and the selected
 * shop filters; build returns a new event that shares the builder's map, as in
 * CategoryClickedEvent.
 */
package com.renretix.home.tracking

import com.renretix.home.tracking.attribute.ShopListEventNames
import com.renretix.home.tracking.attribute.ShopListEventParam
import com.renretix.gtmtracking.shoplist.UpdateActions
import com.renretix.models.extensions.empty

class ShopListUpdatedEvent(properties: MutableMap<String, Any> = mutableMapOf()) : BaseShopListEvent(ShopListEventNames.SHOP_LIST_UPDATE, properties) {

    class Builder {
        private val item = ShopListUpdatedEvent()

        /**
         * Public here, so callers can add any ShopListEventParam.
         */
        fun add(param: ShopListEventParam, value: Any) {
            item.properties[param.nameOfParam] = value
        }

        fun build(): ShopListUpdatedEvent {
            return ShopListUpdatedEvent().apply { copyFrom(item) }
        }

        /**
         * Stores the action's id, not the action object.
         */
        fun withAction(action: UpdateActions) = this.apply { add(ShopListEventParam.ACTION, action.id) }

        @JvmOverloads
        fun withShopFilteringSelected(specialTag: String = String.empty(),
                                      category: String = String.empty(),
                                      paymentMethod: String = String.empty(),
                                      area: String = String.empty()) = this.apply {
            // The four values always join in this order with dashes, so specialTag a, category b,
            // paymentMethod c and area d give a-b-c-d.
            withShopFilteringSelected(listOf(specialTag, category, paymentMethod, area))
        }

        private fun withShopFilteringSelected(tags: List<String>) = this.apply {
            val value = tags.joinToString(separator = "-")
            add(ShopListEventParam.SHOP_FILTERING_SELECTED, value)
        }


    }

}
