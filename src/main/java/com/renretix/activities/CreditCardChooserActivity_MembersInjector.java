/*
 * Fills the injected fields of CreditCardChooserActivity from four Providers. The constructor and
 * create only store the providers; nothing is resolved until injectMembers runs. Three values go
 * into BaseActivity fields through BaseActivity_MembersInjector's static helpers, and
 * verticalTextManager is assigned directly. The activity's onCreate calls inject before
 * setHowItWorksViews, which reads verticalTextManager.
 */
package com.renretix.activities;

import com.renretix.handlers.fabric.CrashLogHelper;
import com.renretix.presenters.base.BaseContextWrapper;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardChooserActivity_MembersInjector implements MembersInjector<CreditCardChooserActivity> {
  private final Provider<BaseContextWrapper> contextWrapperProvider;

  private final Provider<CrashLogHelper> crashLogHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  public CreditCardChooserActivity_MembersInjector(Provider<BaseContextWrapper> contextWrapperProvider,
      Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    this.contextWrapperProvider = contextWrapperProvider;
    this.crashLogHelperProvider = crashLogHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.verticalTextManagerProvider = verticalTextManagerProvider;
  }

  public static MembersInjector<CreditCardChooserActivity> create(
      Provider<BaseContextWrapper> contextWrapperProvider,
      Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    return new CreditCardChooserActivity_MembersInjector(contextWrapperProvider, crashLogHelperProvider, imageLoaderProvider, verticalTextManagerProvider);
  }

  @Override
  public void injectMembers(CreditCardChooserActivity instance) {
    // Each provider is asked once per call, in this order, with the inherited fields filled before
    // the activity's own field.
    BaseActivity_MembersInjector.injectContextWrapper(instance, contextWrapperProvider.get());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, crashLogHelperProvider.get());
    BaseActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectVerticalTextManager(instance, verticalTextManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly. It can also be called alone to set just this field,
   * for example in a test.
   */
  public static void injectVerticalTextManager(CreditCardChooserActivity instance,
      VerticalTextManager verticalTextManager) {
    instance.verticalTextManager = verticalTextManager;
  }
}
