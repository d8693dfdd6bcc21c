/*
 * Carries the header data; isSearch picks the search header, otherwise shouldShowButton and
 * quantity decide.
 */
package com.renretix.home.ui.component.renderer

import com.renretix.home.ui.vo.VerticalUIModel
import com.renretix.models.extensions.empty

class ShopsHeaderViewModel(
    val vertical: VerticalUIModel? = null,
    val quantity: Int = 0,
    val categoryName: String = String.empty(),
    val shouldShowButton: Boolean = false,
    val isSearch: Boolean = false
)
