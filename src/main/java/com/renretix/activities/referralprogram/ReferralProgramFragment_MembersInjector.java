/*
 * Fills the presenter and share-social adapter fields of a ReferralProgramFragment. Each value
 * comes from its Provider on every injectMembers call and is written through a static setter that
 * can also be called alone.
 */
package com.renretix.activities.referralprogram;

import com.renretix.listadapters.referralprogram.ShareSocialAdapter;
import com.renretix.presenters.referralprogram.ReferralProgramPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralProgramFragment_MembersInjector implements MembersInjector<ReferralProgramFragment> {
    private final Provider<ReferralProgramPresenter> presenterProvider;
    private final Provider<ShareSocialAdapter> shareSocialAdapterProvider;

    public ReferralProgramFragment_MembersInjector(Provider<ReferralProgramPresenter> provider, Provider<ShareSocialAdapter> provider2) {
        this.presenterProvider = provider;
        this.shareSocialAdapterProvider = provider2;
    }

    public static MembersInjector<ReferralProgramFragment> create(Provider<ReferralProgramPresenter> provider, Provider<ShareSocialAdapter> provider2) {
        return new ReferralProgramFragment_MembersInjector(provider, provider2);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ReferralProgramFragment referralProgramFragment) {
        // The presenter is set before the adapter; a provider that throws leaves the fields after
        // it unset.
        injectPresenter(referralProgramFragment, this.presenterProvider.get());
        injectShareSocialAdapter(referralProgramFragment, this.shareSocialAdapterProvider.get());
    }

    public static void injectPresenter(ReferralProgramFragment referralProgramFragment, ReferralProgramPresenter referralProgramPresenter) {
        referralProgramFragment.presenter = referralProgramPresenter;
    }

    public static void injectShareSocialAdapter(ReferralProgramFragment referralProgramFragment, ShareSocialAdapter shareSocialAdapter) {
        referralProgramFragment.shareSocialAdapter = shareSocialAdapter;
    }
}
