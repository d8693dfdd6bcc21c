/*
 * Turns swimlanes of product or partner types into one tracking string. Each qualifying swimlane
 * becomes "code|name|itemCount|id+id", swimlanes are joined by commas, and "NOT_SET" stands for
 * none. getSwimlaneTrackingData filters with preconditionTrackingSwimlane and builds the id part
 * with getSwimlaneItemsId.
 */
package com.renretix.gtmtracking.shoplist

import com.renretix.models.enums.SwimlaneViewModelType
import com.renretix.models.extensions.empty
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.Swimlane

import javax.inject.Inject

class SwimlaneTrackingHelper @Inject constructor() {
    private val SEPARATOR = "|"
    private val PLUS = "+"
    private val NOT_SET = "NOT_SET"

    private fun getSwimlaneItemsId(swimlane: Swimlane): String {
        var itemIds = String.empty()
        // Items that are neither FeaturedProduct nor Shop add no id but still get a separator,
        // giving an empty segment such as "12++7".
        swimlane.items.forEachIndexed { index, item ->
            if (item is FeaturedProduct) {
                itemIds += item.productId.toString()
            }
            if (item is Shop) {
                itemIds += item.id.toString()
            }
            // PLUS follows every item except the last.
            if (!isFinish(index, swimlane.items.size)) {
                itemIds += PLUS
            }
        }
        return itemIds
    }

    private fun preconditionTrackingSwimlane(swimlane: Swimlane): Boolean {
        return swimlane.type == SwimlaneViewModelType.ANY_PRODUCT ||
                swimlane.type == SwimlaneViewModelType.PRODUCTS ||
                swimlane.type == SwimlaneViewModelType.PARTNERS
    }

    /**
     * Example: code "c1", name "Top", and a Shop 5 followed by a product 9 give "c1|Top|2|5+9". A
     * null list or no qualifying swimlane returns NOT_SET, never null.
     */
    fun getSwimlaneTrackingData(swimlanes: List<Swimlane>?): String? {
        var itemsTrectingData = String.empty()
        swimlanes?.forEachIndexed { index, swimlane ->
            if (preconditionTrackingSwimlane(swimlane)) {
                // A comma goes only before the second and later entries.
                if (itemsTrectingData != String.empty()) {
                    itemsTrectingData += ","
                }
                itemsTrectingData += "${swimlane.code}$SEPARATOR${swimlane.name}$SEPARATOR${swimlane.items.size}$SEPARATOR${getSwimlaneItemsId(swimlane)}"
            }
        }
        return if (itemsTrectingData == String.empty()) {
            NOT_SET
        } else {
            itemsTrectingData
        }
    }

    /**
     * True only for the last index of a list of listSize items.
     */
    private fun isFinish(index: Int, listSize: Int) = index == listSize.minus(1)
}
