/*
 * Dagger factory for DeepLink. A single shared factory instance is handed out by create, while get
 * and newDeepLink each build a fresh DeepLink with default values.
 */
package com.renretix.models.models.deeplinks;

import dagger.internal.Factory;

public final class DeepLink_Factory implements Factory<DeepLink> {
    private static final DeepLink_Factory INSTANCE = new DeepLink_Factory();

    public static DeepLink_Factory create() {
        return INSTANCE;
    }

    public static DeepLink newDeepLink() {
        return new DeepLink();
    }

    @Override
    public DeepLink get() {
        return new DeepLink();
    }
}
