/*
 * Network interceptor that, only in the demo build flavor, reads each response body in full,
 * stores it with the request URL and current time through EventLogRepository, and returns a
 * rebuilt response carrying the same content; other flavors forward the request unchanged. The
 * repository is first taken from Koin in the constructor, and every demo-flavor call runs the
 * application's UI-component injection on this interceptor before the body is read.
 */
package com.renretix.services.core.connection;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.renretix.activities.RenreTix;
import com.renretix.models.log.EventLogRepository;
import com.renretix.models.models.db.EventData;
import com.renretix.utils.BuildConfigUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.koin.java.KoinJavaComponent;

@Instrumented
public class ServiceLogInterceptor implements Interceptor {

    private Context context;

    protected EventLogRepository repository;

    public ServiceLogInterceptor(Context context) {
        repository = KoinJavaComponent.get(EventLogRepository.class);
        this.context = context;
    }

    /**
     * The application context must be a RenreTix, or this cast throws ClassCastException.
     */
    private void initRepo(Context context) {
        ((RenreTix) context.getApplicationContext()).getDaggerWrapper().getUiComponent().inject(this);
    }

    private Response processDemoRequest(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // Loads the whole body into one String and consumes the original stream; that same String
        // later feeds the replacement body.
        String responseString = originalResponse.body().string();

        saveData(chain.request().url().toString(), responseString);

        // The consumed body is replaced with a fresh copy of the same content
        Response.Builder httpclient;
        httpclient = (!((Object) originalResponse instanceof Response.Builder)) ? originalResponse.newBuilder() :
            OkHttp3Instrumentation.newBuilder((Response.Builder) (Object) originalResponse);

        // Keeps the original content type, so callers parse the rebuilt body as they would the
        // original.
        ResponseBody body = ResponseBody.create(originalResponse.body().contentType(), responseString);
        httpclient = (!(httpclient instanceof Response.Builder)) ? httpclient.body(body) :
            OkHttp3Instrumentation.body(httpclient, body);
        originalResponse = httpclient.build();

        return originalResponse;
    }

    private void saveData(String url, String responseString) {
        // The timestamp is taken after the body has been read, not when the request was sent.
        final Date currentDate = Calendar.getInstance().getTime();
        EventData eventData = EventData.Companion.createServiceInstance(url, currentDate, responseString);
        repository.saveLog(eventData);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;

        // Non-demo builds skip injection and logging entirely, so their responses pass through
        // untouched.
        if (BuildConfigUtils.isDemoFlavor()) {
            initRepo(context);
            response = processDemoRequest(chain);
        } else {
            response = chain.proceed(chain.request());
        }

        return response;
    }
}
