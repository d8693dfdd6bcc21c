/*
 * Supplies the row_paging_double layout id from the com.renretix R class.
 */
package com.renretix.shoplist.ui.fragment

import com.renretix.R

private object RowPagingDoubleLayoutProvider : Function0<Int> {
    override operator fun invoke(): Int = R.layout.row_paging_double
}
