package com.renretix.commons.location.locationservices;

import android.location.Location;

import java.util.List;

public interface LocationResult {
    /**
     * The newest of the locations, or null when there are none.
     */
    Location getLastLocation();

    List<Location> getLocations();
}
