/*
 * Holds what a list section header shows: an optional id, a title, an image, a business type and a
 * discount voucher amount.
 */
package com.renretix.listadapters.items

import com.renretix.models.models.utils.BusinessType

class SectionHeaderListViewModel(var id: Long? = null,
                                 title: String,
                                 val image: String?,
                                 type: BusinessType,
                                 private val keepFilter: Boolean,
                                 discountVoucher: Double?) {

    val title: String? = title
    var type: BusinessType? = type
    /**
     * A null voucher is stored as 0.0, so this property is never null.
     */
    var discountVoucher = discountVoucher ?: 0.0
    override fun toString() = "$title"
}
