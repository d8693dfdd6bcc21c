/*
 * Fetches one menu product by shop id and product id by scheduling a GetProductByIdTask on the
 * injected TaskScheduler, with the manager itself registered as the task's callback. The task's
 * success, failure and unavailable outcomes are forwarded to a single stored Callback.
 * getProductByIdData replaces that callback on every call.
 */
package com.renretix.shopdetail.presenter;

import androidx.annotation.Nullable;

import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shopdetail.api.product.GetProductByIdTask;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class ProductDataManager implements GetProductByIdTask.Callback {
    private Callback callback;
    private TaskScheduler taskScheduler;
    private GetProductByIdTask getProductByIdTask;

    @Inject
    public ProductDataManager(TaskScheduler taskScheduler) {
        this.taskScheduler = taskScheduler;
        // The task comes from the Koin container rather than from the Dagger constructor, so
        // ProductDataManager_Factory never supplies it.
        getProductByIdTask = KoinJavaComponent.get(GetProductByIdTask.class);
    }

    private GetProductByIdTask.RequestValues getProductByIdRequestValues(Long shopId, Long productId) {
        return new GetProductByIdTask.RequestValues(shopId, productId);
    }

    private void invokeGetProductById(Long shopId, Long productId) {
        taskScheduler.add(getProductByIdTask.execute(getProductByIdRequestValues(shopId, productId), this));
    }

    public void clear() {
        this.taskScheduler.clear();
    }

    /**
     * Overwrites the stored callback before scheduling. If an earlier request is still running,
     * its result is delivered to the newest callback.
     */
    public void getProductByIdData(Long shopId, Long productId, Callback callback) {
        this.callback = callback;
        invokeGetProductById(shopId, productId);
    }

    @Override
    public void onGetProductByIdFail() {
        if (callback != null) {
            callback.onGetProductByIdFailed();
        }
    }

    @Override
    public void onGetProductByIdSuccess(@Nullable MenuProduct product) {
        if (callback != null) {
            callback.onGetProductByIdSuccess(product);
        }
    }

    @Override
    public void processUnavailableError() {
        if(callback != null){
            // The unavailable error is reported through onDataManagerFail, kept separate from the
            // ordinary onGetProductByIdFailed path.
            callback.onDataManagerFail();
        }
    }

    public interface Callback {
        void onGetProductByIdSuccess(MenuProduct menuProduct);

        void onGetProductByIdFailed();

        void onDataManagerFail();
    }
}
