/*
 * Click callback carrying no data, so the receiver relies on its own state.
 */
package com.renretix.listadapters.callbacks;

public interface SortingOptionCallback {
    void onSortingOptionClicked();
}
