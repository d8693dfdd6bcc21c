/*
 * Builds the darkstore shown event. The builder stores each value in a private event's properties,
 * keyed by the parameter's sent name, and build returns a new event that copyFrom fills from that
 * event. Calling a with method twice for one parameter keeps only the later value, because the key
 * is the same.
 */
package com.renretix.home.tracking

import com.renretix.home.tracking.attribute.ShopListEventNames
import com.renretix.home.tracking.attribute.ShopListEventParam

/**
 * A darkstore showed in a vertical's shop list.
 */
class DarkStoreShownEvent : BaseShopListEvent(ShopListEventNames.SHOP_LIST_DARKSTORE_SHOWN) {

    class Builder {
        /**
         * Holds the values gathered so far; callers never receive this instance.
         */
        private val item = DarkStoreShownEvent()

        private fun add(param: ShopListEventParam, value: Any) {
            item.properties[param.nameOfParam] = value
        }

        /**
         * Each call gives a new event, so one builder can produce several events.
         */
        fun build(): DarkStoreShownEvent = DarkStoreShownEvent().apply { copyFrom(item) }

        fun withShopListBusinessType(businessType: String) = this.apply { add(ShopListEventParam.SHOP_LIST_BUSINESS_TYPE, businessType) }
        fun withOrigin(origin: String) = this.apply { add(ShopListEventParam.ORIGIN, origin) }
        fun withShopMainCuisine(cuisine: String) = this.apply { add(ShopListEventParam.SHOP_MAIN_CUISINE, cuisine) }
        fun withShopDeliveryTime(deliveryTime: String) = this.apply { add(ShopListEventParam.SHOP_DELIVERY_TIME, deliveryTime) }
        fun withCategoryName(categoryName: String) = this.apply { add(ShopListEventParam.CATEGORY_NAME, categoryName) }
        fun withDeliveryProvider(provider: String) = this.apply { add(ShopListEventParam.DELIVERY_PROVIDER, provider) }
        fun withShopId(shopId: String) = this.apply { add(ShopListEventParam.SHOP_ID, shopId) }
        fun withShopName(shopName: String) = this.apply { add(ShopListEventParam.SHOP_NAME, shopName) }
        fun withShopStatus(shopStatus: String) = this.apply { add(ShopListEventParam.SHOP_STATUS, shopStatus) }
    }
}
