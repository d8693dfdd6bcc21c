/*
 * Extends the menu item click callback with a view-all event carrying an id and name.
 */
package com.renretix.shopdetail;

public interface ShelveMenuItemClickedListener extends MenuItemClickedListener {

    void onMenuViewAllClicked(Long id, String name);
}
