/*
 * Carries one product row of a restaurant menu for a paged list: identity, texts, image, prices,
 * unit pricing and section. The full constructor fixes most values and derives the age-check flag
 * from the product and its section. The viewType-only constructor builds a row that carries just a
 * view type. Prices are returned as strings with at most two decimals, and canShowPricePerUnit
 * tells the view whether a unit price line has all it needs.
 */
package com.renretix.listadapters.items;

import android.text.SpannableString;

import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.models.models.shopping.MeasurementUnit;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.shop.MenuSection;
import com.renretix.models.ui.Item;
import com.renretix.models.utils.StringUtils;

import java.text.DecimalFormat;

public class RestaurantMenuItem extends PagedViewModel implements Item {

    private Long id;

    private String name;

    private double price;

    private String description;

    private boolean mostRequested;

    private boolean isSpecialPizzaPizzaProduct;

    private String category;

    private boolean isPriceFrom;

    private String image;

    private MenuProduct menuProduct;

    private int viewType;

    private Double pricePerMeasurementUnit;

    private MeasurementUnit measurementUnit;

    private MenuSection section;

    private double priceDiscount;

    /**
     * Boxed, so the setter may store null; the getter maps null to false.
     */
    private Boolean trackingCreative = false;

    private SpannableString closedOpenLaterDiscountText;

    /**
     * Only the full constructor creates this, so an item built from a view type alone keeps it
     * null; getPrice and getPriceDiscount must only be called on fully constructed items.
     */
    private DecimalFormat df;

    private  boolean requiresAgeCheck = false;

    private String minimumNotes;

    public RestaurantMenuItem(int viewType) {
        this.viewType = viewType;
    }

    public RestaurantMenuItem(Long id, String name, double price, double priceDiscount, String description, boolean mostRequested, String category, MenuSection sectionName,
                              boolean isSpecialPizzaPizzaProduct, boolean isPriceFrom, String image, MenuProduct menuProduct, MeasurementUnit measurementUnit,
                              Double pricePerMeasurementUnit) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.priceDiscount = priceDiscount;
        this.description = description;
        this.mostRequested = mostRequested;
        this.category = category;
        this.section = sectionName;
        this.isSpecialPizzaPizzaProduct = isSpecialPizzaPizzaProduct;
        this.isPriceFrom = isPriceFrom;
        this.image = image;
        this.menuProduct = menuProduct;
        this.measurementUnit = measurementUnit;
        this.pricePerMeasurementUnit = pricePerMeasurementUnit;
        // The product's own flag is read first; a null product leaves the flag false.
        if (menuProduct != null){
            requiresAgeCheck = menuProduct.isRequiresAgeCheck();
        }
        // The section is consulted only when the product did not already require the check, so
        // either source can switch it on and neither can switch it off: product true with section
        // false still gives true.
        if (sectionName != null && !requiresAgeCheck){
            requiresAgeCheck = sectionName.getRequiresAgeCheck();
        }
        // The pattern keeps at most two fraction digits and drops trailing zeros: 12.0 formats as
        // "12", 12.5 as "12.5" and 9.999 rounds to "10", with the separator taken from the default
        // locale.
        df = new DecimalFormat("#.##");
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return df.format(price);
    }

    public String getPriceDiscount() {
        return df.format(priceDiscount);
    }

    public boolean isSpecialPizzaPizzaProduct() {
        return isSpecialPizzaPizzaProduct;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public SpannableString getClosedOpenLaterDiscountText() {
        return closedOpenLaterDiscountText;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPriceFrom() {
        return isPriceFrom;
    }

    public String getImage() {
        return image;
    }

    public boolean isMostRequested() {
        return mostRequested;
    }

    @Override
    public boolean isSection() {
        // A menu product row is never a section header, so this always reports false.
        return false;
    }

    public MenuProduct getMenuProduct() {
        return menuProduct;
    }

    public Double getPricePerMeasurementUnit() {
        return pricePerMeasurementUnit;
    }

    public MeasurementUnit getMeasurementUnit() {
        return measurementUnit;
    }

    public MenuSection getSection() {
        return section;
    }

    public boolean requiresAgeCheck(){
        return requiresAgeCheck;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Changes only the stored section; requiresAgeCheck was fixed at construction and is not
     * recomputed here.
     */
    public void setSection(MenuSection sectionName) {
        this.section = sectionName;
    }

    public void setSpecialPizzaPizzaProduct(boolean specialPizzaPizzaProduct) {
        isSpecialPizzaPizzaProduct = specialPizzaPizzaProduct;
    }

    public void setClosedOpenLaterDiscountText(SpannableString closedOpenLaterDiscountText) {
        this.closedOpenLaterDiscountText = closedOpenLaterDiscountText;
    }

    public void setTrackingCreative(Boolean trackingCreative) {
        this.trackingCreative = trackingCreative;
    }

    public Boolean getTrackingCreative() {
        // Returns false when the stored value is null, so callers never unbox a null.
        return trackingCreative != null && trackingCreative;
    }

    @Override
    public String toString() {
        // Uses the raw double rather than the formatted price, so 8.5 prints as "8.5" and 12.0 as
        // "12.0".
        return name + " " + price;
    }

    public String getMinimumNotes() {
        return minimumNotes;
    }

    public void setMinimumNotes(String minimumNotes) {
        this.minimumNotes = minimumNotes;
    }

    public boolean canShowPricePerUnit() {
        // True only when there is a unit with a non-empty singular name and a unit price; a unit
        // price of 0.0 still counts, since only null is checked.
        return measurementUnit != null && !StringUtils.isNullOrEmptyString(measurementUnit.getSingular())
                && pricePerMeasurementUnit != null;
    }
}
