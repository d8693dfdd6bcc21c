/*
 * Represents one line of a repeatable order: a menu product, its chosen option groups, quantity
 * and notes, and computes its price. The total methods store the given discount rate on the
 * product, then price it. Pricing starts from the product's base price, lets option details raise
 * a modified price or add extra amounts through a MenuProductPrice accumulator, applies the
 * discount if asked, and multiplies by quantity. hasInvalidOption caches its answer in
 * needsConfigured, and setProductInfo and resetConfiguration clear that cache so it is recomputed.
 */
package com.renretix.models.models.shopping;

import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.models.models.shopping.product.MenuProductOptionDetail;
import com.renretix.models.models.shopping.product.MenuProductPrice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RepeatOrderDetail implements Serializable {

    /**
     * Tri-state cache for hasInvalidOption, where null means the answer has not been computed yet.
     */
    private Boolean needsConfigured;
    private String notes;
    private List<MenuProductOption> optionGroups;
    private MenuProduct product;
    private int quantity;
    private boolean repeatable;

    /**
     * Add a group price.
     *
     * @param price
     */
    private void addGroupsPrice(MenuProductPrice price) {
        // Every group contributes through addOptionsPrice, except that groups in a mode other than
        // SINGLE or OPTIONAL are skipped when their details list is null.
        for (MenuProductOption optionGroup : optionGroups) {

            if (optionGroup.getSelectionMode() == MenuProductOption.SelectionMode.SINGLE
                    || optionGroup.getSelectionMode() == MenuProductOption.SelectionMode.OPTIONAL) {

                addOptionsPrice(price, optionGroup.getDetails());
            } else if (optionGroup.getDetails() != null) {

                addOptionsPrice(price, optionGroup.getDetails());
            }
        }
    }

    /**
     * The method modifies directly the price on the param "price". The options
     * can change or add some price to the menuProduct.
     *
     * @param price
     * @param options
     */
    private void addOptionsPrice(MenuProductPrice price, ArrayList<MenuProductOptionDetail> options) {
        // Only repeatable details count. A detail whose price flag is null or true replaces
        // modifiedPrice when its positive amount is larger, so only the highest such amount
        // survives. A detail flagged false adds its amount to addedPrice. For example, amounts 3
        // and 5 with the flag set and 2 with it false leave modifiedPrice 5 and addedPrice 2,
        // given modifiedPrice started below 3.
        for (MenuProductOptionDetail option : options) {
            if (option.isRepeatable()) {
                if (option.getModifiesPrice() == null || option.getModifiesPrice()) {
                    if (option.getAmount() != null && option.getAmount() > 0
                            && option.getAmount() > price.modifiedPrice) {
                        // Modifies the total price. The higher price
                        // option
                        price.modifiedPrice = option.getAmount();
                    }
                }
                // modifies the added price. The list of option prices to
                // be added
                else if (option.getAmount() != null) {
                    price.addedPrice += option.getAmount();
                }
            }
        }
    }

    /**
     * Calculate the menuProduct final price with the discount.
     */
    private double calculateMenuProductPrice(boolean withDiscount) {
        // Any exception raised while pricing is printed and yields 0 rather than propagating to
        // the caller.
        double ret = 0d;

        try {
            ret = calculateMenuProductPriceOptions();

            if (withDiscount && product.getDiscount() > 0 && product.isAppliesDiscount() && product.getDiscount() > 0d) {
                // The discount is a percentage taken off the options-adjusted price: a price of 20
                // with a discount of 15 becomes 20 - 20*15/100 = 17.
                ret -= (ret * product.getDiscount() / 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Calculates the options price of a menuProduct.
     */
    private double calculateMenuProductPriceOptions() {
        // A fresh accumulator per call keeps earlier calculations from leaking into this one; its
        // final value comes from getFianlPrice.
        final MenuProductPrice price = new MenuProductPrice();

        price.basePrice = product.getPrice();

        if (optionGroups != null) {
            addGroupsPrice(price);
        }

        return price.getFianlPrice();
    }

    /**
     * Stores rate on the shared product before pricing, so the product keeps this discount
     * afterwards; the undiscounted unit price is then multiplied by quantity.
     */
    public double calculateMenuProductTotal(int rate) {
        product.setDiscount(rate);
        return calculateMenuProductPrice(false) * quantity;
    }

    /**
     * With rate 10, quantity 3 and a unit price of 20 on a product that applies discounts, this
     * returns (20 - 2) * 3 = 54.
     */
    public double calculateMenuProductTotalWithDiscount(int rate) {
        product.setDiscount(rate);
        return calculateMenuProductPrice(true) * quantity;
    }

    public String getNotes() {
        return notes;
    }

    public List<MenuProductOption> getOptionGroups() {
        return optionGroups;
    }

    public MenuProduct getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Has invalid option when a repeatable optionGroup has no valid options.
     * The result is cached until resetConfiguration is called.
     */
    public boolean hasInvalidOption() {
        // Once computed, the answer is returned without rechecking the groups, even if they
        // change, until resetConfiguration or setProductInfo clears it.
        if (this.needsConfigured != null) {
            return this.needsConfigured;
        }

        if (this.repeatable) {
            boolean ret = false;

            // optionGroups must be non-null whenever repeatable is true. Each group's selection
            // mode is recalculated before its validity is tested, and the loop stops at the first
            // repeatable group without valid options.
            for (MenuProductOption m : this.optionGroups) {
                // Calculate the selection mode
                m.calculateSelectionMode();

                if (m.isRepeatable() && !m.hasValidOptions()) {
                    ret = true;
                    break;
                }
            }

            this.needsConfigured = ret;
        } else {
            this.needsConfigured = false;
        }

        return this.needsConfigured;
    }


    public boolean isRepeatable() {
        return this.repeatable;
    }

    public void resetConfiguration() {
        this.needsConfigured = null;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOptionGroups(List<MenuProductOption> menuProductOptions) {
        this.optionGroups = menuProductOptions;
    }

    public void setProduct(MenuProduct menuProduct) {
        this.product = menuProduct;
    }

    /**
     * Copies notes, count and repeatable option details from the given product but leaves the
     * stored product unchanged. The cache is cleared first so hasInvalidOption reevaluates the new
     * groups.
     */
    public void setProductInfo(MenuProduct menuProduct) {
        resetConfiguration();
        setNotes(menuProduct.getNotes());
        setQuantity(menuProduct.getCount());
        setOptionGroups(menuProduct.getRepeatableDetailOptions());
        setRepeatable(true);
    }


    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    public void setRepeatable(boolean isRepeatable) {
        this.repeatable = isRepeatable;
    }

    @Override
    public String toString() {
        // Needs a product set; gives its id and the quantity joined by a comma, for example 42,2.
        return product.getId() + "," + quantity;
    }
}
