package com.renretix.home.ui.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renretix.models.models.filter.shops.SortingOption

/**
 * One sorting option of the sort buttons: the option, its icon and its label.
 */
class SortOptionViewModel(
    val sortingOption: SortingOption,
    @DrawableRes val icon: Int,
    @StringRes val label: Int
)
