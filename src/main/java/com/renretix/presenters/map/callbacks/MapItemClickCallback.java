package com.renretix.presenters.map.callbacks;

import com.renretix.models.models.location.Street;

/**
 * Told when a street of the map's street list is tapped.
 */
public interface MapItemClickCallback {

    void onStreetClick(Street street);
}
