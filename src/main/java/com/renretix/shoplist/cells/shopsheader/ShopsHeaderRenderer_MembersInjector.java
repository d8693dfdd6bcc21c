/*
 * Sets the verticalTextManager field on an existing ShopsHeaderRenderer. injectMembers() takes a
 * value from the stored provider and routes it through the static injectVerticalTextManager(),
 * which ShopsHeaderRenderer_Factory.get() also calls directly right after construction.
 */
package com.renretix.shoplist.cells.shopsheader;

import com.renretix.repository.verticaltext.VerticalTextManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopsHeaderRenderer_MembersInjector implements MembersInjector<ShopsHeaderRenderer> {

  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  public ShopsHeaderRenderer_MembersInjector(
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    this.verticalTextManagerProvider = verticalTextManagerProvider;
  }

  public static MembersInjector<ShopsHeaderRenderer> create(
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    return new ShopsHeaderRenderer_MembersInjector(verticalTextManagerProvider);}

  /**
   * Writes the field directly, so it works without an injector instance; a later call replaces the
   * earlier value.
   */
  public static void injectVerticalTextManager(ShopsHeaderRenderer instance,
      VerticalTextManager verticalTextManager) {
    instance.verticalTextManager = verticalTextManager;
  }

  @Override
  public void injectMembers(ShopsHeaderRenderer instance) {
    injectVerticalTextManager(instance, verticalTextManagerProvider.get());}
}
