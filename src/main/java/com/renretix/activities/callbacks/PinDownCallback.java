package com.renretix.activities.callbacks;

/**
 * Told when the user lets go of the map, so the pin lands at the camera's centre.
 */
public interface PinDownCallback {

    void onPinDown();
}
