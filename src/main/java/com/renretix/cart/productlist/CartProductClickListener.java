package com.renretix.cart.productlist;

/** Taps on a cart row: opening the product, or checking it for deletion. */
public interface CartProductClickListener {
    void onCartProductClicked(CartProductUiModel cartProductUiModel);

    void onCartProductSelected(CartProductUiModel cartProductUiModel, boolean isSelected);
}
