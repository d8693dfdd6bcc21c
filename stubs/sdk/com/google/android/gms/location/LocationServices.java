// Stand-in for the entry point of play-services-location (served, but its fused provider needs Google Play
// services on a device): the fused location client reads the device's own LocationManager instead, so
// a host without Google Play services (Robolectric) gets the locations its location providers report.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new DeviceFusedLocationProviderClient(context.getApplicationContext());
    }
}
