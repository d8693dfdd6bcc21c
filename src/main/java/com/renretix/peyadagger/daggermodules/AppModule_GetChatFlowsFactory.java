/*
 * Wraps AppModule.provideChatFlows as a Factory; each get passes through the static proxy, so
 * scoping must come from whatever wraps this factory.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.commons.flows.chat.ChatFlows;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetChatFlowsFactory implements Factory<ChatFlows> {
  private final AppModule module;

  public AppModule_GetChatFlowsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ChatFlows get() {
    return proxyGetChatFlows(module);
  }

  public static AppModule_GetChatFlowsFactory create(AppModule module) {
    return new AppModule_GetChatFlowsFactory(module);
  }

  /**
   * A null ChatFlows from the module throws here instead of reaching the consumer.
   */
  public static ChatFlows proxyGetChatFlows(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideChatFlows(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
