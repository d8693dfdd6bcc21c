/*
 * Fills the one OnboardingAdapter field of an OnboardingLauncherFragment. The provider given to
 * create or the constructor is kept, and each injectMembers call takes one adapter from it with
 * get() and writes it through injectOnboardingAdapter. That setter can also be called directly to
 * replace the field.
 */
package com.renretix.shoplist.ui.fragment;

import com.renretix.shoplist.ui.adapter.OnboardingAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingLauncherFragment_MembersInjector implements MembersInjector<OnboardingLauncherFragment> {
    private final Provider<OnboardingAdapter> onboardingAdapterProvider;

    public OnboardingLauncherFragment_MembersInjector(Provider<OnboardingAdapter> onboardingAdapterProvider) {
        this.onboardingAdapterProvider = onboardingAdapterProvider;
    }

    public static MembersInjector<OnboardingLauncherFragment> create(Provider<OnboardingAdapter> onboardingAdapterProvider) {
        return new OnboardingLauncherFragment_MembersInjector(onboardingAdapterProvider);
    }

    @Override
    public void injectMembers(OnboardingLauncherFragment instance) {
        // Calls get() once per injection, so injecting twice assigns whatever the provider returns
        // the second time.
        injectOnboardingAdapter(instance, this.onboardingAdapterProvider.get());
    }

    public static void injectOnboardingAdapter(OnboardingLauncherFragment instance, OnboardingAdapter onboardingAdapter) {
        instance.onboardingAdapter = onboardingAdapter;
    }
}
