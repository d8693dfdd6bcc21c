/*
 * One section's identity comes in through the constructor. The shop context fields are mutable and
 * set afterwards, and asNavArg copies all of them.
 */
package com.renretix.shopdetail.viewmodel

import com.renretix.models.extensions.empty

class SectionMoreData(
    val id: Long = 0,
    val name: String = String.empty(),
    val tags: String = String.empty(),
    val requiresAgeCheck: Boolean = false
) {
    var shopId: Long = 0
    var shopName: String = String.empty()
    var isDarkStore: Boolean = false
    var businessType: String = String.empty()
    var menuId: Long = 0
    /**
     * asNavArg copies this into originTracking.
     */
    var tacking: String = String.empty()
}
