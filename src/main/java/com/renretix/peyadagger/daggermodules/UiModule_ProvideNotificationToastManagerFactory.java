/*
 * Supplies NotificationToastManger by resolving a VerticalTextManager and passing it to
 * UiModule.createNotificationToastManager, whose body returns the instance registered in Koin's
 * global container. get resolves the provider before each call, and the static proxy rejects a
 * null result.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.managers.NotificationToastManger;
import com.renretix.repository.verticaltext.VerticalTextManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiModule_ProvideNotificationToastManagerFactory implements Factory<NotificationToastManger> {
  private final UiModule module;

  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  public UiModule_ProvideNotificationToastManagerFactory(UiModule module,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    this.module = module;
    this.verticalTextManagerProvider = verticalTextManagerProvider;
  }

  public static UiModule_ProvideNotificationToastManagerFactory create(UiModule module,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    return new UiModule_ProvideNotificationToastManagerFactory(module, verticalTextManagerProvider);
  }

  /**
   * Static, so the module method can be reached with a VerticalTextManager already in hand; a null
   * result throws NullPointerException.
   */
  public static NotificationToastManger proxyProvideNotificationToastManager(UiModule instance,
      VerticalTextManager verticalTextManager) {
    return Preconditions.checkNotNull(instance.createNotificationToastManager(verticalTextManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationToastManger get() {
    // The VerticalTextManager provider is resolved on every call before the module method runs, so
    // obtaining it is part of each get.
    return proxyProvideNotificationToastManager(module, verticalTextManagerProvider.get());
  }
}
