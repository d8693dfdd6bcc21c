package com.renretix.activities.orderstatus.receipt;

/**
 * What OrderStatusReceiptFragment tells the activity that hosts it.
 */
public interface OrderStatusReceiptActivityCallback {
    void setOnBackPress();
}
