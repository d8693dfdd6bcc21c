/*
 * Wraps one cart item's data together with the row's selection state and an adult-only flag. It
 * exposes the formatted amounts and the prescription checks that the view holder reads when it
 * binds a row.
 */
package com.renretix.cart.productlist;

import com.renretix.cart.service.repository.models.CartItemData;
import com.renretix.utils.DoubleHelper;

public class CartProductUiModel {
    private CartItemData productItemData;
    private boolean isSelected;
    private boolean onlyForAdultsProduct;

    /**
     * The constant names are compared as text with the item's prescription string.
     */
    enum PHOTO_UPLOAD_TYPE {
        NO, OPTIONAL, MANDATORY
    }

    /**
     * onlyForAdultsProduct stays false with this constructor.
     */
    public CartProductUiModel(CartItemData productItemData, boolean isSelected) {
        this.productItemData = productItemData;
        this.isSelected = isSelected;
    }

    public CartProductUiModel(CartItemData productItemData, boolean isSelected, boolean onlyForAdultsProduct) {
        this.productItemData = productItemData;
        this.isSelected = isSelected;
        this.onlyForAdultsProduct = onlyForAdultsProduct;
    }

    public CartItemData getCartItemProduct() {
        return productItemData;
    }

    public String getProductAmount() {
        // Formatted by DoubleHelper; the view holder adds the currency symbol in front.
        return DoubleHelper.doubleToStringWithTwoDecimals(productItemData.getProductAmount());
    }

    public String getProductAmountNoDiscount() {
        return DoubleHelper.doubleToStringWithTwoDecimals(productItemData.getProductAmountNoDiscount());
    }

    public boolean isImageUploaded() {
        return getCartItemProduct().isImageUploaded();
    }

    public boolean isOnlyForAdultsProduct() {
        return onlyForAdultsProduct;
    }

    public boolean isPhotoUploadTypeMandatory() {
        // A case-sensitive match of the prescription text against the constant name MANDATORY; a
        // null prescription gives false.
        return PHOTO_UPLOAD_TYPE.MANDATORY.toString().equals(getCartItemProduct().getPrescription());
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Replaces the wrapped item data that every getter reads.
     */
    public void setMenuProduct(CartItemData productItemData) {
        this.productItemData = productItemData;
    }

    public void setOnlyForAdultsProduct(boolean onlyForAdultsProduct) {
        this.onlyForAdultsProduct = onlyForAdultsProduct;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
