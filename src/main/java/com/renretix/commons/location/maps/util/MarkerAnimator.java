package com.renretix.commons.location.maps.util;

import com.renretix.commons.location.maps.model.BitmapDescriptor;
import com.renretix.commons.location.maps.model.LatLng;
import com.renretix.commons.location.maps.model.Marker;
import com.renretix.commons.location.maps.model.MarkerOptions;

import java.util.List;

/**
 * Moves one marker along a list of points, one leg after the other; each frame is a run().
 */
public interface MarkerAnimator extends Runnable {
    void initialize();

    void reset();

    void startAnimation();

    void stopAnimation();

    void stop();

    void animationTime(int duration);

    void setIcon(BitmapDescriptor bitmapDescriptor);

    void setZIndex(float zIndex);

    void setData(List<LatLng> points);

    Marker addMarker(MarkerOptions markerOptions);

    Marker addMarker(LatLng markerPos);

    Marker getCurrentMarker();

    void setupCameraPositionForMovement(LatLng markerPos);
}
