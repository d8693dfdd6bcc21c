/*
 * Fills the fragment's three @Inject fields from Dagger providers, in this order: adapter,
 * presenter, then ShopUtils. Each injectMembers call asks every provider for a value, so whether
 * the fragment gets a new instance or a shared one depends on how each provider is scoped.
 */
package com.renretix.activities.repeatorder;

import com.renretix.listadapters.RepeatOrderDetailAdapter;
import com.renretix.presenters.repeatorderdetail.RepeatOrderDetailPresenter;
import com.renretix.utils.ShopUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepeatOrderDetailFragment_MembersInjector implements MembersInjector<RepeatOrderDetailFragment> {
  private final Provider<RepeatOrderDetailAdapter> detailAdapterProvider;

  private final Provider<RepeatOrderDetailPresenter> presenterProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  public RepeatOrderDetailFragment_MembersInjector(
      Provider<RepeatOrderDetailAdapter> detailAdapterProvider,
      Provider<RepeatOrderDetailPresenter> presenterProvider,
      Provider<ShopUtils> shopUtilsProvider) {
    this.detailAdapterProvider = detailAdapterProvider;
    this.presenterProvider = presenterProvider;
    this.shopUtilsProvider = shopUtilsProvider;
  }

  public static MembersInjector<RepeatOrderDetailFragment> create(
      Provider<RepeatOrderDetailAdapter> detailAdapterProvider,
      Provider<RepeatOrderDetailPresenter> presenterProvider,
      Provider<ShopUtils> shopUtilsProvider) {
    return new RepeatOrderDetailFragment_MembersInjector(detailAdapterProvider, presenterProvider, shopUtilsProvider);
  }

  /**
   * Called from the fragment's inject call in onCreate. It takes one value from each provider and
   * writes it directly into the field.
   */
  @Override
  public void injectMembers(RepeatOrderDetailFragment instance) {
    injectDetailAdapter(instance, detailAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectShopUtils(instance, shopUtilsProvider.get());
  }

  /**
   * These static setters assign the fields directly, which works because the fields are protected
   * and this class is in the same package.
   */
  public static void injectDetailAdapter(RepeatOrderDetailFragment instance,
      RepeatOrderDetailAdapter detailAdapter) {
    instance.detailAdapter = detailAdapter;
  }

  public static void injectPresenter(RepeatOrderDetailFragment instance,
      RepeatOrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectShopUtils(RepeatOrderDetailFragment instance, ShopUtils shopUtils) {
    instance.shopUtils = shopUtils;
  }
}
