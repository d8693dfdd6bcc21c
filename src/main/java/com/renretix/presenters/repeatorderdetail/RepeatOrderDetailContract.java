/*
 * Declares the view and presenter contracts for the repeat-order detail screen. View covers
 * navigation to the cart, product details, shop menu and shop list, drawing the order, note,
 * notification flags, buttons and total, and error and capacity dialogs. Presenter takes the
 * user's actions and lifecycle calls and carries screen state in and out through
 * RepeatOrderDetailsInstanceWrapper. Several View method names match the callbacks
 * RepeatOrderCreateViewTask emits, while showTotal here also takes a currency string.
 */
package com.renretix.presenters.repeatorderdetail;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.cart.service.repository.models.CartItemData;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.RepeatOrderDetail;
import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;

public interface RepeatOrderDetailContract {

    interface View extends BaseView {

        void goToCart(final Shop shop);

        void goToProductDetails(Session session, Shop shop, MenuProduct product);

        void goToRestaurantMenu(final Shop shop);

        void goToShopList();

        /**
         * The error string and checkDelivers flag come together with the order to draw.
         */
        void loadOrderInfo(final RepeatableOrder repeatableOrder, String error, boolean checkDelivers);

        /**
         * Receives the cart item data together with the product whose details screen is about to
         * open.
         */
        void onGoToProductDetailsReady(CartItemData cartItemData, final MenuProduct product);

        void shouldShowNote(String notes);

        /**
         * The first flag matches the view task's value, which is true only when no detail of the
         * order is repeatable.
         */
        void shouldShowNotification(final boolean alreadyAdded, final boolean isDelivers,  final boolean isOpen);
        
        void showConfirmButton(final int hasConfigured);

        void showErrorDialog();

        void showMenuButton();

        void showNoDetailError(final Shop shop);

        /**
         * Takes the raw total and also a text form of the amount for display.
         */
        void showTotal(final double total, final String currencyAndValue);

        void updateAdapterData(final RepeatableOrder repeatableOrder);

        /**
         * Receives the shop along with a cart URL string.
         */
        void verifyCapacity(final Shop shop, final String cartUrl);

        @Override
        void cancelProgressDialog();

        @Override
        void showProgressDialog();
    }

    interface Presenter<T extends BaseView> extends PresenterContract<T> {

        void goToCart();

        void goToProductDetails(RepeatOrderDetail repeatOrderDetail);

        void goToRestaurantMenu();

        void goToShopList();

        void modifyCartProduct(final MenuProduct menuProduct);

        /**
         * State arrives through the wrapper, and onSaveInstanceState hands back a wrapper to keep
         * across recreation.
         */
        void onCreate(final RepeatOrderDetailsInstanceWrapper repeatOrderDetailsInstanceWrapper);

        RepeatOrderDetailsInstanceWrapper onSaveInstanceState(RepeatOrderDetailsInstanceWrapper repeatOrderDetailsInstanceWrapper);

        void trackRepeatOrderDetailsCancel();
    }
}
