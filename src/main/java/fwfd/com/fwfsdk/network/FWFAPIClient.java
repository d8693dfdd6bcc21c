package fwfd.com.fwfsdk.network;

import fwfd.com.fwfsdk.model.db.FWFConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FWFAPIClient {
    private static FWFAPIService service;
    private static String serviceBaseUrl;

    private FWFAPIClient() {
    }

    /**
     * Built on first use from FWFConfig, and again when the configured base URL changes. Throws
     * when the SDK has not been configured.
     */
    public static synchronized FWFAPIService getFWFAPIClient() {
        FWFConfig config = FWFConfig.getInstance();
        if (service == null || !config.getBaseUrl().equals(serviceBaseUrl)) {
            long timeout = (long) (config.getConnectionTimeout() * 1000);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(config.getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(FWFAPIService.class);
            serviceBaseUrl = config.getBaseUrl();
        }
        return service;
    }
}
