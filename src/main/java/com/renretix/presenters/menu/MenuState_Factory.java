/*
 * Dagger Factory for MenuState, which has no dependencies. create always returns one shared
 * factory, while each get still builds a new MenuState.
 */
package com.renretix.presenters.menu;

import dagger.internal.Factory;

public final class MenuState_Factory implements Factory<MenuState> {
  @Override
  public MenuState get() {
    return newMenuState();
  }

  public static MenuState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuState newMenuState() {
    return new MenuState();
  }

  /**
   * The holder class defers creating the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final MenuState_Factory INSTANCE = new MenuState_Factory();
  }
}
