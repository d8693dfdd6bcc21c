/*
 * Callback for a tap on a FilterSortButton, passing on the button that was tapped.
 */
package com.renretix.shoplist.filters;

public interface FilterSortButtonClickListener {
    void onFilterSortButtonClick(FilterSortButton filterSortButton);
}
