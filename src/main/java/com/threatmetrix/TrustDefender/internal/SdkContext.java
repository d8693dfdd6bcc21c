package com.threatmetrix.TrustDefender.internal;

import android.content.Context;

final class SdkContext {
    private SdkContext() {
    }

    /**
     * The application context the SDK's collectors read from.
     */
    static final class ContextHolder {
        final Context context;

        ContextHolder(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
