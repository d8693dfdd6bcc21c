/*
 * Pairs the interfaces that a product-detail screen's presenter and view implement. The presenter
 * receives its shop, product, edit and update flags, product tasks and click source through init.
 * It also offers calls to fetch options, configure the toolbar and validate the cart. The view
 * takes calls to build option and substitution rows, toggle the add-to-cart button, show progress
 * and alerts, and report add or update results.
 */
package com.renretix.productdetail;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.enums.ProductClickedSection;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.services.pizzapizzamanager.PizzaPizzaProductTask;
import com.renretix.services.productmanager.GetProductOptionsByProductIDTask;

public interface ProductDetailContract {

    /**
     * View
     */

    interface View extends BaseView {

        /**
         * Each option row is built together with the currency symbol to show and the currently
         * selected position.
         */
        void createMenuOption(MenuProductOption menuProductOption, String currencySymbol, int currentSelectedPosition);

        void createSubstitutionOption(boolean isCorporate);

        void setupView(int menuOptionSize);

        void addItemToCartAfterValidateCart();

        void setAllItemsValidated(boolean isValid);

        void invokeAppInitView();

        void setMaxItemsQuantityValidated(boolean isValid);

        void updateCurrentButtonPosition(int position);

        /**
         * Takes a boxed Long, so callers may pass null, unlike the int position in
         * updateCurrentButtonPosition.
         */
        void updateCurrentOptionName(Long position);

        void goToSecondaryActivity(MenuProductOption option);

        void setClickeableButtonAddToCart(boolean isClickeable);

        void itemNotAvailable();

        void showSnackBarPhotoUploaderAlert(boolean isLogged);

        void showSnackBarAlert(String productName);

        void setMenuProductQuantity();

        void showViewDialog(int size);

        void initView();

        void cancelProgressDialog();

        void showProgressDialog();

        void showButtonAddToCart();

        void hideButtonAddToCart();

        void setupCollapsingToolbar();

        void showButtonViewMenuQuantity();

        void setSubstitutionVisibility(boolean isCorporate);

        void itemUpdateSuccess();

        void itemUpdateFailure();

        void itemAddSuccess();

        void itemAddFailure();

        void setPharmaPrescriptionVisible(boolean isVisible);

        void setProductShopLimit(boolean isZPROn);

        void setOrderShopLimit(boolean isZROOn);

    }

    /**
     * Presenter
     */

    interface Presenter<T extends BaseView> extends PresenterContract<T> {
        void invokeGetProductOptions();

        void configurationToolbar();

        void validateCart();

        /**
         * init receives the view as ProductDetailContract.View whatever T is. isUpdate is a boxed
         * Boolean that can be null, unlike the primitive isEditMode.
         */
        void init(View view, Shop shop, MenuProduct menuProduct, boolean isEditMode, PizzaPizzaProductTask productTask, GetProductOptionsByProductIDTask getProductOptionsTask, Boolean isUpdate, ProductClickedSection source);
    }

}
