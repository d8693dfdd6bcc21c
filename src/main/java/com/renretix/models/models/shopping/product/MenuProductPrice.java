package com.renretix.models.models.shopping.product;

/**
 * The parts of a product price: the base price, the highest price that an option sets instead of
 * it and the sum of the options that add to it.
 */
public class MenuProductPrice {
    public double basePrice;
    public double modifiedPrice;
    public double addedPrice;

    public double getFianlPrice() {
        return (modifiedPrice != 0 ? modifiedPrice : basePrice) + addedPrice;
    }
}
