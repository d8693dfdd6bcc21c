/*
 * Layout provider that always returns the error_cell layout resource id.
 */
package com.renretix.shopdetail

import com.renretix.R

internal object LayoutErrorCell : () -> Int {
    override fun invoke(): Int = R.layout.error_cell
}
