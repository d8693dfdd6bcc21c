/*
 * Builds a comma-separated id string from at most the first eleven shops, and hands that builder
 * out as a function value.
 */
package com.renretix.tracking.extensions

import com.renretix.models.models.shopping.Shop

fun firstRestaurantIds(shops: List<Shop>?): String {
    val ids = ArrayList<Long>()
    // Ids of the shops at positions 0 to 10
    shops?.withIndex()?.takeWhile { it.index <= 10 }?.forEach {
        val id: Long = it.value.id
        ids.add(it.index, id)
    }
    // For example, ids [4, 7] become "4, 7", and null shops give an empty string.
    return ids.toString().cleanTracking()
}

fun shopsIds(): (List<Shop>?) -> String {
    return ::firstRestaurantIds
}
