/*
 * Collects the details of a category click in a swimlane into a CategoryClickedEvent through a
 * chained builder; each with call stores one named parameter, and build hands back a new event
 * that takes over the builder's map.
 */
package com.renretix.home.tracking

import com.renretix.home.tracking.attribute.ShopListEventNames
import com.renretix.home.tracking.attribute.ShopListEventParam
import com.renretix.home.tracking.attribute.ShopListEventParam.CATEGORY_ID
import com.renretix.home.tracking.attribute.ShopListEventParam.CATEGORY_NAME
import com.renretix.home.tracking.attribute.ShopListEventParam.CATEGORY_POSITION
import com.renretix.home.tracking.attribute.ShopListEventParam.SHOP_LIST_BUSINESS_TYPE
import com.renretix.home.tracking.attribute.ShopListEventParam.SWIMLANE_LENGTH
import com.renretix.home.tracking.attribute.ShopListEventParam.SWIMLANE_POSITION
import com.renretix.home.tracking.attribute.ShopListEventParam.SWIMLANE_TITLE
import com.renretix.home.tracking.attribute.ShopListEventParam.SWIMLANE_VIEW

class CategoryClickedEvent : BaseShopListEvent(ShopListEventNames.SHOP_LIST_CATEGORY_CLICKED) {

    class Builder {
        /**
         * Working event whose map gathers the parameters until build is called.
         */
        private val item = CategoryClickedEvent()

        private fun add(param: ShopListEventParam, value: Any) {
            // Keys come from nameOfParam, so repeating a with call overwrites the earlier value.
            item.properties[param.nameOfParam] = value
        }

        fun build(): CategoryClickedEvent {
            // The returned event shares item's map, so with calls made after build also change it,
            // and two builds give events that hold one map.
            return CategoryClickedEvent().apply { copyFrom(item) }
        }

        /**
         * Each with method returns the builder itself so calls can be chained.
         */
        fun withCategoryName(categoryName: String) = this.apply { add(CATEGORY_NAME, categoryName) }
        fun withCategoryId(categoryId: Long) = this.apply { add(CATEGORY_ID, categoryId) }
        fun withCategoryPosition(categoryPosition: Int) = this.apply { add(CATEGORY_POSITION, categoryPosition) }

        fun withTitle(swimLaneTitle: String) = this.apply { add(SWIMLANE_TITLE, swimLaneTitle) }
        fun withView(swimLaneView: String) = this.apply { add(SWIMLANE_VIEW, swimLaneView) }
        fun withPosition(swimLanePosition: Int) = this.apply { add(SWIMLANE_POSITION, swimLanePosition) }
        fun withLength(swimLaneLength: Int) = this.apply { add(SWIMLANE_LENGTH, swimLaneLength) }

        fun withBusinessType(businessType: String) = this.apply { add(SHOP_LIST_BUSINESS_TYPE, businessType) }

    }

}
