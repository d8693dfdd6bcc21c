/*
 * Adapts a Google Maps CameraUpdate to the shared CameraUpdate interface by wrapping it.
 */
package com.renretix.location.view.maps

import com.renretix.location.utils.Wrapper

class CameraUpdate(
    cameraUpdate: com.google.android.gms.maps.CameraUpdate
) : Wrapper<com.google.android.gms.maps.CameraUpdate>(cameraUpdate), com.renretix.commons.location.maps.CameraUpdate
