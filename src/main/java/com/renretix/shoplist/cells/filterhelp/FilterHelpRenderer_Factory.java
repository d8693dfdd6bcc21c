/*
 * Dagger factory for FilterHelpRenderer with nothing to hold, so create() returns the one static
 * INSTANCE, and get() and newFilterHelpRenderer() both build a new renderer per call.
 */
package com.renretix.shoplist.cells.filterhelp;

import dagger.internal.Factory;

public final class FilterHelpRenderer_Factory implements Factory<FilterHelpRenderer> {

  private static final FilterHelpRenderer_Factory INSTANCE = new FilterHelpRenderer_Factory();

  public static FilterHelpRenderer_Factory create() {
    return INSTANCE;
  }

  public static FilterHelpRenderer newFilterHelpRenderer() {
    return new FilterHelpRenderer();
  }

  @Override
  public FilterHelpRenderer get() {
    return new FilterHelpRenderer();
  }
}
