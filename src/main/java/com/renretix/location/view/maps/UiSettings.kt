/*
 * Exposes the SDK map's toolbar, compass and zoom control switches as commons UiSettings
 * properties.
 */
package com.renretix.location.view.maps

import com.renretix.location.utils.Wrapper

/**
 * Reads and writes the map's own settings; nothing is kept here.
 */
class UiSettings(
    original: com.google.android.gms.maps.UiSettings
) : Wrapper<com.google.android.gms.maps.UiSettings>(original), com.renretix.commons.location.maps.UiSettings {
    /**
     * Each setter changes the SDK settings object in place, so the change applies to the map these
     * settings came from.
     */
    override var isMapToolbarEnabled: Boolean
        get() = original.isMapToolbarEnabled
        set(value) { original.isMapToolbarEnabled = value }
    override var isCompassEnabled: Boolean
        get() = original.isCompassEnabled
        set(value) { original.isCompassEnabled = value }
    override var isZoomControlsEnabled: Boolean
        get() = original.isZoomControlsEnabled
        set(value) { original.isZoomControlsEnabled = value }
}
