/*
 * Supplies the AgeValidationStateBirthday by reading a Session and a CurrentState from their
 * providers and handing them to UiModule.createAgeValidationStateBirthday. The constructor and
 * create only store the module and providers. get resolves the session first, then the current
 * state, and the static proxy raises NullPointerException on a null result. No instance is kept by
 * this factory, so each get call goes through the module method again.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.agevalidation.AgeValidationStateBirthday;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiModule_ProvideAgeValidationStateBirthdayFactory implements Factory<AgeValidationStateBirthday> {
  private final UiModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<CurrentState> currentStateProvider;

  public UiModule_ProvideAgeValidationStateBirthdayFactory(UiModule module,
      Provider<Session> sessionProvider, Provider<CurrentState> currentStateProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.currentStateProvider = currentStateProvider;
  }

  public static UiModule_ProvideAgeValidationStateBirthdayFactory create(UiModule module,
      Provider<Session> sessionProvider, Provider<CurrentState> currentStateProvider) {
    return new UiModule_ProvideAgeValidationStateBirthdayFactory(module, sessionProvider, currentStateProvider);
  }

  /**
   * Static, so it can be invoked with arguments already resolved, skipping the stored providers.
   */
  public static AgeValidationStateBirthday proxyProvideAgeValidationStateBirthday(UiModule instance,
      Session session, CurrentState currentState) {
    return Preconditions.checkNotNull(instance.createAgeValidationStateBirthday(session, currentState), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AgeValidationStateBirthday get() {
    return proxyProvideAgeValidationStateBirthday(module, sessionProvider.get(), currentStateProvider.get());
  }
}
