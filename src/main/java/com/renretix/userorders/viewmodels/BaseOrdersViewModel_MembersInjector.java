/*
 * Fills four dependency fields of an already built BaseOrdersViewModel under Dagger's
 * MembersInjector contract. create or the constructor stores one Provider per dependency.
 * injectMembers then asks each provider for an instance and passes it to the matching static
 * inject method, which assigns the field directly. The static inject methods can also be called
 * alone to set a single field without any provider.
 */
package com.renretix.userorders.viewmodels;

import com.renretix.managers.wrappers.RepeatOrderTrackingWrapper;
import com.renretix.userorders.UserOrdersTrackingWrapper;
import com.renretix.userorders.view.adapter.data.OrdersPagingManager;
import com.renretix.utils.ShopUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOrdersViewModel_MembersInjector implements MembersInjector<BaseOrdersViewModel> {
    private final Provider<OrdersPagingManager> ordersPagingManagerProvider;
    private final Provider<RepeatOrderTrackingWrapper> repeatOrderTrackingWrapperProvider;
    private final Provider<ShopUtils> shopUtilsProvider;
    private final Provider<UserOrdersTrackingWrapper> userOrdersTrackingWrapperProvider;

    /**
     * Parameter order here (paging manager, user-orders tracking, repeat-order tracking, shop
     * utils) differs from the field declaration order, and the generic types keep each provider
     * tied to its field.
     */
    public BaseOrdersViewModel_MembersInjector(Provider<OrdersPagingManager> provider, Provider<UserOrdersTrackingWrapper> provider2, Provider<RepeatOrderTrackingWrapper> provider3, Provider<ShopUtils> provider4) {
        this.ordersPagingManagerProvider = provider;
        this.userOrdersTrackingWrapperProvider = provider2;
        this.repeatOrderTrackingWrapperProvider = provider3;
        this.shopUtilsProvider = provider4;
    }

    public static MembersInjector<BaseOrdersViewModel> create(Provider<OrdersPagingManager> provider, Provider<UserOrdersTrackingWrapper> provider2, Provider<RepeatOrderTrackingWrapper> provider3, Provider<ShopUtils> provider4) {
        return new BaseOrdersViewModel_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Assigns the field directly, so that field must be visible from this package.
     */
    public static void injectOrdersPagingManager(BaseOrdersViewModel baseOrdersViewModel, OrdersPagingManager ordersPagingManager) {
        baseOrdersViewModel.ordersPagingManager = ordersPagingManager;
    }

    public static void injectRepeatOrderTrackingWrapper(BaseOrdersViewModel baseOrdersViewModel, RepeatOrderTrackingWrapper repeatOrderTrackingWrapper) {
        baseOrdersViewModel.repeatOrderTrackingWrapper = repeatOrderTrackingWrapper;
    }

    public static void injectShopUtils(BaseOrdersViewModel baseOrdersViewModel, ShopUtils shopUtils) {
        baseOrdersViewModel.shopUtils = shopUtils;
    }

    public static void injectUserOrdersTrackingWrapper(BaseOrdersViewModel baseOrdersViewModel, UserOrdersTrackingWrapper userOrdersTrackingWrapper) {
        baseOrdersViewModel.userOrdersTrackingWrapper = userOrdersTrackingWrapper;
    }

    @Override
    public void injectMembers(BaseOrdersViewModel baseOrdersViewModel) {
        // Each provider is queried once per call, so a shared or fresh instance depends on the
        // provider's scope. The four fields are set in this fixed order, and an exception from a
        // get leaves the later fields unset.
        injectOrdersPagingManager(baseOrdersViewModel, this.ordersPagingManagerProvider.get());
        injectUserOrdersTrackingWrapper(baseOrdersViewModel, this.userOrdersTrackingWrapperProvider.get());
        injectRepeatOrderTrackingWrapper(baseOrdersViewModel, this.repeatOrderTrackingWrapperProvider.get());
        injectShopUtils(baseOrdersViewModel, this.shopUtilsProvider.get());
    }
}
