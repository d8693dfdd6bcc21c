/*
 * OkHttp interceptor that adds Castle's headers to requests whose URL passes
 * Castle.isUrlWhiteListed, flushes Castle's queued events, and then passes the request on; any
 * other request goes through unchanged.
 */
package io.castle.android;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
class CastleInterceptor implements Interceptor {
    CastleInterceptor() {
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (Castle.isUrlWhiteListed(request.url().toString())) {
            Request.Builder newBuilder = request.newBuilder();
            for (Map.Entry<String, String> entry : Castle.headers(chain.request().url().toString()).entrySet()) {
                // addHeader appends, so a header of the same name already on the request is kept
                // alongside the new one.
                newBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            if (newBuilder instanceof Request.Builder) {
                request = OkHttp3Instrumentation.build(newBuilder);
            } else {
                request = newBuilder.build();
            }
            // The flush happens before the request proceeds down the chain.
            Castle.flush();
        }
        return chain.proceed(request);
    }
}
