/*
 * Click callback that hands over the SortingOption that was picked.
 */
package com.renretix.listadapters.callbacks;

import com.renretix.models.models.filter.shops.SortingOption;

public interface SortItemCallback {
    void onSortItemClicked(SortingOption sortingOption);
}
