package com.renretix.home.ui.component.sortbutton

/**
 * Told when a sort button is clicked.
 */
interface FilterSortButtonClickListener {
    fun onFilterSortButtonClick(filterSortButton: FilterSortButton)
}
