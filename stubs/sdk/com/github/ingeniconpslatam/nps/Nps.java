// Stand-in for the Ingenico NPS Latam tokenizer SDK (com.github.ingeniconpslatam.nps, not served by
// the registry): the client the app asks for card tokens. Without the SDK no token is made: every
// request answers onError.
package com.github.ingeniconpslatam.nps;

public class Nps {
    public static final String PRODUCTION = "production";
    public static final String STAGING = "staging";

    public interface ResponseHandler {
        void onSuccess(PaymentMethodToken paymentMethodToken);

        void onError(Exception error);
    }

    public Nps(String environment, String token, String merchantId) {
    }

    /** Without the SDK there is no fingerprint. */
    public static String getDeviceFingerprint(android.content.Context context) {
        return null;
    }

    public void createPaymentMethodToken(Card card, Object billingDetails, ResponseHandler handler) {
        handler.onError(new UnsupportedOperationException("Ingenico NPS SDK not available"));
    }

    public void recachePaymentMethodToken(PaymentMethod paymentMethod, Object billingDetails, ResponseHandler handler) {
        handler.onError(new UnsupportedOperationException("Ingenico NPS SDK not available"));
    }
}
