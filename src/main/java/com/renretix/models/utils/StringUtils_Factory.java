/*
 * Supplies StringUtils for Dagger injection; the one shared factory that create() returns builds a
 * new StringUtils on each get(), as does newStringUtils().
 */
package com.renretix.models.utils;

import dagger.internal.Factory;

public final class StringUtils_Factory implements Factory<StringUtils> {
  private static final StringUtils_Factory INSTANCE = new StringUtils_Factory();

  @Override
  public StringUtils get() {
    return new StringUtils();
  }

  public static StringUtils_Factory create() {
    return INSTANCE;
  }

  public static StringUtils newStringUtils() {
    return new StringUtils();
  }
}
