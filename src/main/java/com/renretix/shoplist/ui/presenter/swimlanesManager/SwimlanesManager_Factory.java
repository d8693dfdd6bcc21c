/*
 * A Dagger Factory whose shared instance is returned by create; get and newSwimlanesManager each
 * build a new manager with no dependencies.
 */
package com.renretix.shoplist.ui.presenter.swimlanesManager;

import dagger.internal.Factory;

public final class SwimlanesManager_Factory implements Factory<SwimlanesManager> {
  private static final SwimlanesManager_Factory INSTANCE = new SwimlanesManager_Factory();

  @Override
  public SwimlanesManager get() {
    return new SwimlanesManager();
  }

  public static SwimlanesManager_Factory create() {
    return INSTANCE;
  }

  public static SwimlanesManager newSwimlanesManager() {
    return new SwimlanesManager();
  }
}
