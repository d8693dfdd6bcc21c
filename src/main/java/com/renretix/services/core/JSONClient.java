package com.renretix.services.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.GsonBuilder;
import com.renretix.models.results.WSResult;
import com.renretix.servicecore.koin.NetworkModule;

import org.koin.java.KoinJavaComponent;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.koin.core.qualifier.QualifierKt.named;

/**
 * Legacy service task: runs one Retrofit call of the subclass off the main thread and reports it to
 * its ServiceTaskCallback. A 403 asks the caller to renew the token (onRefreshToken).
 */
public abstract class JSONClient<C extends WSResult> extends AsyncTask<Object, Void, C> {

    public enum DialogType {
        NORMAL, NONE
    }

    private static final int FORBIDDEN = 403;

    protected Activity context;
    protected DialogType dialogType = DialogType.NONE;
    protected ProgressDialog dialog;
    protected Retrofit retrofit;
    protected Call<C> serviceCall;
    protected Class<C> resultClass;
    /**
     * When set, the Gson that reads the answer is built with this version (@Since/@Until).
     */
    protected Double gsonBuilderVersion;

    private ServiceTaskCallback<C> callback;
    private boolean tokenExpired;

    public JSONClient(Activity context, Class<C> resultClass) {
        this.context = context;
        this.resultClass = resultClass;
    }

    public JSONClient(Activity context, DialogType dialogType, Class<C> resultClass) {
        this(context, resultClass);
        this.dialogType = dialogType;
    }

    protected abstract String getServiceName();

    protected abstract String getServiceUrl();

    /**
     * Receives the parameters given to execute, before the call is built.
     */
    protected abstract void onPreExecute(Object[] params);

    /**
     * Sets serviceCall from retrofit.
     */
    protected abstract void setServiceCall();

    /**
     * A Retrofit on the app's shared HTTP client, so the legacy calls carry the same headers.
     */
    public static Retrofit getRetrofit(Context context, String url) {
        return getRetrofit(context, url, new GsonBuilder());
    }

    private static Retrofit getRetrofit(Context context, String url, GsonBuilder gson) {
        OkHttpClient.Builder client = KoinJavaComponent.get(OkHttpClient.Builder.class, named(NetworkModule.NAMED_OKHTTP));
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client.build())
                .build();
    }

    public void setCallback(ServiceTaskCallback<C> callback) {
        this.callback = callback;
    }

    /**
     * Runs the call synchronously; an unsuccessful answer gives null.
     */
    protected C callService(Object... params) throws Exception {
        onPreExecute(params);
        GsonBuilder gson = new GsonBuilder();
        if (gsonBuilderVersion != null) {
            gson.setVersion(gsonBuilderVersion);
        }
        retrofit = getRetrofit(context, getServiceUrl(), gson);
        setServiceCall();
        Response<C> response = serviceCall.execute();
        tokenExpired = response.code() == FORBIDDEN;
        return response.isSuccessful() ? response.body() : null;
    }

    public void cancelDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onPostExecute(C result) {
        cancelDialog();
        if (callback == null) {
            return;
        }
        if (tokenExpired) {
            callback.onRefreshToken();
        } else if (result != null) {
            callback.onSuccess(result);
        } else {
            callback.onFail();
        }
    }
}
