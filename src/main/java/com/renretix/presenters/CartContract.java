/*
 * Declares the two sides of the cart screen's presenter–view pair. Presenter receives user and
 * lifecycle events from the screen as void callbacks. View exposes the commands the presenter
 * sends back to redraw prices, warnings, edit mode, stamps, upselling suggestions and navigation.
 * Control enters through Presenter methods and leaves through View methods. Presenter's type
 * parameter only requires a BaseView, so it is not tied to this View at compile time.
 */
package com.renretix.presenters;

import android.content.Intent;

import androidx.annotation.ColorRes;

import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.cart.productlist.CartProductUiModel;
import com.renretix.cart.service.repository.models.CartItemData;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.presenters.checkout.header.CheckOutHeaderModel;

import java.util.List;

public interface CartContract {

    interface Presenter<T extends BaseView> extends PresenterContract<T> {

        void askForTermsAndConditions();

        /**
         * Takes no arguments while View.continueOCCV2Flow needs a Shop, so the presenter has to
         * supply the shop when it forwards this flow to the view.
         */
        void continueOCCV2Flow();

        /**
         * The raw Intent is passed through, so reading its extras is left to the presenter.
         */
        void handleEmailValidationMessage(Intent data);

        void onActionButtonClick();

        void onAddressCanceled();

        void onBackPressed();

        void onCartProductClicked(CartProductUiModel cartProductUiModel);

        /**
         * The new selection state arrives with the item, so one callback covers both selecting and
         * deselecting.
         */
        void onCartProductSelected(CartProductUiModel cartProductUiModel, boolean isSelected);

        void onCartStampClick();

        /**
         * The button's enabled state is passed in, so taps on a disabled button reach the
         * presenter too and can be handled differently.
         */
        void onCheckoutButtonTapped(boolean isEnabled);

        /**
         * The flag tells the presenter whether creation follows a back navigation, so one entry
         * point serves both cases.
         */
        void onCreate(boolean onBackPressed);

        void onDeleteClicked();

        void onItemDeleted();

        void onMenuProductModified();

        void onResume();

        void onScheduleCanceled(boolean needsRestDateUpdate);

        void onViewSetupComplete();

        void trackAddMoreFood();

        void updatePrices();

        void userLogedInWithSuccess();

        void userLoginNoStamps();

        void onRestaurantDateRetrieved();
    }

    interface View extends BaseView {

        void applyFreeDelivery(boolean isFreeDelivery);

        void completeViewSetUp();

        void continueOCCV2Flow(Shop shop);

        void deleteItem(int productPosition);

        void deselectAllItems();

        /**
         * managementAmount arrives as a raw double, unlike the formatted strings given to
         * setTotalPrice and setTvPrice, so any formatting of it happens on the view side.
         */
        void disableEditMode(List<MenuProduct> menuProducts, boolean isCartItemEdited, boolean storeRequest, double managementAmount);

        void enableEditMode();

        void goBack(Shop shop);

        void goToLoginScreen();

        void goToModifyProduct(Shop shop, CartItemData cartItemData);

        void hideCartStamps();

        void hideDeleteLayout();

        void hideDeliveryCostWarning();

        void hideEmptyCart();

        void hideShopInfo();

        void hideWarning();

        void initCartVoucherAdapter();

        /**
         * Takes finished UI models plus the currency symbol as a separate string, and the boolean
         * flags are passed on every call rather than stored by the contract.
         */
        void loadProductItems(List<CartProductUiModel> cartProductUiModels,
                              boolean discountEnabled,
                              String currencySymbol,
                              boolean calculateTotalAmount,
                              boolean isPriceChangedItems);

        void onErrorRemoveItemFromCart();

        void onLoadCheckOutConfigureOptions(List<CheckOutActionableBaseCellViewModel> checkOutConfigureOptionCell, CheckOutHeaderModel checkOutHeaderModel);

        void requireAgeCheck(boolean check);

        void requirePrescriptionCheck(boolean check);

        void setAlreadySelected(boolean alreadySelected);

        void setMinimumWarningWithDeliveryCost(String formattedDeliveryFee);

        void setNewEditingWay(Shop shop, boolean isNewVertical);

        void setPrescriptionValidationFlag(boolean enabled);

        void setTotal();

        /**
         * setTotalPrice and setTvPrice take already formatted amounts, so currency formatting must
         * be done before the call.
         */
        void setTotalPrice(String formattedAmount);

        void setTvPrice(String formattedAmount);

        /**
         * The minimum amount is passed as a String, so the caller formats it before the view shows
         * it.
         */
        void setUpCheckOutButtonWhenMinimumDidNotReach(String verticalId, String minimumAmount);

        void setUpCheckoutButtonEnabled(boolean enabled);

        void setUpMinimumWarningMessage(Shop shop, List<MenuProduct> menuProducts);

        void setUpMyRequestHeader();

        void setUpPizzaPizzaPrice(Shop shop, double managementAmount, boolean isTotalPriceWithoutDiscount);

        void setUpStampTextAsFreeOrder(Shop shop, double maxAmountWithFreeShipping);

        void setUpSubTotalHeader();

        void showDeleteLayout();

        void showDialog(int dialogId);

        void showEditButton();

        void showEmailValidationErrorMessage();

        void showEmailValidationSuccessMessage();

        void showInfoCard(final Shop shop);

        void showProductWarning(String errorMessage);

        void showSelectPaymentMethodFlow();

        void showShopInfo();

        void showStampAddedMessage();

        void showStampFree();

        void showStampOnboard();

        void showToast(String message, @ColorRes int color);

        void showTotalOrSubTotalHeader();

        void showUpSellingSuggestion(List<MenuProduct> menuProducts,
                                     String shopId,
                                     List<Long> menuIds,
                                     String verticalId,
                                     boolean isPizzaPizza,
                                     String categoryId);

        void showVoucherWalletActivity(String selectedVoucherWalletId);

        void updateUpSellingSugesstion(List<MenuProduct> menuProducts);

        /**
         * This is the only View method that returns a value, so it is the one place where the
         * presenter reads state back from the view instead of pushing state to it.
         */
        boolean validateCheckoutNotEmpty();
    }
}
