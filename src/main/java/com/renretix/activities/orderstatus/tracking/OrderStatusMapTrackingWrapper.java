/*
 * Places home, restaurant and rider markers on a Google map for a tracked order, fits the camera
 * around them, and animates the rider along reported route segments. setData must run first,
 * because initMarkers and every marker helper use the map and the MapCreationInterface listener it
 * stores. initMarkers picks which markers to draw from the coordinates present in the tracking
 * response. The listener then sets each marker's icon and asks for an AnimatorMarker through
 * createAnimatorMarker. animateMarkers feeds rider positions to that animator and records the
 * final one for getLastLocationGoogle.
 */
package com.renretix.activities.orderstatus.tracking;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renretix.models.tracking.OrderStatusTracking;
import com.renretix.orderstatusnew.detail.fragments.MapCreationInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderStatusMapTrackingWrapper {
    /**
     * Padding in pixels kept between the shown points and the map edges when initMarkers fits the
     * camera to the bounds.
     */
    private static int paddingMapZoom = 200;
    private AnimatorMarker animatorMarker;
    private LatLng lastLocationGoogle;
    private MapCreationInterface listener;
    private GoogleMap mMap;
    private Marker mkrHome;
    private Marker mkrRestaurant;
    private Marker mkrRider;

    @Inject
    public OrderStatusMapTrackingWrapper() {
    }

    /**
     * True only when the delivery address, restaurant and driver location are all non-null; any
     * null among them gives false.
     */
    private boolean checkPointsMap(OrderStatusTracking trackingOrder) {
        return (trackingOrder.getAddressCoordinates() == null || trackingOrder.getRestaurantCoordinates() == null || trackingOrder.getDriverLocation() == null) ? false : true;
    }

    /**
     * True when the address and restaurant are present but the driver location is still null.
     * initMarkers uses this to draw home and restaurant without a rider.
     */
    private boolean checkPointsMapWhenOrderIsNotPickUp(OrderStatusTracking trackingOrder) {
        return trackingOrder.getAddressCoordinates() != null && trackingOrder.getRestaurantCoordinates() != null && trackingOrder.getDriverLocation() == null;
    }

    /**
     * Draws home and rider markers, with the driver location as the second point. Callers must
     * already have checked that the address and driver coordinates are non-null.
     */
    private LatLngBounds.Builder createBuilderOrderPickUp(OrderStatusTracking trackingOrder) {
        return setLocationOnOrderReceive(getLatLng(trackingOrder.getAddressCoordinates().getLat(), trackingOrder.getAddressCoordinates().getLng()), getLatLng(trackingOrder.getDriverLocation().getLat(), trackingOrder.getDriverLocation().getLng()), true);
    }

    private LatLngBounds.Builder createBuilderOrderReceive(OrderStatusTracking trackingOrder) {
        return setLocationOnOrderReceive(getLatLng(trackingOrder.getAddressCoordinates().getLat(), trackingOrder.getAddressCoordinates().getLng()), getLatLng(trackingOrder.getRestaurantCoordinates().getLat(), trackingOrder.getRestaurantCoordinates().getLng()), false);
    }

    private LatLng getLatLng(double lat, double lng) {
        return new LatLng(lat, lng);
    }

    /**
     * Measure specs built from 0 use UNSPECIFIED mode, so the view takes its own wanted size.
     * After layout, an inflated view that is not attached to any screen can be drawn into a bitmap
     * for use as a marker icon.
     */
    public static Bitmap getLayoutBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache(true);
        // The bitmap is built from the drawing cache while caching is still on; caching is
        // switched off only on the next line.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    private MarkerOptions getMarkerOption(LatLng latLng) {
        return new MarkerOptions().position(latLng);
    }

    /**
     * Adds all three markers, then hands each one to the listener, which sets its icon.
     * createAnimationRider runs last, so the animator is built from the rider view.
     */
    private void setDataMarkers(LatLng latLngHome, LatLng latLngRider, LatLng latLngRestaurant) {
        this.mkrHome = this.mMap.addMarker(getMarkerOption(latLngHome));
        this.mkrRestaurant = this.mMap.addMarker(getMarkerOption(latLngRestaurant));
        this.mkrRider = this.mMap.addMarker(getMarkerOption(latLngRider));
        this.listener.setMarkerHome(this.mkrHome);
        this.listener.setMarkerRestaurant(this.mkrRestaurant);
        this.listener.setMarkerRider(this.mkrRider);
        this.listener.createAnimationRider();
    }

    /**
     * isPickUpOrder decides whether the second point becomes a rider marker (true) or a restaurant
     * marker (false). It also decides which view the listener builds the animator from. The home
     * marker is added in both cases.
     */
    private void setDataMarkersOnOrderReceive(LatLng latLngHome, LatLng latLngSecond, boolean isPickUpOrder) {
        this.mkrHome = this.mMap.addMarker(getMarkerOption(latLngHome));
        if (!isPickUpOrder) {
            this.mkrRestaurant = this.mMap.addMarker(getMarkerOption(latLngSecond));
            this.listener.setMarkerRestaurant(this.mkrRestaurant);
            this.listener.createAnimationRestaurant();
        } else {
            this.mkrRider = this.mMap.addMarker(getMarkerOption(latLngSecond));
            this.listener.setMarkerRider(this.mkrRider);
            this.listener.createAnimationRider();
        }
        this.listener.setMarkerHome(this.mkrHome);
    }

    private LatLngBounds.Builder setLocationDefault(OrderStatusTracking trackingOrder) {
        LatLngBounds.Builder builderBounds = new LatLngBounds.Builder();
        // onMarkLoaded runs before any marker is added, so the listener can put the user avatar
        // into the home view before setMarkerHome renders that view into an icon.
        this.listener.onMarkLoaded();
        LatLng latLngHome = getLatLng(trackingOrder.getAddressCoordinates().getLat(), trackingOrder.getAddressCoordinates().getLng());
        LatLng latLngRestaurant = getLatLng(trackingOrder.getRestaurantCoordinates().getLat(), trackingOrder.getRestaurantCoordinates().getLng());
        LatLng latLngRider = getLatLng(trackingOrder.getDriverLocation().getLat(), trackingOrder.getDriverLocation().getLng());
        setDataMarkers(latLngHome, latLngRider, latLngRestaurant);
        builderBounds.include(latLngHome);
        builderBounds.include(latLngRestaurant);
        builderBounds.include(latLngRider);
        return builderBounds;
    }

    /**
     * Expects codPoint as "lat,lng". For example, "10.5,-66.9" splits into "10.5" and "-66.9",
     * giving bounds around the single point (10.5, -66.9). Text without a comma throws
     * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException. No marker
     * is added on this path.
     */
    private LatLngBounds.Builder setLocationDefaultInfo(String codPoint) {
        String[] infoGPS = codPoint.split(",");
        LatLng latLng = new LatLng(Double.parseDouble(infoGPS[0]), Double.parseDouble(infoGPS[1]));
        LatLngBounds.Builder builderBounds = new LatLngBounds.Builder();
        builderBounds.include(latLng);
        return builderBounds;
    }

    private LatLngBounds.Builder setLocationOnOrderReceive(LatLng latLngHome, LatLng latLngSecond, boolean isPickUpOrder) {
        LatLngBounds.Builder builderBounds = new LatLngBounds.Builder();
        this.listener.onMarkLoaded();
        setDataMarkersOnOrderReceive(latLngHome, latLngSecond, isPickUpOrder);
        builderBounds.include(latLngHome);
        builderBounds.include(latLngSecond);
        return builderBounds;
    }

    /**
     * Flattens the segments into one path: the first segment's start, then every segment's end.
     * For example, segments A→B and B→C give [A, B, C].
     */
    public void animateMarkers(List<OrderStatusTracking.Points> listPoints) {
        List<LatLng> driverPositions = new ArrayList<>();
        for (int i = 0; i < listPoints.size(); i++) {
            OrderStatusTracking.Points points = listPoints.get(i);
            LatLng startLocation = new LatLng(points.getStartLocation().getLat(), points.getStartLocation().getLng());
            LatLng endLocation = new LatLng(points.getEndLocation().getLat(), points.getEndLocation().getLng());
            if (i == 0) {
                driverPositions.add(startLocation);
            }
            driverPositions.add(endLocation);
        }
        // With at least one segment, the static rider marker is removed so that only the animated
        // rider shows; this needs mkrRider to have been placed by initMarkers. An empty list
        // leaves the marker and lastLocationGoogle unchanged but still passes an empty path to the
        // animator.
        if (listPoints.size() > 0) {
            this.mkrRider.remove();
        }
        // animatorMarker is created only by createAnimatorMarker, so the listener must have
        // triggered that during marker setup before this line runs.
        this.animatorMarker.setData(driverPositions);
        this.animatorMarker.initialize();
        if (listPoints.size() > 0) {
            OrderStatusTracking.Points lastPoint = listPoints.get(listPoints.size() - 1);
            // Kept for getLastLocationGoogle, whose value the fragment sends back to the presenter
            // when tracking is reloaded.
            this.lastLocationGoogle = new LatLng(lastPoint.getEndLocation().getLat(), lastPoint.getEndLocation().getLng());
        }
    }

    public void createAnimatorMarker(View view) {
        this.animatorMarker = new AnimatorMarker(this.mMap, getBitmapDescriptor(view));
    }

    public BitmapDescriptor getBitmapDescriptor(View view) {
        return BitmapDescriptorFactory.fromBitmap(getLayoutBitmap(view));
    }

    public LatLng getLastLocationGoogle() {
        return this.lastLocationGoogle;
    }

    /**
     * When all three points are present and isPickUpOrder is false, setLocationDefault draws all
     * three markers. When isPickUpOrder is true: address and restaurant without a driver draw home
     * and restaurant; all three points draw home and rider; anything else falls back to
     * currentPoint. When isPickUpOrder is false and any point is missing, only currentPoint is
     * framed and no markers are drawn.
     */
    public void initMarkers(OrderStatusTracking orderStatusTrackingResponse, String currentPoint, boolean isPickUpOrder) {
        LatLngBounds.Builder builderBounds;
        if (!checkPointsMap(orderStatusTrackingResponse) || isPickUpOrder) {
            builderBounds = isPickUpOrder ? checkPointsMapWhenOrderIsNotPickUp(orderStatusTrackingResponse) ? createBuilderOrderReceive(orderStatusTrackingResponse) : checkPointsMap(orderStatusTrackingResponse) ? createBuilderOrderPickUp(orderStatusTrackingResponse) : setLocationDefaultInfo(currentPoint) : setLocationDefaultInfo(currentPoint);
        } else {
            builderBounds = setLocationDefault(orderStatusTrackingResponse);
        }
        // Every branch adds at least one point to the builder before build() is called here.
        this.mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builderBounds.build(), paddingMapZoom));
    }

    public void setData(GoogleMap googleMap, MapCreationInterface mapCreationInterface) {
        this.mMap = googleMap;
        this.listener = mapCreationInterface;
    }
}
