/*
 * Fills the three @Inject fields of the settings activity from dagger Providers. The constructor
 * stores one Provider per field. injectMembers calls get() on each one and assigns the result
 * through the static inject methods, in the order config, session, view model. The fields are
 * package-private, so these same-package assignments compile. The fields must be filled before
 * onCreate reads the session or the view model.
 */
package com.renretix.activities;

import com.renretix.configuration.ConfigMigration;
import com.renretix.models.models.Session;
import com.renretix.usersettings.UserSettingsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingsActivity_MembersInjector implements MembersInjector<UserSettingsActivity> {
  private final Provider<ConfigMigration> configMigrationProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<UserSettingsViewModel> userSettingsViewModelProvider;

  public UserSettingsActivity_MembersInjector(Provider<ConfigMigration> configMigrationProvider,
      Provider<Session> sessionProvider, Provider<UserSettingsViewModel> userSettingsViewModelProvider) {
    this.configMigrationProvider = configMigrationProvider;
    this.sessionProvider = sessionProvider;
    this.userSettingsViewModelProvider = userSettingsViewModelProvider;
  }

  public static MembersInjector<UserSettingsActivity> create(
      Provider<ConfigMigration> configMigrationProvider, Provider<Session> sessionProvider,
      Provider<UserSettingsViewModel> userSettingsViewModelProvider) {
    return new UserSettingsActivity_MembersInjector(configMigrationProvider, sessionProvider, userSettingsViewModelProvider);
  }

  @Override
  public void injectMembers(UserSettingsActivity instance) {
    // Each call reads every provider again, so a second injection can replace the fields when a
    // provider is unscoped.
    injectConfigMigration(instance, configMigrationProvider.get());
    injectSession(instance, sessionProvider.get());
    injectUserSettingsViewModel(instance, userSettingsViewModelProvider.get());
  }

  /**
   * Static so a single field can be set without building the injector.
   */
  public static void injectConfigMigration(UserSettingsActivity instance,
      ConfigMigration configMigration) {
    instance.configMigration = configMigration;
  }

  public static void injectSession(UserSettingsActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectUserSettingsViewModel(UserSettingsActivity instance,
      UserSettingsViewModel userSettingsViewModel) {
    instance.userSettingsViewModel = userSettingsViewModel;
  }
}
