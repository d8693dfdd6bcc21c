package com.renretix.activities.orderstatus.tracking;

/**
 * What the tracking screen's fragment tells the activity that hosts it.
 */
public interface OrderStatusTrackingActivityCallback {
    void setOnBackPress();
}
