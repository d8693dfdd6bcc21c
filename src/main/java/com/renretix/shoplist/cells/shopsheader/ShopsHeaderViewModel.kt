/*
 * Holds the data for a shops header. With every default it is a non-search header with no button
 * and quantity 0, which the renderer hides entirely.
 */
package com.renretix.shoplist.cells.shopsheader

import com.renretix.models.extensions.empty
import com.renretix.shoplist.ui.vo.VerticalUIModel

class ShopsHeaderViewModel(
    val vertical: VerticalUIModel? = null,
    val quantity: Int = 0,
    val categoryName: String = String.empty(),
    val shouldShowButton: Boolean = false,
    val isSearch: Boolean = false,
    val quantityFilterApplied: Int? = null,
    val filterPriceApplied: Boolean = false,
)
