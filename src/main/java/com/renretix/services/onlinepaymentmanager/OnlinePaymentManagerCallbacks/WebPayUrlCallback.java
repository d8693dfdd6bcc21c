/*
 * Callbacks for the payment-URL flow: WebpayData on success, a URL to resume the flow, or an
 * error.
 */
package com.renretix.services.onlinepaymentmanager.OnlinePaymentManagerCallbacks;

import com.renretix.models.models.payment.WebpayData;

public interface WebPayUrlCallback extends OnlinePaymentTokenManagerCallback {
    void onWebPayUrlSuccess(WebpayData data);

    void onResumeWebPayFlow(String url);

    void onWebPayUrlError();
}
