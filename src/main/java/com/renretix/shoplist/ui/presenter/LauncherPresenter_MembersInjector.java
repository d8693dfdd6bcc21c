/*
 * Dagger members injector for LauncherPresenter whose only job is setting the fwfExecutor field
 * inherited from BaseHomeViewPresenter.
 */
package com.renretix.shoplist.ui.presenter;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

// CHECKSTYLE - Generated file
@SuppressWarnings("squid:S1192")
public final class LauncherPresenter_MembersInjector implements MembersInjector<LauncherPresenter> {
  private final Provider<FwfExecutor> fwfExecutorProvider;

  public LauncherPresenter_MembersInjector(Provider<FwfExecutor> fwfExecutorProvider) {
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  public static MembersInjector<LauncherPresenter> create(
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new LauncherPresenter_MembersInjector(fwfExecutorProvider);
  }

  @Override
  public void injectMembers(LauncherPresenter instance) {
    // Delegates to the base class injector, since LauncherPresenter declares no injected fields of
    // its own; the provider is called on every injection.
    BaseHomeViewPresenter_MembersInjector.injectFwfExecutor(instance, fwfExecutorProvider.get());
  }
}
