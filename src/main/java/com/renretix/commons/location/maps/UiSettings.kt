/*
 * Properties that turn the map's toolbar, compass and zoom controls on or off.
 */
package com.renretix.commons.location.maps

interface UiSettings {
    var isMapToolbarEnabled: Boolean
    var isCompassEnabled: Boolean
    var isZoomControlsEnabled: Boolean
}
