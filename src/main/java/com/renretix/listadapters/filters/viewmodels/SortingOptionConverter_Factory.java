/*
 * Supplies SortingOptionConverter instances: create() returns one shared factory, and get() or
 * newSortingOptionConverter() build a new converter through its no-argument constructor on each
 * call.
 */
package com.renretix.listadapters.filters.viewmodels;

import dagger.internal.Factory;

public final class SortingOptionConverter_Factory implements Factory<SortingOptionConverter> {
  private static final SortingOptionConverter_Factory INSTANCE = new SortingOptionConverter_Factory();

  public static SortingOptionConverter_Factory create() {
    return INSTANCE;
  }

  public static SortingOptionConverter newSortingOptionConverter() {
    return new SortingOptionConverter();
  }

  @Override
  public SortingOptionConverter get() {
    return new SortingOptionConverter();
  }
}
