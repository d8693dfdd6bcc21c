/*
 * Sends address-screen actions to tracking: header-location closings go to the shop list
 * dispatcher, and address selections go to the address-submission GTM handler singleton. One
 * headerLocationOptionClicked overload describes a chosen saved address, and the other sends the
 * fixed label "(not set)" for every other action.
 */
package com.renretix.presenters.useraddresses;

import com.renretix.gtmtracking.shoplist.ShopListDispatcher;
import com.renretix.handlers.gtmtracking.gtmconstants.HeaderLocationActions;
import com.renretix.handlers.gtmtracking.location.AddressSubmissionGTMHandler;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;

public class TrackingUserAddressesWrapper {

    private ShopListDispatcher shopListDispatcher;

    public TrackingUserAddressesWrapper(ShopListDispatcher shopListDispatcher) {
        this.shopListDispatcher = shopListDispatcher;
    }

    public void headerLocationOptionClicked(final Session mSession, final Address address) {
        // The label joins the address's string form, its city name and the selected country's name
        // with single spaces, so the session must have a selected country here.
        shopListDispatcher.headerLocationClosed(HeaderLocationActions.MY_ADDRESSES,
            address + " " + address.getCityName() + " " + mSession.getSelectedCountry().getName());
    }

    public void trackAddressSelected(final Session mSession, final Address address, int position) {
        // The position is the tapped list index. The origin is always reported as
        // "header_location".
        AddressSubmissionGTMHandler.getInstance().addressSelected(mSession, address, null, false, position, "header_location");
    }

    public void headerLocationOptionClicked(final HeaderLocationActions mannerByHeaderLocationOption) {
        shopListDispatcher.headerLocationClosed(mannerByHeaderLocationOption, "(not set)");
    }
}
