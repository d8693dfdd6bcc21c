package com.renretix.listadapters.orderstatus.detail.viewholders;

/**
 * Receives clicks on the logistic map link of an order state row.
 */
public interface ListenerClickLogistic {

    void clickLogisticTextView();
}
