package com.threatmetrix.TrustDefender;

import android.content.Context;

/**
 * The settings the SDK is started with: the application context, the organisation id the
 * profiles belong to, and whether its requests go through OkHttp.
 */
public class Config {
    private Context context;
    private String orgId;
    private boolean useOkHttp;

    public Config setContext(Context context) {
        this.context = context;
        return this;
    }

    public Config setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public Config setUseOKHTTP(boolean useOkHttp) {
        this.useOkHttp = useOkHttp;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getOrgId() {
        return orgId;
    }

    public boolean isUseOKHTTP() {
        return useOkHttp;
    }
}
