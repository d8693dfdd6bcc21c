/*
 * Turns a silent-push id and its JSON payload into a typed object. getSilentPushClass maps the id
 * to one of five payload classes. One Gson instance, created with the wrapper and reused by every
 * call, then parses the payload through the GsonInstrumentation wrapper. Callers receive a plain
 * Object and must check its type themselves.
 */
package com.renretix.silentpush;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Inject;

@Instrumented
public class SilentPushWrapper {
    private Gson mGson = new Gson();

    @Inject
    public SilentPushWrapper() {
    }

    public Object getSilentObject(String id, String dataPayloadJson) {
        try {
            // The class lookup runs inside the try, so a null id, whose switch throws, is caught
            // like a parse failure.
            return GsonInstrumentation.fromJson(mGson, dataPayloadJson, getSilentPushClass(id));
        } catch (Exception e) {
            // Any exception, including malformed JSON, yields a bare Object instead of
            // propagating, so callers see no error, only an instance of none of the payload
            // classes.
            return new Object();
        }
    }

    private Class getSilentPushClass(String id) {
        switch (id) {
            case SilentConstants.SILENT_CHECKOUT_VOUCHER:
                return SilentPushCheckoutVoucher.class;
            case SilentConstants.SILENT_ORDER_STATUS_REFRESH:
                return SilentPushOrderStatusRefresh.class;
            case SilentConstants.SILENT_SUGGESTION_SEARCH:
                return SilentPushSuggestionSearch.class;
            case SilentConstants.SILENT_PROMOTIONS:
                return SilentPushPromotions.class;
            case SilentConstants.SILENT_CONFIRMATION:
                return SilentPushConfirmation.class;
            default:
                // Reached by every id without a case, such as the cross-selling key.
                return null;
        }
    }
}
