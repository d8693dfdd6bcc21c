/*
 * Dagger factory that builds a new IndexingUtils on every get from the Context provider stored by
 * create, or from a given Context through newIndexingUtils. Each instance builds its own
 * GoogleApiClient in its constructor.
 */
package com.renretix.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexingUtils_Factory implements Factory<IndexingUtils> {
    private final Provider<Context> contextProvider;

    public IndexingUtils_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static IndexingUtils_Factory create(Provider<Context> provider) {
        return new IndexingUtils_Factory(provider);
    }

    public static IndexingUtils newIndexingUtils(Context context) {
        return new IndexingUtils(context);
    }

    @Override
    public IndexingUtils get() {
        return new IndexingUtils(this.contextProvider.get());
    }
}
