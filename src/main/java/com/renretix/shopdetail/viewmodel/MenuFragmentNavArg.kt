/*
 * Carries the arguments for opening a shop's menu, fixed at construction, plus category, search,
 * discount header and channel fields that callers may set afterwards.
 */
package com.renretix.shopdetail.viewmodel

import com.renretix.models.extensions.empty
import com.renretix.shopdetail.header.HeaderItemViewModel

class MenuFragmentNavArg(
        val shopId: Long,
        val businessType: String,
        val menuDeepLinking: Boolean,
        val featuredProductId: Long?,
        val reorder: Boolean,
        val origin: String?,
        val showNoteFreeDelivery: Boolean = true
) {
    var categoryId: Long? = null
    var searchValue: String? = null
    var discountViewModelList: List<HeaderItemViewModel> = emptyList()
    /**
     * Starts empty rather than null, unlike the category and search fields.
     */
    var channelName: String = String.empty()
}
