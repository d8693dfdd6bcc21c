/*
 * Holds a menu category together with mutable shop context that is set after construction and that
 * asNavArg reads.
 */
package com.renretix.shopdetail.viewmodel

import com.renretix.models.extensions.empty

class CategoryData(
    val id: Long = 0,
    val name: String = String.empty(),
    val requiresAgeCheck: Boolean = false
) {
    var businessType = String.empty()
    var menuId: Long = 0
    var isDarkStore = false
    /**
     * asNavArg does not read this flag.
     */
    var secondLayerEnable = false
    var shopId: Long = 0
}
