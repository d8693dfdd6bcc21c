/*
 * Supplies ChatContextWrapper instances to Dagger, each built from an AppProperties and a
 * ServiceProperties. get() asks both providers for values on every call and constructs a new
 * wrapper each time.
 */
package com.renretix.presenters.chat;

import com.renretix.commons.properties.AppProperties;
import com.renretix.servicecore.internal.core.ServiceProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatContextWrapper_Factory implements Factory<ChatContextWrapper> {
  private final Provider<AppProperties> appPropertiesProvider;

  private final Provider<ServiceProperties> servicePropertiesProvider;

  public ChatContextWrapper_Factory(Provider<AppProperties> appPropertiesProvider,
      Provider<ServiceProperties> servicePropertiesProvider) {
    this.appPropertiesProvider = appPropertiesProvider;
    this.servicePropertiesProvider = servicePropertiesProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static ChatContextWrapper_Factory create(
      Provider<AppProperties> appPropertiesProvider,
      Provider<ServiceProperties> servicePropertiesProvider) {
    return new ChatContextWrapper_Factory(appPropertiesProvider, servicePropertiesProvider);
  }

  /**
   * Builds a wrapper straight from values the caller has already resolved, without going through
   * any provider.
   */
  public static ChatContextWrapper newChatContextWrapper(AppProperties appProperties,
      ServiceProperties serviceProperties) {
    return new ChatContextWrapper(appProperties, serviceProperties);
  }

  @Override
  public ChatContextWrapper get() {
    return new ChatContextWrapper(appPropertiesProvider.get(), servicePropertiesProvider.get());
  }
}
