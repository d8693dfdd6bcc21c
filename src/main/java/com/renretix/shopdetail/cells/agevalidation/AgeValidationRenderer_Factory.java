/*
 * Supplies AgeValidationRenderer to Dagger through one shared factory: create always returns that
 * instance, while get and the static helper each construct a new renderer with no dependencies.
 */
package com.renretix.shopdetail.cells.agevalidation;

import dagger.internal.Factory;

public final class AgeValidationRenderer_Factory implements Factory<AgeValidationRenderer> {
  private static final AgeValidationRenderer_Factory INSTANCE = new AgeValidationRenderer_Factory();

  public static AgeValidationRenderer_Factory create() {
    return INSTANCE;
  }

  public static AgeValidationRenderer newAgeValidationRenderer() {
    return new AgeValidationRenderer();
  }

  @Override
  public AgeValidationRenderer get() {
    return new AgeValidationRenderer();
  }
}
