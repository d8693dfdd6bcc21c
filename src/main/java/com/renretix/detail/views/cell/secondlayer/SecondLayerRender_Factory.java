/*
 * Lets Dagger obtain SecondLayerRender objects: create() returns a single shared factory, and both
 * get() and newSecondLayerRender() construct a new instance on every call.
 */
package com.renretix.detail.views.cell.secondlayer;

import dagger.internal.Factory;

public final class SecondLayerRender_Factory implements Factory<SecondLayerRender> {
  private static final SecondLayerRender_Factory INSTANCE = new SecondLayerRender_Factory();

  public static SecondLayerRender_Factory create() {
    return INSTANCE;
  }

  public static SecondLayerRender newSecondLayerRender() {
    return new SecondLayerRender();
  }

  @Override
  public SecondLayerRender get() {
    return new SecondLayerRender();
  }
}
