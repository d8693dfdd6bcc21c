/*
 * Models one orderable menu item as Gson maps it from a service result, plus client-side order
 * state such as quantity, notes, guid, discount and promo flags. Price comes from the selected
 * option details. calculateMenuProductTotal reads the product's tags and picks one of three
 * routines: the plain option price with an optional percentage discount, or one of two pizza
 * routines. It then multiplies by count, and the two tax getters scale that total by the tax rate.
 * The pizza routes only activate once callers set the public tag strings, which start empty.
 * getRepeatableDetailOptions rewrites the option objects in place, so anything reading getDetails
 * afterwards sees only the details it kept.
 */
package com.renretix.models.models.shopping.product;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.MeasurementUnit;
import com.renretix.models.models.shopping.SubsidizedProduct;
import com.renretix.models.models.shopping.Tax;
import com.renretix.models.models.shopping.shop.MenuSection;
import com.renretix.models.results.WSResult;
import com.renretix.models.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MenuProduct extends WSResult implements Serializable, Cloneable {

    /**
     * A fixed serialVersionUID keeps Java serialization of stored instances compatible for as long
     * as it stays unchanged.
     */
    private static final long serialVersionUID = -6697915512091610763L;
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("price")
    private Double price;
    /**
     * Not annotated and never read by the price methods in this class; it is only carried through
     * its getter and setter.
     */
    private Double priceNoDiscount = null;
    @SerializedName("applyDiscount")
    private boolean appliesDiscount;
    @SerializedName("requiresAgeCheck")
    private boolean requiresAgeCheck;
    @SerializedName("index")
    private Integer order;
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("hasDeliveryFee")
    private boolean hasDeliveryFee;
    @SerializedName("isPriceFrom")
    private boolean isPriceFrom;

    /**
     * Tag markers that calculateMenuProductTotal, getWeeklyDiscount and
     * checkAndSetProductPersonalPizza look for inside tags. Each check first requires the marker
     * to be non-empty, so while these three stay empty the pizza routes are never taken.
     */
    public String half_pizza = "";
    public String personal_pizza = "";
    public String personal_half_pizza = "";
    /**
     * Group markers read only by calculatePizzaPizzaWithIngredientsPrice, where pps_s_ingred_1 and
     * pps_s_ingred_2 clear isFullExist and pps_s_ingred_f sets it. They are tested with contains
     * and no emptiness check, and contains of an empty string is true, so while empty they match
     * every group whose tags are non-null.
     */
    public String pps_s_ingred_f = "";
    public String pps_s_ingred_1 = "";
    public String pps_s_ingred_2 = "";
    /**
     * Detail name that the ingredient checks treat as no selection, alongside the empty name.
     */
    public String no_ingredient = "";
    /**
     * Set to true by checkAndSetProductPersonalPizza for the personal markers; nothing in this
     * class sets it back to false.
     */
    public boolean isPersonalPizza = false;
    /**
     * Promo state, all restored to these defaults by resetPromoDataInProduct; none of it enters
     * the price calculations in this class.
     */
    public boolean isInPromo = false;
    public String promo = "No Promo";
    public String tagPromoIdentifier = "";
    public Double promoPrice = 0.0;
    public boolean isPromoPickup = false;

    @SerializedName("hidesPrice")
    private boolean hidesPrice;

    private boolean isUpsellingItem = false;

    @SerializedName("subsidizedProduct")
    private SubsidizedProduct subsidizedProduct;

    @SerializedName("image")
    private String image;
    private boolean imageUploaded;
    @SerializedName("rating")
    private Integer rating;
    private String notes = "";
    private String guid = "";
    private boolean loaded = true;
    /**
     * Multiplier applied by calculateMenuProductTotal, so the tax amounts scale with it too.
     */
    private int count = 1;
    /**
     * A percentage, not an amount: calculateMenuProductPrice removes total * discount / 100, so 10
     * takes 20.0 down to 18.0.
     */
    private double discount = 0;
    private String substitutionId;
    private String substitutionNote = "";
    @SerializedName("maxQuantity")
    private int maxQuantity;
    @SerializedName("foodCategoryTag")
    private FoodCategoryTag foodCategoryTag;
    @SerializedName("pricePerMeasurementUnit")
    private Double pricePerMeasurementUnit;
    @SerializedName("measurementUnit")
    private MeasurementUnit measurementUnit;

    @SerializedName("hasCustomPhoto")
    private boolean hasCustomPhoto;

    /**
     * Selected option groups drive every price routine. The price routines skip a null list, but
     * getCurrentMenuProductOption, getRepeatableDetailOptions and equals iterate it without a null
     * check.
     */
    @SerializedName("optionGroups")
    private ArrayList<MenuProductOption> options = new ArrayList<>();

    @SerializedName("tags")
    String tags;

    @SerializedName("tax")
    private Tax tax;

    /**
     * Not annotated; setSection may copy its age-check flag onto this product.
     */
    private MenuSection section;

    @SerializedName("prescriptionBehaviour")
    private String prescriptionBehaviour;

    @SerializedName("infoLabels")
    private NutritionFacts infoLabels;

    /**
     * A fresh product counts as one unit, so totals equal the single-unit price until setCount
     * changes it.
     */
    public MenuProduct() {
        setCount(1);
    }

    public NutritionFacts infoLabels() {
        return infoLabels;
    }

    public boolean isPriceFrom() {
        return isPriceFrom;
    }

    public void setIsPriceFrom(boolean isPriceFrom) {
        this.isPriceFrom = isPriceFrom;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isImageUploaded() {
        return imageUploaded;
    }

    public void setImageUploaded(boolean uploaded) {
        this.imageUploaded = uploaded;
    }

    public void setSubstituionId(String id) {
        this.substitutionId = id;
    }

    public String getSubstitutionId() {
        return substitutionId;
    }

    public void setSubstitutionNote(String note) {
        this.substitutionNote = note;
    }

    public String getSubstitutionNote() {
        return substitutionNote;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * Unboxes rating, so a product whose rating was never set throws NullPointerException here
     * instead of returning false.
     */
    public boolean isMostRequested() {
        return rating > 0;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean hasCustomPhoto() {
        return hasCustomPhoto;
    }

    public void setCustomPhoto(boolean hasCustomPhoto) {
        this.hasCustomPhoto = hasCustomPhoto;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<MenuProductOption> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<MenuProductOption> options) {
        this.options = options;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    public boolean isAppliesDiscount() {
        return appliesDiscount;
    }

    public void setAppliesDiscount(boolean appliesDiscount) {
        this.appliesDiscount = appliesDiscount;
    }

    public Double getPriceNoDiscount() {
        return priceNoDiscount;
    }

    public void setPriceNoDiscount(Double priceNoDiscount) {
        this.priceNoDiscount = priceNoDiscount;
    }

    public FoodCategoryTag getFoodCategoryTag() {
        return foodCategoryTag;
    }

    public void setFoodCategoryTag(FoodCategoryTag foodCategoryTag) {
        this.foodCategoryTag = foodCategoryTag;
    }

    public Double getPricePerMeasurementUnit() {
        return pricePerMeasurementUnit;
    }

    public void setPricePerMeasurementUnit(Double pricePerMeasurementUnit) {
        this.pricePerMeasurementUnit = pricePerMeasurementUnit;
    }

    public MeasurementUnit getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(MeasurementUnit unit) {
        this.measurementUnit = unit;
    }

    /**
     * All three parts are needed to show a per-unit price: a unit, a non-empty singular unit name
     * and the per-unit price itself. Any missing part gives false.
     */
    public boolean canShowPricePerUnit() {
        return (measurementUnit != null && !StringUtils.isNullOrEmptyString(measurementUnit.getSingular()) && pricePerMeasurementUnit != null);
    }

    /**
     * No setter; when the JSON has no value for it, the primitive default 0 remains.
     */
    public int getMaxQuantity() {
        return maxQuantity;
    }

    /**
     * Scans every group without breaking, so with duplicate ids the last match wins. No match, or
     * a null idOptionGroup, returns null.
     */
    public MenuProductOption getCurrentMenuProductOption(Long idOptionGroup) {
        MenuProductOption currentOption = null;
        for (MenuProductOption option : options) {
            if (option.getId().equals(idOptionGroup)) {
                currentOption = option;
            }
        }
        return currentOption;
    }

    /**
     * Rewrites each option in place rather than copying. The group and its kept details are
     * flagged repeatable, and the group's detail list is replaced by the kept ones, so unselected
     * details are gone from this product afterwards. EXTENDED groups keep getSelectedDetails();
     * other modes keep the details whose isSelected() is true. The returned list holds the same
     * option objects as options, in the same order.
     */
    public List<MenuProductOption> getRepeatableDetailOptions() {
        List<MenuProductOption> repeatableDetailOptions = new ArrayList<>();
        for (MenuProductOption menuProductOption : getOptions()) {
            ArrayList<MenuProductOptionDetail> details = new ArrayList<>();
            if (menuProductOption.getSelectionMode() == MenuProductOption.SelectionMode.EXTENDED) {
                for (MenuProductOptionDetail detail : menuProductOption.getSelectedDetails()) {
                    detail.setRepeatable(true);
                    details.add(detail);
                }
            } else {
                for (MenuProductOptionDetail detail : menuProductOption.getDetails()) {
                    if (detail.isSelected()) {
                        detail.setRepeatable(true);
                        details.add(detail);
                    }
                }
            }
            menuProductOption.setRepeatable(true);
            menuProductOption.setDetails(details);
            repeatableDetailOptions.add(menuProductOption);
        }

        return repeatableDetailOptions;
    }

    public MenuSection getSection() {
        return this.section;
    }

    public boolean isUpsellingItem() {
        return isUpsellingItem;
    }

    public void setUpsellingItem(boolean isUpsellingItem) {
        this.isUpsellingItem = isUpsellingItem;
    }

    public boolean isHidesPrice() {
        return hidesPrice;
    }

    public String getTags() {
        return this.tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Reads an optional boolean from the first vararg. A missing argument, a non-boolean or a null
     * is swallowed by the catch and leaves discounts on.
     */
    public double calculateMenuProductTotal(Object... params) {
        boolean withDiscounts = true;
        try {
            withDiscounts = (boolean) params[0];

        } catch (Exception e) {

        }
        // The half_pizza marker is tested before the personal markers, so a product carrying both
        // takes the specialities route. Both pizza routes ignore withDiscounts. Example: a routine
        // result of 12.5 with count 3 returns 37.5.
        if (this.getTags() != null) {
            if (!half_pizza.equals("") && this.getTags().contains(half_pizza)) {

                return calculatePizzaPizzaWithEspecialitiesPrice() * getCount();

            } else if ((!personal_half_pizza.equals("") && this.getTags().contains(personal_half_pizza)) || (!personal_pizza.equals("") && this.getTags().contains(personal_pizza))) {
                return calculatePizzaPizzaWithIngredientsPrice() * getCount();
            } else {
                return this.calculateMenuProductPrice(withDiscounts) * getCount();


            }
        } else {
            return this.calculateMenuProductPrice(withDiscounts) * getCount();
        }
    }

    /**
     * Applies the percentage only when it is requested, enabled for the product and positive: 20.0
     * with discount 15 becomes 20.0 - 3.0 = 17.0. Any exception while pricing, such as a null
     * price being unboxed, is printed and yields 0.0.
     */
    public Double calculateMenuProductPrice(boolean withDiscount) {
        try {
            Double total = calculateMenuProductPriceOptions();
            if (withDiscount && this.isAppliesDiscount() && this.getDiscount() > 0) {
                total -= total * this.getDiscount() / 100;

            }
            return total;
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    /**
     * Same rules as calculateMenuProductPriceOptions, with weighted details added for multi-select
     * groups. Details whose modifiesPrice is false add their amount to sum. Other selected details
     * with a positive amount compete, and only the highest is kept, replacing the base price.
     * Unlike calculateMenuProductPrice this is not wrapped in a try, so a null price throws to the
     * caller.
     */
    public Double calculatePizzaPizzaWithEspecialitiesPrice() {
        double total = price;
        double higherPrice = 0;
        double sum = 0;


        if (options != null) {
            for (MenuProductOption menuProductOption : options) {
                if ((menuProductOption.getSelectionMode() == MenuProductOption.SelectionMode.SINGLE || menuProductOption.getSelectionMode() == MenuProductOption.SelectionMode.OPTIONAL)) {
                    for (MenuProductOptionDetail detail : menuProductOption.getDetails()) {

                        if (detail.isSelected()) {
                            if (detail.getModifiesPrice() != null && !detail.getModifiesPrice()) {
                                sum += detail.getAmount();
                            } else {
                                if (detail.getAmount() > 0) {
                                    if (detail.getAmount() > higherPrice) {
                                        higherPrice = detail.getAmount();
                                    }
                                }
                            }
                        }

                    }
                } else {
                    if (menuProductOption.getSelectedDetails() != null) {
                        // weight and amount restart for each group here, unlike in the ingredients
                        // routine.
                        double amount = 0.0;
                        double weight = 0.0;
                        for (MenuProductOptionDetail detail : menuProductOption.getSelectedDetails()) {
                            if (detail.getModifiesPrice() != null && !detail.getModifiesPrice()) {
                                // Weighted non-modifying details are summed by weight and charged
                                // at the amount of the last weighted detail seen. Example: weights
                                // 0.5, 0.5 and 0.5 with amount 1.25 give ceil(1.5) = 2 units,
                                // adding 2.5.
                                if (detail.getWeight() != null) {
                                    weight += detail.getWeight();
                                    amount = detail.getAmount();

                                } else {
                                    sum += detail.getAmount();
                                }
                            } else {
                                if (detail.getAmount() > 0) {
                                    if (detail.getAmount() > higherPrice) {
                                        higherPrice = detail.getAmount();
                                    }
                                }
                            }


                        }
                        if (weight != 0) {
                            sum += Math.ceil(weight) * amount;
                        }

                    }

                }
            }
        }
        // A price-modifying detail replaces the base price rather than adding to it. Price 10,
        // highest modifying detail 14 and extras of 3 give 17; with no modifying detail the result
        // is 13.
        return higherPrice != 0 ? (higherPrice + sum) : total + sum;
    }

    /**
     * Two passes over options. The first pass uses the three group markers to find which groups
     * have a real ingredient chosen (a selected detail whose name is neither empty nor
     * no_ingredient) and whether a pps_s_ingred_f group is present. The second pass prices the
     * groups like the specialities routine, except that weighted charges depend on the first pass.
     */
    public Double calculatePizzaPizzaWithIngredientsPrice() {
        double total = price;
        double higherPrice = 0;
        double sum = 0;
        int pizzaSelected = 0;


        // fieldFull, firstVoid and secondVoid stay true until a real ingredient is found in the
        // matching group. isFullExist records whether a pps_s_ingred_f group with selected details
        // was seen.
        boolean fieldFull = true;
        boolean firstVoid = true;
        boolean secondVoid = true;
        boolean isFullExist = false;
        // weight is accumulated across all option groups
        double weight = 0.0;
        double amount;
        if (options != null) {
            for (MenuProductOption menuProductOption : options) {

                if (menuProductOption.getTags() != null && menuProductOption.getTags().contains(pps_s_ingred_1)) {
                    if (menuProductOption.getSelectedDetails() != null) {
                        for (MenuProductOptionDetail detail : menuProductOption.getSelectedDetails()) {
                            if (detail != null && !detail.getName().equals("") && !detail.getName().equals(no_ingredient)) {
                                firstVoid = false;
                            }
                        }
                        // isFullExist is overwritten by each matching group in list order, so the
                        // last matching group with selected details decides it.
                        isFullExist = false;
                    }

                }
                if (menuProductOption.getTags() != null && menuProductOption.getTags().contains(pps_s_ingred_2)) {
                    if (menuProductOption.getSelectedDetails() != null) {
                        for (MenuProductOptionDetail detail : menuProductOption.getSelectedDetails()) {
                            if (detail != null && !detail.getName().equals("") && !detail.getName().equals(no_ingredient)) {
                                secondVoid = false;

                            }
                        }
                        isFullExist = false;
                    }
                }
                if (menuProductOption.getTags() != null && menuProductOption.getTags().contains(pps_s_ingred_f)) {

                    if (menuProductOption.getSelectedDetails() != null) {

                        for (MenuProductOptionDetail detail : menuProductOption.getSelectedDetails()) {
                            if (detail != null && !detail.getName().equals("") && !detail.getName().equals(no_ingredient)) {
                                fieldFull = false;
                            }
                        }
                        isFullExist = true;
                    }
                }
            }

            // Without a pps_s_ingred_f group, each marker group with nothing real selected counts
            // toward pizzaSelected in advance, so it starts at 0, 1 or 2.
            if (!isFullExist) {
                if (firstVoid) {
                    pizzaSelected++;
                }
                if (secondVoid) {
                    pizzaSelected++;
                }
            }

            for (MenuProductOption menuProductOption : options) {
                if ((menuProductOption.getSelectionMode() == MenuProductOption.SelectionMode.SINGLE || menuProductOption.getSelectionMode() == MenuProductOption.SelectionMode.OPTIONAL)) {
                    for (MenuProductOptionDetail detail : menuProductOption.getDetails()) {

                        if (detail.isSelected()) {
                            if (detail.getModifiesPrice() != null && !detail.getModifiesPrice()) {
                                sum += detail.getAmount();
                            } else {
                                if (detail.getAmount() > 0) {
                                    if (detail.getAmount() > higherPrice) {
                                        higherPrice =
                                                detail.getAmount();
                                    }
                                }
                            }
                        }

                    }
                } else {
                    if (menuProductOption.getSelectedDetails() != null) {
                        // amount restarts for each group, but weight keeps the running total from
                        // earlier groups.
                        amount = 0.0;
                        for (MenuProductOptionDetail detail : menuProductOption.getSelectedDetails()) {
                            if (detail.getModifiesPrice() != null && !detail.getModifiesPrice()) {
                                if (detail.getWeight() != null) {

                                    weight = weight + (detail.getWeight());
                                    amount = detail.getAmount();
                                } else {
                                    sum += detail.getAmount();
                                }
                            } else {
                                if (detail.getAmount() > 0) {
                                    if (detail.getAmount() > higherPrice) {
                                        higherPrice = detail.getAmount();
                                    }
                                }
                            }
                        }
                        // Once any weighted detail has been seen, this stays true for every later
                        // multi-select group with selected details, since weight is never cleared.
                        if (weight != 0) {
                            // With a pps_s_ingred_f group, the running weight is rounded up and
                            // charged at each such group, but only when that group has a real
                            // ingredient.
                            if (isFullExist) {
                                if (!fieldFull) {
                                    weight = Math.ceil(weight);
                                    sum += weight * amount;
                                }
                            } else {
                                // Otherwise the charge happens only when pizzaSelected reaches
                                // exactly 2. With both marker groups filled it starts at 0, so the
                                // second group with nonzero weight charges the rounded weight of
                                // both groups. With one group empty it starts at 1 and the first
                                // such group charges. With both empty it starts at 2 and nothing
                                // weighted is charged.
                                pizzaSelected++;

                                if (pizzaSelected == 2) {
                                    weight = Math.ceil(weight);
                                    sum += weight * amount;
                                }

                            }

                        }
                    }

                }
            }
        }

        // Same combination as the other routines: the highest price-modifying amount, or price
        // when there is none, plus sum.
        return higherPrice != 0 ? (higherPrice + sum) : total + sum;
    }

    /**
     * Base pricing used by calculateMenuProductPrice. SINGLE and OPTIONAL groups are read through
     * isSelected() on getDetails(); other modes are read through getSelectedDetails(). A detail
     * whose modifiesPrice is null is treated as modifying.
     */
    private double calculateMenuProductPriceOptions() {
        double total = price;
        double higherPrice = 0;
        double sum = 0;
        if (options != null) {
            for (MenuProductOption menuProductOption : options) {
                if ((menuProductOption.getSelectionMode() == MenuProductOption.SelectionMode.SINGLE || menuProductOption.getSelectionMode() == MenuProductOption.SelectionMode.OPTIONAL)) {
                    for (MenuProductOptionDetail detail : menuProductOption.getDetails()) {
                        if (detail.isSelected()) {
                            if (detail.getModifiesPrice() != null && !detail.getModifiesPrice()) {
                                sum += detail.getAmount();
                            } else {
                                // Null amounts are skipped on the modifying side only. A
                                // non-modifying detail with a null amount fails unboxing above,
                                // and calculateMenuProductPrice catches that and returns 0.0.
                                if (detail.getAmount() != null && detail.getAmount() > 0) {
                                    if (detail.getAmount() > higherPrice) {
                                        higherPrice = detail.getAmount();
                                    }
                                }
                            }
                        }

                    }
                } else {
                    if (menuProductOption.getSelectedDetails() != null) {

                        for (MenuProductOptionDetail detail : menuProductOption.getSelectedDetails()) {
                            if (detail.getModifiesPrice() != null && !detail.getModifiesPrice()) {
                                sum += detail.getAmount();
                            } else {
                                if (detail.getAmount() != null) {
                                    if (detail.getAmount() > 0) {
                                        if (detail.getAmount() > higherPrice) {
                                            higherPrice = detail.getAmount();
                                        }
                                    }
                                }
                            }
                        }

                    }

                }
            }
        }
        // Example: price 10, a selected modifying detail of 14 and a non-modifying extra of 2 give
        // 16; without the modifying detail the result is 12.
        return higherPrice != 0 ? (higherPrice + sum) : total + sum;
    }

    public String getPrescriptionBehaviour() {
        return prescriptionBehaviour;
    }

    public boolean isRequiresAgeCheck() {
        return requiresAgeCheck;
    }

    public void setRequiresAgeCheck(boolean requiresAgeCheck) {
        this.requiresAgeCheck = requiresAgeCheck;
    }

    public void setSection(MenuSection section) {
        this.section = section;

        // The section's flag is copied only while this product does not already require the check.
        // A section can therefore raise the flag but never clear it, and a null section changes
        // nothing besides the field.
        if (!requiresAgeCheck && this.section != null) {
            this.requiresAgeCheck = this.section.getRequiresAgeCheck();
        }
    }

    public double getTaxAmountWithDiscountApplied() {
        if (getTax() == null) {
            return 0;
        }

        // Tax is a percentage of the count-scaled total with discounts requested: a total of 50.0
        // and a rate of 21 give 10.5. No tax gives 0.
        double taxAmount = getTax().getRate() / 100.0;
        return calculateMenuProductTotal(true) * taxAmount;
    }

    public double getTaxAmountWithoutDiscountApplied() {
        if (getTax() == null) {
            return 0;
        }

        // Same as above with discounts off. For pizza-tagged products both getters return the same
        // value, since the pizza routes ignore discounts.
        double taxAmount = getTax().getRate() / 100.0;
        return calculateMenuProductTotal(false) * taxAmount;
    }

    public boolean hasOptions() {
        return (options != null && !options.isEmpty());
    }

    public SubsidizedProduct getSubsidizedProduct() {
        return subsidizedProduct;
    }

    public void setSubsidizedProduct(SubsidizedProduct subsidizedProduct) {
        this.subsidizedProduct = subsidizedProduct;
    }

    public boolean hasDeliveryFee() {
        return hasDeliveryFee;
    }

    public void setHasDeliveryFee(boolean hasDeliveryFee) {
        this.hasDeliveryFee = hasDeliveryFee;
    }

    public double getWeeklyDiscount() {
        // Pizza-tagged products, matched with the same marker checks and order as
        // calculateMenuProductTotal, report no discount. Otherwise the percentage is reported only
        // when appliesDiscount is set.
        if (this.getTags() != null) {
            if (!half_pizza.equals("") && this.getTags().contains(half_pizza)) {
                return 0.0;

            } else if ((!personal_half_pizza.equals("") && this.getTags().contains(personal_half_pizza)) || (!personal_pizza.equals("") && this.getTags().contains(personal_pizza))) {
                return 0.0;

            }
        }
        return appliesDiscount ? discount : 0;

    }

    public boolean checkAndSetProductPersonalPizza() {

        // Returns true for any of the three markers, but sets isPersonalPizza only for the
        // personal ones. A half_pizza match returns before the personal checks, and the flag is
        // never reset here.
        if (this.getTags() != null) {
            if (!half_pizza.equals("") && this.getTags().contains(half_pizza)) {
                return true;
            } else if ((!personal_pizza.equals("") && this.getTags().contains(personal_pizza))) {
                isPersonalPizza = true;
                return true;
            } else if ((!personal_half_pizza.equals("") && this.getTags().contains(personal_half_pizza))) {
                isPersonalPizza = true;
                return true;
            }
        }

        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns super.clone() without copying any field itself, so this method does not
        // duplicate the options list or nested objects.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when ids and guids match, this product's options are no more numerous than and
        // contain all of the other's, each option at the same index has the same selected details
        // in both directions, and the first lines of the notes match. This product's id, guid,
        // notes and options must be non-null, since each is dereferenced.
        if (!(obj instanceof MenuProduct)) return false;
        MenuProduct otherProduct = (MenuProduct) obj;
        if (!this.getId().equals(otherProduct.getId()))
            return false;

        //Compare guids
        if (!this.getGuid().equals(otherProduct.getGuid()))
            return false;

        ArrayList<MenuProductOption> thisOptions = this.getOptions();
        ArrayList<MenuProductOption> prodOptions = otherProduct.getOptions();
        if (thisOptions != null && prodOptions != null) {

            if (thisOptions.size() > prodOptions.size() || !thisOptions.containsAll(prodOptions)) {
                return false;
            }
        }
        // Pairs options by position, so both lists must hold their options in the same order. When
        // both lists are non-null, the size check above keeps get(i) in range for prodOptions.
        for (int i = 0; i < thisOptions.size(); i++) {

            //Compare selected details of each option in both directions
            if (thisOptions.get(i).getSelectedDetails() != null && prodOptions.get(i).getSelectedDetails() != null) {
                if (!thisOptions.get(i).getSelectedDetails().containsAll(prodOptions.get(i).getSelectedDetails())) {
                    return false;
                } else {
                    if (!prodOptions.get(i).getSelectedDetails().containsAll(thisOptions.get(i).getSelectedDetails())) {
                        return false;
                    }
                }
            } else {
                if (thisOptions.get(i).getSelectedDetails() != null && prodOptions.get(i).getSelectedDetails() == null) {
                    return false;
                } else if (thisOptions.get(i).getSelectedDetails() == null && prodOptions.get(i).getSelectedDetails() != null) {
                    return false;
                }

            }
        }

        //Compare the first line of the notes
        String first_text = this.getNotes().split("\n")[0];
        String second_text = otherProduct.getNotes().split("\n")[0];
        if (first_text == null && !StringUtils.isNullOrEmptyString(second_text)) {
            return false;
        }

        // Only the text before the first newline counts, so the notes "extra cheese\nleave at
        // door" and "extra cheese" compare equal.
        return (first_text == null || first_text.equals(second_text));
    }


    @Override
    public int hashCode() {
        // Hashes the id alone. Products that differ only in options, guid or notes share a bucket,
        // which stays consistent with equals because equal products always share an id.
        return Objects.hashCode(getId());

    }

    @Override
    public String toString() {
        String optionsText = "";
        // Appends each option's toString after the bracketed summary, each preceded by a space.
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                optionsText += " " + options.get(i).toString();
            }
        }
        return "MenuProduct [id=" + id + ", name=" + name + ", count=" + count + "]" + optionsText;
    }

    /**
     * Puts the promo fields back to their defaults, so a product is out of every promotion until
     * PizzaPizzaHelper applies one again.
     */
    public void resetPromoDataInProduct() {
        isInPromo = false;
        promo = "No Promo";
        tagPromoIdentifier = "";
        promoPrice = 0.0;
        isPromoPickup = false;
    }
}
