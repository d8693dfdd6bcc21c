package com.renretix.orderstatusnew.detail.fragments;

import com.google.android.gms.maps.model.Marker;

/** Told by the tracking map wrapper as it places the markers and builds their animations. */
public interface MapCreationInterface {

    void createAnimationRestaurant();

    void createAnimationRider();

    void onMarkLoaded();

    void setMarkerHome(Marker marker);

    void setMarkerRestaurant(Marker marker);

    void setMarkerRider(Marker marker);
}
