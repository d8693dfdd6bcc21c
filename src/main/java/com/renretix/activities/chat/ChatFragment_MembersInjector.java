/*
 * Fills ChatFragment's injected fields. It keeps one provider for the ChatPresenter and one for
 * the ReportHandlerInterface. injectMembers asks each provider for an instance and writes it
 * straight into the fragment's package-visible fields.
 */
package com.renretix.activities.chat;

import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.presenters.chat.ChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenter> presenterProvider;

  private final Provider<ReportHandlerInterface> reportHandlerInterfaceProvider;

  public ChatFragment_MembersInjector(
      Provider<ChatPresenter> presenterProvider,
      Provider<ReportHandlerInterface> reportHandlerInterfaceProvider) {
    this.presenterProvider = presenterProvider;
    this.reportHandlerInterfaceProvider = reportHandlerInterfaceProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<ChatPresenter> presenterProvider,
      Provider<ReportHandlerInterface> reportHandlerInterfaceProvider) {
    return new ChatFragment_MembersInjector(presenterProvider, reportHandlerInterfaceProvider);
  }

  /**
   * Each call fetches values from both providers again; whether they are new objects depends on
   * the providers' bindings.
   */
  @Override
  public void injectMembers(ChatFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectReportHandlerInterface(instance, reportHandlerInterfaceProvider.get());
  }

  /**
   * Static setters let the field writes happen without an injector instance.
   */
  public static void injectPresenter(ChatFragment instance, ChatPresenter presenter) {
    instance.chatPresenter = presenter;
  }

  public static void injectReportHandlerInterface(ChatFragment instance,
      ReportHandlerInterface reportHandlerInterface) {
    instance.reportHandler = reportHandlerInterface;
  }
}
