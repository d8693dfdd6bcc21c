/*
 * Contract for reading whether a ShopListFlags entry is enabled and for storing a new enabled
 * value for it.
 */
package com.renretix.shoplist.businesslogic.managers

import com.renretix.shoplist.businesslogic.entities.ShopListFlags

interface ShopListSupportFlagManager {

    @Deprecated("support legacy code")
    fun isEnable(flag: ShopListFlags): Boolean
    fun addValue(flag: ShopListFlags, enable: Boolean)

}
