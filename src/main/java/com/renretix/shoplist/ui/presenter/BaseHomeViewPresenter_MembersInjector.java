/*
 * Dagger members injector that sets the fwfExecutor field of a BaseHomeViewPresenter, taking a
 * value from its provider on each injectMembers call.
 */
package com.renretix.shoplist.ui.presenter;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

// CHECKSTYLE - Generated file
@SuppressWarnings("squid:S1192")
public final class BaseHomeViewPresenter_MembersInjector implements MembersInjector<BaseHomeViewPresenter> {
  private final Provider<FwfExecutor> fwfExecutorProvider;

  public BaseHomeViewPresenter_MembersInjector(Provider<FwfExecutor> fwfExecutorProvider) {
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  public static MembersInjector<BaseHomeViewPresenter> create(
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new BaseHomeViewPresenter_MembersInjector(fwfExecutorProvider);
  }

  @Override
  public void injectMembers(BaseHomeViewPresenter instance) {
    injectFwfExecutor(instance, fwfExecutorProvider.get());
  }

  public static void injectFwfExecutor(BaseHomeViewPresenter instance, FwfExecutor fwfExecutor) {
    // Static so that subclass factories and injectors, such as those for LauncherPresenter, can
    // set the inherited field; this works because the field is package-private and declared in
    // this package.
    instance.fwfExecutor = fwfExecutor;
  }
}
