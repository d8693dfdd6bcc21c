/*
 * Sets OnboardingFragment's fontsUtil field from a Provider. injectMembers fetches a FontsUtil on
 * each call and hands it to the static injectFontsUtil, which writes the field directly, so that
 * field has to stay accessible from this package.
 */
package com.renretix.activities.onboarding;

import com.renretix.baseui.utils.ui.FontsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<FontsUtil> fontsUtilProvider;

  public OnboardingFragment_MembersInjector(Provider<FontsUtil> fontsUtilProvider) {
    this.fontsUtilProvider = fontsUtilProvider;
  }

  public static MembersInjector<OnboardingFragment> create(Provider<FontsUtil> fontsUtilProvider) {
    return new OnboardingFragment_MembersInjector(fontsUtilProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    injectFontsUtil(instance, fontsUtilProvider.get());
  }

  public static void injectFontsUtil(OnboardingFragment instance, FontsUtil fontsUtil) {
    instance.fontsUtil = fontsUtil;
  }
}
