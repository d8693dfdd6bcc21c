/*
 * A Dagger-style factory that creates CrashLogHelper from four providers: Context, Session,
 * CurrentState and ReportHandlerInterface. create stores the providers, get pulls one value from
 * each provider and builds a new helper, and newCrashLogHelper is the plain constructor call that
 * get delegates to.
 */
package com.renretix.handlers.fabric;

import android.content.Context;

import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashLogHelper_Factory implements Factory<CrashLogHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<ReportHandlerInterface> reportHandlerProvider;

  public CrashLogHelper_Factory(Provider<Context> contextProvider,
      Provider<Session> sessionProvider, Provider<CurrentState> currentStateProvider,
      Provider<ReportHandlerInterface> reportHandlerProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.currentStateProvider = currentStateProvider;
    this.reportHandlerProvider = reportHandlerProvider;
  }

  /**
   * Queries every provider on each call and builds a new CrashLogHelper each time; nothing is
   * cached here.
   */
  @Override
  public CrashLogHelper get() {
    return newCrashLogHelper(contextProvider.get(), sessionProvider.get(), currentStateProvider.get(), reportHandlerProvider.get());
  }

  public static CrashLogHelper_Factory create(Provider<Context> contextProvider,
      Provider<Session> sessionProvider, Provider<CurrentState> currentStateProvider,
      Provider<ReportHandlerInterface> reportHandlerProvider) {
    return new CrashLogHelper_Factory(contextProvider, sessionProvider, currentStateProvider, reportHandlerProvider);
  }

  /**
   * Static entry point that builds the helper directly from already-resolved values, without
   * needing providers.
   */
  public static CrashLogHelper newCrashLogHelper(Context context, Session session,
      CurrentState currentState, ReportHandlerInterface reportHandlerInterface) {
    return new CrashLogHelper(context, session, currentState, reportHandlerInterface);
  }
}
