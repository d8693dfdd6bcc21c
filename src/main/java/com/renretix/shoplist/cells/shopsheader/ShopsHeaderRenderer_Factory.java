/*
 * Creates ShopsHeaderRenderer objects whose VerticalTextManager dependency arrives by field
 * injection rather than through the constructor. Building a complete renderer therefore takes two
 * steps: construct it with no arguments, then set the field.
 */
package com.renretix.shoplist.cells.shopsheader;

import com.renretix.repository.verticaltext.VerticalTextManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopsHeaderRenderer_Factory implements Factory<ShopsHeaderRenderer> {

  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  public ShopsHeaderRenderer_Factory(Provider<VerticalTextManager> verticalTextManagerProvider) {
    this.verticalTextManagerProvider = verticalTextManagerProvider;
  }

  public static ShopsHeaderRenderer_Factory create(
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    return new ShopsHeaderRenderer_Factory(verticalTextManagerProvider);}

  /**
   * Returns a bare renderer; its verticalTextManager field is set only if the caller injects it
   * afterwards.
   */
  public static ShopsHeaderRenderer newShopsHeaderRenderer() {
    return new ShopsHeaderRenderer();}

  @Override
  public ShopsHeaderRenderer get() {
    ShopsHeaderRenderer instance = new ShopsHeaderRenderer();
    ShopsHeaderRenderer_MembersInjector.injectVerticalTextManager(instance, verticalTextManagerProvider.get());
    return instance;}
}
