/*
 * Supplies the active AgeValidationState by resolving a Session plus both candidate states,
 * birthday and binary, and passing them to UiModule.selectAgeValidationState, which returns one of
 * the two. The constructor and create keep the module and three providers, and the static proxy
 * turns a null result into NullPointerException. No result is cached, so the choice is made again
 * from the session's selected country on every get call.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.agevalidation.AgeValidationState;
import com.renretix.agevalidation.AgeValidationStateBinary;
import com.renretix.agevalidation.AgeValidationStateBirthday;
import com.renretix.models.models.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiModule_ProvideAgeValidationStateFactory implements Factory<AgeValidationState> {
  private final UiModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<AgeValidationStateBirthday> ageValidationStateBirthdayProvider;

  private final Provider<AgeValidationStateBinary> ageValidationStateBinaryProvider;

  public UiModule_ProvideAgeValidationStateFactory(UiModule module,
      Provider<Session> sessionProvider,
      Provider<AgeValidationStateBirthday> ageValidationStateBirthdayProvider,
      Provider<AgeValidationStateBinary> ageValidationStateBinaryProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.ageValidationStateBirthdayProvider = ageValidationStateBirthdayProvider;
    this.ageValidationStateBinaryProvider = ageValidationStateBinaryProvider;
  }

  public static UiModule_ProvideAgeValidationStateFactory create(UiModule module,
      Provider<Session> sessionProvider,
      Provider<AgeValidationStateBirthday> ageValidationStateBirthdayProvider,
      Provider<AgeValidationStateBinary> ageValidationStateBinaryProvider) {
    return new UiModule_ProvideAgeValidationStateFactory(module, sessionProvider, ageValidationStateBirthdayProvider, ageValidationStateBinaryProvider);
  }

  public static AgeValidationState proxyProvideAgeValidationState(UiModule instance,
      Session session, AgeValidationStateBirthday ageValidationStateBirthday,
      AgeValidationStateBinary ageValidationStateBinary) {
    return Preconditions.checkNotNull(instance.selectAgeValidationState(session, ageValidationStateBirthday, ageValidationStateBinary), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AgeValidationState get() {
    // Both candidates are requested before the selection runs, so each is obtained even when the
    // session picks the other. The order is session, birthday, then binary.
    return proxyProvideAgeValidationState(module, sessionProvider.get(), ageValidationStateBirthdayProvider.get(), ageValidationStateBinaryProvider.get());
  }
}
