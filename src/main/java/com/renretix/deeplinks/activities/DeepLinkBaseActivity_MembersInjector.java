/*
 * Fills DeepLinkBaseActivity's session, navigation and deep-link fields from three Dagger
 * providers. injectMembers calls get on each provider in that fixed order and writes each value
 * straight into its field. The static inject methods let a caller set one field at a time.
 */
package com.renretix.deeplinks.activities;

import com.renretix.baseui.deprecated.navigation.NavigationCommandI;
import com.renretix.models.models.Session;
import com.renretix.models.models.deeplinks.DeepLink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkBaseActivity_MembersInjector implements MembersInjector<DeepLinkBaseActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<NavigationCommandI> navigationUtilsProvider;

  private final Provider<DeepLink> deeplinkProvider;

  public DeepLinkBaseActivity_MembersInjector(Provider<Session> sessionProvider,
      Provider<NavigationCommandI> navigationUtilsProvider,
      Provider<DeepLink> deeplinkProvider) {
    this.sessionProvider = sessionProvider;
    this.navigationUtilsProvider = navigationUtilsProvider;
    this.deeplinkProvider = deeplinkProvider;
  }

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public static MembersInjector<DeepLinkBaseActivity> create(Provider<Session> sessionProvider,
      Provider<NavigationCommandI> navigationUtilsProvider,
      Provider<DeepLink> deeplinkProvider) {
    return new DeepLinkBaseActivity_MembersInjector(sessionProvider, navigationUtilsProvider, deeplinkProvider);
  }

  @Override
  public void injectMembers(DeepLinkBaseActivity instance) {
    injectSession(instance, sessionProvider.get());
    injectNavigationUtils(instance, navigationUtilsProvider.get());
    injectDeeplink(instance, deeplinkProvider.get());
  }

  /**
   * Assigns the field directly, which requires session to be accessible from this package.
   */
  public static void injectSession(DeepLinkBaseActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectNavigationUtils(DeepLinkBaseActivity instance,
      NavigationCommandI navigationUtils) {
    instance.navigationUtils = navigationUtils;
  }

  public static void injectDeeplink(DeepLinkBaseActivity instance, DeepLink deeplink) {
    instance.deeplink = deeplink;
  }
}
