/*
 * Bridge for the courier web form page: only the annotated methods are callable from JavaScript;
 * setFinishFormAction is for native callers.
 */
package com.renretix.courier.businesslogic.handlers.webnavigation

import android.webkit.JavascriptInterface

interface CourierWebFormNavigation {
    companion object {
        const val TAG = "CourierWebFormNavigation"
    }

    @JavascriptInterface
    fun closeCourierWebForm()

    @JavascriptInterface
    fun goToOrderStatus(orderId: Long)

    fun setFinishFormAction(closeCurrentActivity: () -> Unit)
}
