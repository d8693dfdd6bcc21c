/*
 * Loads a shop's menu sections page by page, and branded sections in a separate fixed-size
 * request, then relays the results to one registered Callback. getMenuData and getBrandedData read
 * the selected shop from the checkout state repository, build request values and queue the task
 * run on the TaskScheduler, which clear() empties. The class is itself the callback for both
 * tasks. A menu success advances the shared ShopMenuPagingManager and records the server total, so
 * the next menu request's offset and the count getters follow that state, and reset() rewinds the
 * page number.
 */
package com.renretix.shopdetail.presenter;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.results.GetMenuSectionsServiceResult;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shopdetail.api.GetBrandedSectionsTask;
import com.renretix.shopdetail.api.GetSectionsPaginatedTask;
import com.renretix.shopdetail.api.ShopMenuPagingManager;

import javax.inject.Inject;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class MenuDataManager implements GetSectionsPaginatedTask.Callback, GetBrandedSectionsTask.Callback {

    public interface Callback {


        void onMenuSectionsFailed();

        void onDataManagerFail();

        void   onMenuSectionsSuccess(GetMenuSectionsServiceResult getMenuSectionsServiceResult);

        void onBrandedSectionsFailed();

        void onBrandedSectionsSuccess(GetMenuSectionsServiceResult getMenuSectionsServiceResult);
    }

    private TaskScheduler taskScheduler;
    private GetSectionsPaginatedTask getSectionsPaginatedTask;
    private GetBrandedSectionsTask getBrandedSectionsTask;

    private Callback callback;
    /**
     * Koin resolves this lazily on the first getValue(), so the selected shop is read when each
     * request is made.
     */
    private Lazy<CheckoutStateRepository> checkoutStateRepository = KoinJavaComponent.inject(CheckoutStateRepository.class);

    private ShopMenuPagingManager pagingManager;
    private boolean excludeProducts = false;
    private Boolean brandedEnabled;
    /**
     * Branded requests always start at offset 0 and ask for at most this many sections; they never
     * touch the paging manager.
     */
    private static int MAX_BRANDED = 10;

    @Inject
    public MenuDataManager(final TaskScheduler taskScheduler, ShopMenuPagingManager pagingManager) {
        this.pagingManager = pagingManager;
        this.taskScheduler = taskScheduler;
        getSectionsPaginatedTask = KoinJavaComponent.get(GetSectionsPaginatedTask.class);
        getBrandedSectionsTask = KoinJavaComponent.get(GetBrandedSectionsTask.class);
    }

    private GetBrandedSectionsTask.RequestValues getBrandedSectionsRequestValues(Shop shop) {
        return new GetBrandedSectionsTask.RequestValues(shop.getMenuType().getId(),
                shop.getId(),
                0,
                MAX_BRANDED,
                0);
    }

    private GetSectionsPaginatedTask.RequestValues getSectionsRequestValues(Shop shop) {
        // Offset, page size and product cap come from the paging manager. brandedEnabled is sent
        // inverted, so true becomes false, and null stays null instead of being unboxed, which
        // would throw.
        return new GetSectionsPaginatedTask.RequestValues(shop.getMenuType().getId(),
                shop.getId(),
                pagingManager.getOffset(),
                pagingManager.getPageSize(),
                pagingManager.getMaxProducts(),
                excludeProducts, brandedEnabled == null ? null : !brandedEnabled);
    }

    private void invokeGetMenuBrandedSectionsPaginated() {
        Shop shop = checkoutStateRepository.getValue().getSelectedShop();
        if(shop != null){
            // The execution is queued on the scheduler so that clear() can drop it with the other
            // pending work.
            taskScheduler.add(getBrandedSectionsTask.execute(getBrandedSectionsRequestValues(shop), this));
        } else {
            // Without a selected shop no request is made, and the failure goes to
            // onMenuSectionsFailed, the same handler the menu path uses.
            if (callback != null) {
                callback.onMenuSectionsFailed();
            }
        }
    }

    private void invokeGetMenuSectionsPaginated() {
        Shop shop = checkoutStateRepository.getValue().getSelectedShop();
        if(shop != null){
            taskScheduler.add(getSectionsPaginatedTask.execute(getSectionsRequestValues(shop), this));
        } else {
            if (callback != null) {
                callback.onMenuSectionsFailed();
            }
        }
    }

    public void clear() {
        this.taskScheduler.clear();
    }

    public void getBrandedData(Callback callback) {
        // Only the first callback is kept. A different callback passed later, here or to
        // getMenuData, is ignored while one is set.
        if (this.callback == null){
            this.callback = callback;
        }
        invokeGetMenuBrandedSectionsPaginated();
    }

    public int getCurrentPage() {
        // These getters return 0 or false when no paging manager was injected instead of throwing.
        return pagingManager == null ? 0 : pagingManager.getCurrentPage();
    }

    public void getMenuData(boolean excludeProducts, Boolean brandedEnabled, Callback callback) {

        if (this.callback == null){
            this.callback = callback;
        }

        // Both flags are stored before the request so that getSectionsRequestValues reads them,
        // and they stay set for later calls.
        this.excludeProducts = excludeProducts;
        this.brandedEnabled = brandedEnabled;
        invokeGetMenuSectionsPaginated();
    }

    public int getPageSize() {
        return pagingManager == null ? 0 : pagingManager.getPageSize();
    }

    public int getTotalCountOnServer() {
        return pagingManager == null ? 0 : pagingManager.getTotalItems();
    }

    public int getTotalLocalCount(){
        // Reports the paging manager's offset as the local item count.
        return pagingManager == null ? 0 : pagingManager.getOffset();
    }

    public boolean hasMorePages() {
        return pagingManager != null && pagingManager.hasMorePages();
    }

    public boolean isShowingFirstPage() {
        return pagingManager != null && pagingManager.isShowingFirstPage();
    }

    @Override
    public void onGetBrandedSectionsFail() {
        callback.onBrandedSectionsFailed();
    }

    @Override
    public void onGetBrandedSectionsSuccess(@NotNull GetMenuSectionsServiceResult value) {
        callback.onBrandedSectionsSuccess(value);
    }

    @Override
    public void onGetMenuSectionsFail() {
        if (callback != null) {
            callback.onMenuSectionsFailed();
        }
    }

    @Override
    public void onGetMenuSectionsSuccess(final GetMenuSectionsServiceResult result) {
        // Paging advances only on success, so after a failed load the next getMenuData sends the
        // same offset again.
        pagingManager.incrementPageNumber();
        // This stored total is what getTotalCountOnServer returns afterwards.
        pagingManager.setTotalItems(result.getTotal());
        if (callback != null) {
            callback.onMenuSectionsSuccess(result);
        }
    }

    @Override
    public void processUnavailableError() {
        if (callback != null) {
            callback.onDataManagerFail();
        }
    }

    public void reset() {
        // Only the page number is rewound; the callback and both request flags keep their values.
        pagingManager.resetPageNumber();
    }
}
