/*
 * Joins a shop's delivery type, opening state and newness into a label like "both,open,new"; a
 * null shop or any exception gives "(not set)".
 */
package com.renretix.models.extensions

import com.renretix.models.models.shopping.Shop

fun Shop?.getRestaurantStatus(): String {
    this?.run {
        try {
            return StringBuilder().apply {
                when (deliveryType) {
                    "DELIVERY" -> append("only_delivery")
                    "PICK_UP" -> append("only_pickup")
                    "ALL" -> append("both")
                }
                when {
                    // First match wins, so open beats pre-order; an unlisted delivery type leaves
                    // a leading comma.
                    opened == 1 -> append(",open")
                    isAcceptsPreOrder -> append(",preorder")
                    opened == 2 -> append(",opens_later")
                    opened == 5 -> append(",closed_today")
                }
                if (isNew) append(",new") else append(",old")

            }.toString()

        } catch (e: Exception) {
            // status falls back to not set
        }
    }
    return "(not set)"
}
