/*
 * Supplies a MenuState by calling UiModule.createMenuState, which constructs a new MenuState each
 * time get runs.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.presenters.menu.MenuState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideMenuStateFactory implements Factory<MenuState> {
  private final UiModule module;

  public UiModule_ProvideMenuStateFactory(UiModule module) {
    this.module = module;
  }

  public static UiModule_ProvideMenuStateFactory create(UiModule module) {
    return new UiModule_ProvideMenuStateFactory(module);
  }

  /**
   * A null return raises NullPointerException with the given message rather than reaching the
   * caller.
   */
  public static MenuState proxyProvideMenuState(UiModule instance) {
    return Preconditions.checkNotNull(instance.createMenuState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MenuState get() {
    return proxyProvideMenuState(module);
  }
}
