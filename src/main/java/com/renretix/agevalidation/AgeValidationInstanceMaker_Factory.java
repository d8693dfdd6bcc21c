/*
 * Builds AgeValidationInstanceMaker objects from a birthday-state and a binary-state dependency.
 * get() pulls one of each from its providers on every call and passes them on; create() wraps the
 * providers, and the static builder constructs directly when both instances are already in hand.
 */
package com.renretix.agevalidation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgeValidationInstanceMaker_Factory implements Factory<AgeValidationInstanceMaker> {
  private final Provider<AgeValidationStateBirthday> birthdayProvider;

  private final Provider<AgeValidationStateBinary> binaryProvider;

  public AgeValidationInstanceMaker_Factory(Provider<AgeValidationStateBirthday> birthdayProvider,
      Provider<AgeValidationStateBinary> binaryProvider) {
    this.birthdayProvider = birthdayProvider;
    this.binaryProvider = binaryProvider;
  }

  @Override
  public AgeValidationInstanceMaker get() {
    // Arguments keep the constructor's order: birthday first, then binary.
    return newAgeValidationInstanceMaker(birthdayProvider.get(), binaryProvider.get());
  }

  public static AgeValidationInstanceMaker_Factory create(
      Provider<AgeValidationStateBirthday> birthdayProvider,
      Provider<AgeValidationStateBinary> binaryProvider) {
    return new AgeValidationInstanceMaker_Factory(birthdayProvider, binaryProvider);
  }

  public static AgeValidationInstanceMaker newAgeValidationInstanceMaker(
      AgeValidationStateBirthday birthday, AgeValidationStateBinary binary) {
    return new AgeValidationInstanceMaker(birthday, binary);
  }
}
