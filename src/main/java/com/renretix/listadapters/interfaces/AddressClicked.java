package com.renretix.listadapters.interfaces;

import com.renretix.models.models.location.Address;

/**
 * Told when a saved address of the list is tapped, with its position.
 */
public interface AddressClicked {

    void addressClick(Address address, int position);
}
