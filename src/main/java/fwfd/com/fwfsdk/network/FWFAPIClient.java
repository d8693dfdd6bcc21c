package fwfd.com.fwfsdk.network;

import android.os.Handler;
import android.os.Looper;

import com.renretix.servicecore.koin.NetworkModule;

import fwfd.com.fwfsdk.model.db.FWFConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FWFAPIClient {
    private static FWFAPIService service;
    private static String serviceBaseUrl;

    private FWFAPIClient() {
    }

    /**
     * Built on first use from FWFConfig, and again when the base URL changes. Throws when the SDK
     * has not been configured. When the app's backend is set (NetworkModule.BACKEND_PROPERTY),
     * requests go to its scheme, host and port, keeping the configured path.
     */
    public static synchronized FWFAPIService getFWFAPIClient() {
        FWFConfig config = FWFConfig.getInstance();
        String baseUrl = NetworkModule.atBackend(HttpUrl.get(config.getBaseUrl())).toString();
        if (service == null || !baseUrl.equals(serviceBaseUrl)) {
            long timeout = (long) (config.getConnectionTimeout() * 1000);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    // Callbacks on the main thread, as Retrofit gives them on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(FWFAPIService.class);
            serviceBaseUrl = baseUrl;
        }
        return service;
    }
}
