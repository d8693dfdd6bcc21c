/*
 * Provides CollapseCategoryRender objects to Dagger; the factory itself is one stateless shared
 * instance from create(), whereas get() and newCollapseCategoryRender() return a newly constructed
 * render each time.
 */
package com.renretix.detail.views.cell.secondlayer.collapse;

import dagger.internal.Factory;

public final class CollapseCategoryRender_Factory implements Factory<CollapseCategoryRender> {
  private static final CollapseCategoryRender_Factory INSTANCE = new CollapseCategoryRender_Factory();

  public static CollapseCategoryRender_Factory create() {
    return INSTANCE;
  }

  public static CollapseCategoryRender newCollapseCategoryRender() {
    return new CollapseCategoryRender();
  }

  @Override
  public CollapseCategoryRender get() {
    return new CollapseCategoryRender();
  }
}
