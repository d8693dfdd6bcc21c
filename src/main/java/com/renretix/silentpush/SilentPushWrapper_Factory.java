/*
 * Supplies SilentPushWrapper instances. create returns one shared, stateless factory, while get
 * and newSilentPushWrapper each build a new wrapper with its own Gson.
 */
package com.renretix.silentpush;

import dagger.internal.Factory;

public final class SilentPushWrapper_Factory implements Factory<SilentPushWrapper> {
    /**
     * The factory holds no providers or state, so a single instance serves every caller of create.
     */
    private static final SilentPushWrapper_Factory INSTANCE = new SilentPushWrapper_Factory();

    public static SilentPushWrapper_Factory create() {
        return INSTANCE;
    }

    public static SilentPushWrapper newSilentPushWrapper() {
        return new SilentPushWrapper();
    }

    @Override // javax.inject.Provider
    public SilentPushWrapper get() {
        return new SilentPushWrapper();
    }
}
