/*
 * Animates a map marker along a path. setData copies the points; initialize places the marker at
 * the first point and, when there are two or more points, posts the first frame. Each frame
 * interpolates between the ends of the current leg and reposts itself until the leg is done, then
 * moves to the next leg. The handler, marker and leg fields are shared by initialize and run, so
 * both must run on the thread that created the object.
 */
package com.renretix.activities.orderstatus.tracking;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves one marker with the given icon along a list of points, one leg after the other; each
 * frame is a run(). With no points nothing is drawn, with one point the marker is only placed.
 */
public class AnimatorMarker implements Runnable {
    /**
     * Duration of one leg in milliseconds, whatever the leg's length.
     */
    private static final int ANIMATION_TIME = 4500;
    private static final int FRAME_DELAY = 16;
    /**
     * Two points make one leg. The value serves both as the threshold for animating and in the
     * last-leg test.
     */
    private static final int MIN_POINT = 2;

    private final GoogleMap map;
    private final BitmapDescriptor icon;
    private final LinearInterpolator interpolator = new LinearInterpolator();
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs
     * this object.
     */
    private final Handler handler = new Handler();
    /**
     * A private copy of the path; setData replaces its contents.
     */
    private final List<LatLng> points = new ArrayList<>();
    private Marker marker;
    private LatLng beginLatLng;
    private LatLng endLatLng;
    private int currentIndex;
    private long start;

    public AnimatorMarker(GoogleMap map, BitmapDescriptor icon) {
        this.map = map;
        this.icon = icon;
    }

    public void setData(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public void initialize() {
        // Drops any pending frame, so that initializing again never leaves two loops running.
        handler.removeCallbacks(this);
        if (points.isEmpty()) {
            return;
        }
        // The marker must exist before the first frame, because run only moves it.
        setMarkerAt(points.get(0));
        if (points.size() >= MIN_POINT) {
            currentIndex = 0;
            beginLatLng = points.get(currentIndex);
            endLatLng = points.get(currentIndex + 1);
            start = SystemClock.uptimeMillis();
            handler.post(this);
        }
    }

    @Override
    public void run() {
        long elapsed = SystemClock.uptimeMillis() - start;
        // Fraction of the leg done, clamped to 1. For example, 2250 ms elapsed gives 0.5, which
        // places the marker at the leg's midpoint.
        double t = Math.min(1, interpolator.getInterpolation((float) elapsed / ANIMATION_TIME));
        double lat = t * endLatLng.latitude + (1 - t) * beginLatLng.latitude;
        double lng = t * endLatLng.longitude + (1 - t) * beginLatLng.longitude;
        marker.setPosition(new LatLng(lat, lng));
        if (t < 1) {
            handler.postDelayed(this, FRAME_DELAY);
        } else if (currentIndex < points.size() - MIN_POINT) {
            currentIndex++;
            beginLatLng = points.get(currentIndex);
            endLatLng = points.get(currentIndex + 1);
            start = SystemClock.uptimeMillis();
            handler.postDelayed(this, FRAME_DELAY);
        } else {
            handler.removeCallbacks(this);
        }
    }

    /**
     * Replaces the previously drawn marker with one at the given position.
     */
    private void setMarkerAt(LatLng position) {
        // Removes the old marker so that only one stays on the map.
        if (marker != null) {
            marker.remove();
        }
        marker = map.addMarker(new MarkerOptions().position(position).icon(icon));
    }
}
