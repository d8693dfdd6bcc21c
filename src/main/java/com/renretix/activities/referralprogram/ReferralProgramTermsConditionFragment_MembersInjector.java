/*
 * Injects the TermsAndConditionAdapter into the fragment. The provider handed to create or to the
 * constructor is asked once per injectMembers call. The result is written straight into the
 * fragment's package-private field, which this class can reach from the same package.
 */
package com.renretix.activities.referralprogram;

import com.renretix.listadapters.referralprogram.TermsAndConditionAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralProgramTermsConditionFragment_MembersInjector implements MembersInjector<ReferralProgramTermsConditionFragment> {
    private final Provider<TermsAndConditionAdapter> termsAndConditionAdapterProvider;

    public ReferralProgramTermsConditionFragment_MembersInjector(Provider<TermsAndConditionAdapter> provider) {
        this.termsAndConditionAdapterProvider = provider;
    }

    public static MembersInjector<ReferralProgramTermsConditionFragment> create(Provider<TermsAndConditionAdapter> provider) {
        return new ReferralProgramTermsConditionFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ReferralProgramTermsConditionFragment instance) {
        // Each call asks the provider again, so whether two fragments share one adapter depends on
        // how that provider is scoped.
        injectTermsAndConditionAdapter(instance, this.termsAndConditionAdapterProvider.get());
    }

    public static void injectTermsAndConditionAdapter(ReferralProgramTermsConditionFragment instance, TermsAndConditionAdapter termsAndConditionAdapter) {
        instance.termsAndConditionAdapter = termsAndConditionAdapter;
    }
}
