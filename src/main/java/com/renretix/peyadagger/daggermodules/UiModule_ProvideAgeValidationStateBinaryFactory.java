/*
 * Supplies the AgeValidationStateBinary by reading a Session and a CurrentState from their
 * providers and passing them to UiModule.createAgeValidationStateBinary. The constructor and
 * create store the module and both providers. get resolves the session first, then the current
 * state, and the static proxy turns a null result into NullPointerException. The factory itself
 * holds no instance, so every get call goes through the module method again.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.agevalidation.AgeValidationStateBinary;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiModule_ProvideAgeValidationStateBinaryFactory implements Factory<AgeValidationStateBinary> {
  private final UiModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<CurrentState> currentStateProvider;

  public UiModule_ProvideAgeValidationStateBinaryFactory(UiModule module,
      Provider<Session> sessionProvider, Provider<CurrentState> currentStateProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.currentStateProvider = currentStateProvider;
  }

  public static UiModule_ProvideAgeValidationStateBinaryFactory create(UiModule module,
      Provider<Session> sessionProvider, Provider<CurrentState> currentStateProvider) {
    return new UiModule_ProvideAgeValidationStateBinaryFactory(module, sessionProvider, currentStateProvider);
  }

  /**
   * Static, so a caller holding resolved arguments can build the state without the providers.
   */
  public static AgeValidationStateBinary proxyProvideAgeValidationStateBinary(UiModule instance,
      Session session, CurrentState currentState) {
    return Preconditions.checkNotNull(instance.createAgeValidationStateBinary(session, currentState), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AgeValidationStateBinary get() {
    return proxyProvideAgeValidationStateBinary(module, sessionProvider.get(), currentStateProvider.get());
  }
}
