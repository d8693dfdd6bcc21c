/*
 * Fills the dependency fields of an EmailAuthActivity under Dagger's MembersInjector contract. The
 * injector keeps eight providers from construction. Each injectMembers call asks every provider
 * for one value, in a fixed order. The first three values go through
 * BaseActivity_MembersInjector's static helpers for the inherited fields. The other five go
 * through this class's static inject methods, which assign the activity's own fields directly and
 * can also be called on their own to set a single field.
 */
package com.renretix.auth;

import com.renretix.activities.BaseActivity_MembersInjector;
import com.renretix.configuration.ConfigMigration;
import com.renretix.handlers.fabric.CrashLogHelper;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.managers.usersession.UserSessionManager;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.base.BaseContextWrapper;
import com.renretix.presenters.search.model.SearchState;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailAuthActivity_MembersInjector implements MembersInjector<EmailAuthActivity> {
  /**
   * Providers are held rather than values, so each injection receives whatever the provider
   * returns at that moment instead of one value fixed at construction.
   */
  private final Provider<BaseContextWrapper> contextWrapperProvider;

  private final Provider<CrashLogHelper> crashLogHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ConfigMigration> configMigrationProvider;

  private final Provider<SearchState> searchStateProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<ReportHandlerInterface> reportHandlerProvider;

  /**
   * Stores the eight providers in parameter order without checking them, so a null provider only
   * fails later, when injectMembers calls get on it.
   */
  public EmailAuthActivity_MembersInjector(Provider<BaseContextWrapper> contextWrapperProvider,
      Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ConfigMigration> configMigrationProvider,
      Provider<SearchState> searchStateProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<ReportHandlerInterface> reportHandlerProvider) {
    this.contextWrapperProvider = contextWrapperProvider;
    this.crashLogHelperProvider = crashLogHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.configMigrationProvider = configMigrationProvider;
    this.searchStateProvider = searchStateProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.currentStateProvider = currentStateProvider;
    this.reportHandlerProvider = reportHandlerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers; the parameter order matches the constructor's.
   */
  public static MembersInjector<EmailAuthActivity> create(
      Provider<BaseContextWrapper> contextWrapperProvider,
      Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ConfigMigration> configMigrationProvider,
      Provider<SearchState> searchStateProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<ReportHandlerInterface> reportHandlerProvider) {
    return new EmailAuthActivity_MembersInjector(contextWrapperProvider, crashLogHelperProvider, imageLoaderProvider, configMigrationProvider, searchStateProvider, userSessionManagerProvider, currentStateProvider, reportHandlerProvider);
  }

  @Override
  public void injectMembers(EmailAuthActivity instance) {
    // Inherited BaseActivity fields are filled first, then the activity's own five. Each get
    // happens just before its assignment, so if one provider throws, the fields before it are
    // already set and those after it stay unset.
    BaseActivity_MembersInjector.injectContextWrapper(instance, contextWrapperProvider.get());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, crashLogHelperProvider.get());
    BaseActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectConfigMigration(instance, configMigrationProvider.get());
    injectSearchState(instance, searchStateProvider.get());
    injectUserSessionManager(instance, userSessionManagerProvider.get());
    injectCurrentState(instance, currentStateProvider.get());
    injectReportHandler(instance, reportHandlerProvider.get());
  }

  /**
   * Plain field write with no null check; calling it again overwrites the previous value, and the
   * four methods below behave the same way.
   */
  public static void injectConfigMigration(EmailAuthActivity instance,
      ConfigMigration configMigration) {
    instance.configMigration = configMigration;
  }

  public static void injectSearchState(EmailAuthActivity instance, SearchState searchState) {
    instance.searchState = searchState;
  }

  public static void injectUserSessionManager(EmailAuthActivity instance,
      UserSessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }

  public static void injectCurrentState(EmailAuthActivity instance, CurrentState currentState) {
    instance.currentState = currentState;
  }

  public static void injectReportHandler(EmailAuthActivity instance,
      ReportHandlerInterface reportHandler) {
    instance.reportHandler = reportHandler;
  }
}
