/*
 * Factory for GroceriesShopsContainerRender, whose constructor takes nothing, so create() returns
 * one static INSTANCE; get() and newGroceriesShopsContainerRender() each return a newly
 * constructed object, with no caching in between.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.container;

import dagger.internal.Factory;

public final class GroceriesShopsContainerRender_Factory implements Factory<GroceriesShopsContainerRender> {

  private static final GroceriesShopsContainerRender_Factory INSTANCE = new GroceriesShopsContainerRender_Factory();

  public static GroceriesShopsContainerRender_Factory create() {
    return INSTANCE;
  }

  public static GroceriesShopsContainerRender newGroceriesShopsContainerRender() {
    return new GroceriesShopsContainerRender();
  }

  @Override
  public GroceriesShopsContainerRender get() {
    return new GroceriesShopsContainerRender();
  }
}
