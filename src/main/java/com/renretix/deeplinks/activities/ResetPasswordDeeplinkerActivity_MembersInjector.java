/*
 * Fills the dependencies of a ResetPasswordDeeplinkerActivity for Dagger. Session, navigation
 * utilities and deep link go through the base activity's injector helpers, and the config
 * migration field the activity declares itself is set here. Providers are kept from construction
 * and queried on each injectMembers call, so every injection asks them for their current values.
 */
package com.renretix.deeplinks.activities;

import com.renretix.baseui.deprecated.navigation.NavigationCommandI;
import com.renretix.configuration.ConfigMigration;
import com.renretix.models.models.Session;
import com.renretix.models.models.deeplinks.DeepLink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordDeeplinkerActivity_MembersInjector implements MembersInjector<ResetPasswordDeeplinkerActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<NavigationCommandI> navigationUtilsProvider;

  private final Provider<DeepLink> deeplinkProvider;

  private final Provider<ConfigMigration> configMigrationProvider;

  public ResetPasswordDeeplinkerActivity_MembersInjector(Provider<Session> sessionProvider,
      Provider<NavigationCommandI> navigationUtilsProvider, Provider<DeepLink> deeplinkProvider,
      Provider<ConfigMigration> configMigrationProvider) {
    this.sessionProvider = sessionProvider;
    this.navigationUtilsProvider = navigationUtilsProvider;
    this.deeplinkProvider = deeplinkProvider;
    this.configMigrationProvider = configMigrationProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ResetPasswordDeeplinkerActivity> create(
      Provider<Session> sessionProvider, Provider<NavigationCommandI> navigationUtilsProvider,
      Provider<DeepLink> deeplinkProvider, Provider<ConfigMigration> configMigrationProvider) {
    return new ResetPasswordDeeplinkerActivity_MembersInjector(sessionProvider, navigationUtilsProvider, deeplinkProvider, configMigrationProvider);
  }

  @Override
  public void injectMembers(ResetPasswordDeeplinkerActivity instance) {
    // Base-class fields are set first, then the subclass field; each value is written straight
    // onto the instance, so those fields must be reachable from this package.
    DeepLinkBaseActivity_MembersInjector.injectSession(instance, sessionProvider.get());
    DeepLinkBaseActivity_MembersInjector.injectNavigationUtils(instance, navigationUtilsProvider.get());
    DeepLinkBaseActivity_MembersInjector.injectDeeplink(instance, deeplinkProvider.get());
    injectConfigMigration(instance, configMigrationProvider.get());
  }

  /**
   * Writes the field directly, bypassing any provider; injectMembers calls it with the value from
   * configMigrationProvider.
   */
  public static void injectConfigMigration(ResetPasswordDeeplinkerActivity instance,
      ConfigMigration configMigration) {
    instance.configMigration = configMigration;
  }
}
