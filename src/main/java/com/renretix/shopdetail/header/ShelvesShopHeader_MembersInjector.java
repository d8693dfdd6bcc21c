/*
 * Injects a ShelvesShopHeader by handing off to BaseShopHeader_MembersInjector's static setter.
 * That works because the field it sets, layoutInflaterHelper, lives on BaseShopHeader.
 */
package com.renretix.shopdetail.header;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelvesShopHeader_MembersInjector implements MembersInjector<ShelvesShopHeader> {
  private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;

  public ShelvesShopHeader_MembersInjector(Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
    this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
  }

  public static MembersInjector<ShelvesShopHeader> create(
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
    return new ShelvesShopHeader_MembersInjector(layoutInflaterHelperProvider);
  }

  @Override
  public void injectMembers(ShelvesShopHeader instance) {
    // Passing a ShelvesShopHeader where a BaseShopHeader is expected needs ShelvesShopHeader to be
    // a BaseShopHeader subclass. The provider is asked once per injection.
    BaseShopHeader_MembersInjector.injectLayoutInflaterHelper(instance, layoutInflaterHelperProvider.get());
  }
}
