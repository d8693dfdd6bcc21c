/*
 * Dagger member injector that fills this activity's injected fields from four providers.
 * injectMembers first sets the three fields inherited from BaseActivity through
 * BaseActivity_MembersInjector, then sets currentState directly. Each call takes a fresh get()
 * from every provider, so whether instances are shared depends on how those providers are scoped.
 */
package com.renretix.auth;

import com.renretix.activities.BaseActivity_MembersInjector;
import com.renretix.handlers.fabric.CrashLogHelper;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.base.BaseContextWrapper;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserResetPasswordActivity_MembersInjector implements MembersInjector<UserResetPasswordActivity> {

    private final Provider<BaseContextWrapper> contextWrapperProvider;
    private final Provider<CrashLogHelper> crashLogHelperProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<CurrentState> currentStateProvider;

    public UserResetPasswordActivity_MembersInjector(Provider<BaseContextWrapper> contextWrapperProvider,
            Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<CurrentState> currentStateProvider) {
        this.contextWrapperProvider = contextWrapperProvider;
        this.crashLogHelperProvider = crashLogHelperProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.currentStateProvider = currentStateProvider;
    }

    public static MembersInjector<UserResetPasswordActivity> create(Provider<BaseContextWrapper> contextWrapperProvider,
            Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<CurrentState> currentStateProvider) {
        // Static factory that is equivalent to calling the constructor with the providers in the
        // same order.
        return new UserResetPasswordActivity_MembersInjector(contextWrapperProvider, crashLogHelperProvider, imageLoaderProvider, currentStateProvider);
    }

    @Override
    public void injectMembers(UserResetPasswordActivity instance) {

        // The base-class fields are injected before this class's own field.
        BaseActivity_MembersInjector.injectContextWrapper(instance, contextWrapperProvider.get());
        BaseActivity_MembersInjector.injectCrashLogHelper(instance, crashLogHelperProvider.get());
        BaseActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        injectCurrentState(instance, currentStateProvider.get());
    }

    /**
     * Assigns the field directly, which works because currentState is package-private and this
     * class is in the same package.
     */
    public static void injectCurrentState(UserResetPasswordActivity instance, CurrentState currentState) {
        instance.currentState = currentState;
    }
}
