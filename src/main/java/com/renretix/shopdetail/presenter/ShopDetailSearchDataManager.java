/*
 * Loads the best-seller list for the shop currently selected in the checkout state by running a
 * MenuBestSellersTask on the TaskScheduler, with the manager as the task's callback. Results, task
 * failures and the unavailable error are relayed to one stored Callback. getMenuData replaces that
 * callback on each call.
 */
package com.renretix.shopdetail.presenter;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.shopping.Shop;
import com.renretix.presenters.BaseErrorCallback;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shopdetail.api.bestsellers.MenuBestSellersResult;
import com.renretix.shopdetail.api.bestsellers.MenuBestSellersTask;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class ShopDetailSearchDataManager implements MenuBestSellersTask.Callback, BaseErrorCallback {
    private Callback callback;
    private CheckoutStateRepository checkoutStateRepository;
    private TaskScheduler taskScheduler;
    private MenuBestSellersTask menuBestSellersTask;

    @Inject
    public ShopDetailSearchDataManager(TaskScheduler taskScheduler,
                                       CheckoutStateRepository checkoutStateRepository, MenuBestSellersTask menuBestSellersTask) {
        this.checkoutStateRepository = checkoutStateRepository;
        this.taskScheduler = taskScheduler;
        this.menuBestSellersTask = menuBestSellersTask;
    }

    private MenuBestSellersTask.RequestValues getBestSellersRequestValues(Shop shop) {
        return new MenuBestSellersTask.RequestValues(shop.getId());
    }

    /**
     * The shop is read when the request is made, not at construction, so the request targets
     * whichever shop is selected when getMenuData runs. With no selected shop, no task is
     * scheduled and onBestSellersFailed fires synchronously; if the callback is also null, the
     * call does nothing.
     */
    private void invokeMenuBestSellers() {
        Shop shop = checkoutStateRepository.getSelectedShop();
        if (shop != null) {
            taskScheduler.add(menuBestSellersTask.execute(getBestSellersRequestValues(shop), this));
        } else if (callback != null) {
            callback.onBestSellersFailed();
        }
    }

    public void clear() {
        this.taskScheduler.clear();
    }

    /**
     * Stores the callback first, because invokeMenuBestSellers may report a failure immediately
     * and needs the callback already set.
     */
    public void getMenuData(Callback callback) {
        this.callback = callback;
        invokeMenuBestSellers();
    }

    @Override
    public void onBestSellersFail() {
        if (callback != null) {
            callback.onBestSellersFailed();
        }
    }

    @Override
    public void onBestSellersSuccess(@Nullable MenuBestSellersResult menuBestSellersResult) {
        if (callback != null) {
            callback.onBestSellersSuccess(menuBestSellersResult);
        }
    }

    @Override
    public void processUnavailableError() {
        if(callback != null){
            callback.onDataManagerFail();
        }
    }

    public interface Callback {
        void onBestSellersSuccess(MenuBestSellersResult result);

        void onBestSellersFailed();

        void onDataManagerFail();
    }
}
