/*
 * Supplies the error_cell layout resource id from the shoplist module's R.
 */
package com.renretix.shoplist.ui.fragment

import com.renretix.shoplist.R

private object ErrorCellLayoutProvider : Function0<Int> {
    override operator fun invoke(): Int = R.layout.error_cell
}
