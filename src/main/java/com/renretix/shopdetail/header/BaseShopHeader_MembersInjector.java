/*
 * Assigns a BaseShopHeader's layoutInflaterHelper field from a Dagger Provider. injectMembers asks
 * the provider for a value on each call and passes it to the static setter.
 * ShelvesShopHeader_MembersInjector calls that same setter, so subclasses share the field
 * assignment.
 */
package com.renretix.shopdetail.header;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseShopHeader_MembersInjector implements MembersInjector<BaseShopHeader> {
  private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;

  public BaseShopHeader_MembersInjector(Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
    this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
  }

  public static MembersInjector<BaseShopHeader> create(
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
    return new BaseShopHeader_MembersInjector(layoutInflaterHelperProvider);
  }

  /**
   * The field is written directly, so it must be non-private and non-final. The setter is static
   * so it can be reused for any BaseShopHeader subtype.
   */
  public static void injectLayoutInflaterHelper(BaseShopHeader instance,
      LayoutInflaterHelper layoutInflaterHelper) {
    instance.layoutInflaterHelper = layoutInflaterHelper;
  }

  @Override
  public void injectMembers(BaseShopHeader instance) {
    injectLayoutInflaterHelper(instance, layoutInflaterHelperProvider.get());
  }
}
