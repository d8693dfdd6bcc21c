/*
 * Dagger factory for LoginRegisterWrapper. create stores a Context provider, and get builds a new
 * wrapper from the context that provider returns on each call. newLoginRegisterWrapper builds one
 * from a context passed in directly.
 */
package com.renretix.usertracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRegisterWrapper_Factory implements Factory<LoginRegisterWrapper> {
    private final Provider<Context> contextProvider;

    public LoginRegisterWrapper_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static LoginRegisterWrapper_Factory create(Provider<Context> provider) {
        return new LoginRegisterWrapper_Factory(provider);
    }

    public static LoginRegisterWrapper newLoginRegisterWrapper(Context context) {
        return new LoginRegisterWrapper(context);
    }

    @Override
    public LoginRegisterWrapper get() {
        return new LoginRegisterWrapper(this.contextProvider.get());
    }
}
