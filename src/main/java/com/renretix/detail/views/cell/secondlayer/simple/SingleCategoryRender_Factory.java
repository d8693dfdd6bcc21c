/*
 * Builds SingleCategoryRender objects for Dagger: create() always yields the same stateless
 * factory, and get() or newSingleCategoryRender() creates a separate instance per call.
 */
package com.renretix.detail.views.cell.secondlayer.simple;

import dagger.internal.Factory;

public final class SingleCategoryRender_Factory implements Factory<SingleCategoryRender> {
  private static final SingleCategoryRender_Factory INSTANCE = new SingleCategoryRender_Factory();

  public static SingleCategoryRender_Factory create() {
    return INSTANCE;
  }

  public static SingleCategoryRender newSingleCategoryRender() {
    return new SingleCategoryRender();
  }

  @Override
  public SingleCategoryRender get() {
    return new SingleCategoryRender();
  }
}
