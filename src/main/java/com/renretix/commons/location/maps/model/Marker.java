/*
 * Read and write access to a placed marker: its position, title and snippet text, icon, alpha,
 * rotation, icon and info-window anchors, dragging, flat mode and visibility.
 */
package com.renretix.commons.location.maps.model;

/**
 * A marker added to the map with PeyaMap.addMarker.
 */
public interface Marker {
    String getId();

    LatLng getPosition();

    void setPosition(LatLng latLng);

    String getTitle();

    void setTitle(String title);

    String getSnippet();

    void setSnippet(String snippet);

    void setIcon(BitmapDescriptor icon);

    float getAlpha();

    void setAlpha(float alpha);

    float getRotation();

    void setRotation(float rotation);

    void setAnchor(float anchorU, float anchorV);

    void setInfoWindowAnchor(float anchorU, float anchorV);

    boolean isDraggable();

    void setDraggable(boolean draggable);

    boolean isFlat();

    void setFlat(boolean flat);

    boolean isVisible();

    void setVisible(boolean visible);

    /**
     * Pairs with showInfoWindow and hideInfoWindow to query the info window's state.
     */
    boolean isInfoWindowShown();

    void showInfoWindow();

    void hideInfoWindow();

    void remove();
}
