/*
 * Layout provider that always returns the row_paging_double layout resource id.
 */
package com.renretix.shopdetail

import com.renretix.R

internal object LayoutRowPagingDouble : () -> Int {
    override fun invoke(): Int = R.layout.row_paging_double
}
