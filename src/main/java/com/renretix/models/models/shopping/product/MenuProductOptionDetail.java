/*
 * Models one selectable choice inside a MenuProductOption, read from JSON by Gson. It carries its
 * price (amount), a modifiesPrice flag and a per-choice maxQuantity, plus client-side state: the
 * selected flag, quantitySelected and an ingredient counter. MenuProductOption reads maxQuantity
 * and isRepeatable to pick and check its selection mode, and it relies on this equals when
 * comparing detail lists. getOptionNameProductDetailList builds the display label, using the
 * shared priceFormat for fractional prices.
 */
package com.renretix.models.models.shopping.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.Format;

public class MenuProductOptionDetail implements Serializable, Cloneable {

    private static final long serialVersionUID = 2137973396132268201L;

    /**
     * Pattern "0.##" gives at most two decimals without trailing zeros, so 2.5 prints as "2.5" and
     * 2.456 as "2.46"; one instance is shared by every detail.
     */
    private static Format priceFormat = new DecimalFormat("0.##");

    @SerializedName("amount")
    private Double amount;

    @SerializedName("id")
    private Long id;

    @SerializedName("index")
    private Long index;

    @SerializedName("name")
    private String name;

    @SerializedName("productOption")
    private Long productOption;

    @SerializedName("repeatable")
    private boolean repeatable;

    @SerializedName("requiresAgeCheck")
    private boolean requiresAgeCheck;

    @SerializedName("description")
    private String description;

    @SerializedName("modifiesPrice")
    private Boolean modifiesPrice;

    @SerializedName("tags")
    private String tags;

    @SerializedName("maxQuantity")
    private Integer maxQuantity;

    @SerializedName("weight")
    private Double weight;

    /**
     * Client-side state with no SerializedName; selected takes part in equals and hashCode, so
     * changing it changes how the detail compares and hashes.
     */
    private boolean selected = false;

    private int quantitySelected = 0;

    private int pizzaPizzaIngredientCount = 0;

    /**
     * Every field is a primitive, a string or an immutable boxed value, so the shallow copy from
     * Object.clone is independent of the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Ids are compared only when both are present, and amount and modifiesPrice only when this
     * side is non-null, so the result can depend on direction: a null amount here against 2.0
     * passes, but the reverse fails. selected is always compared, while name and the remaining
     * fields are not. o must be a MenuProductOptionDetail.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        MenuProductOptionDetail other = (MenuProductOptionDetail) o;

        if (this.getId() != null && other.getId() != null) {
            if (!this.getId().equals(other.getId())) {
                return false;
            }
        }

        if (this.amount != null) {
            if (!this.amount.equals(other.getAmount())) {
                return false;
            }
        }

        if (this.modifiesPrice != null) {
            if (!this.modifiesPrice.equals(other.getModifiesPrice())) {
                return false;
            }
        }

        if (this.selected != other.isSelected()) {
            return false;
        }

        return true;
    }

    public Double getAmount() {
        return this.amount;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Falls back to productOption when id is null; equals compares this value.
     */
    public Long getId() {
        return id != null ? id : productOption;
    }

    public Long getIndex() {
        return index;
    }

    public Integer getMaxQuantity() {
        return maxQuantity;
    }

    public Boolean getModifiesPrice() {
        return modifiesPrice;
    }

    public String getName() {
        return this.name;
    }

    /**
     * The price suffix is added only when amount is positive and the order is neither delivery nor
     * offline; a missing modifiesPrice counts as true, as in the price sums. With "$", amount 2.0
     * and modifiesPrice false this gives "Cheese (+$2)"; with 2.5 and true it gives "Cheese ($2.5)".
     */
    public String getOptionNameProductDetailList(String currency, boolean isDelivery, boolean offLine) {

        // name must be non-null, since the StringBuffer constructor rejects null.
        final StringBuffer buffer = new StringBuffer(this.name);
        if ((this.amount != null) && (amount > 0) && !isDelivery && !offLine) {
            if (Boolean.FALSE.equals(getModifiesPrice())) {
                buffer.append(" (");
                buffer.append("+" + currency);
            } else {
                buffer.append(" (");
                buffer.append(currency);
            }

            // A zero fractional part prints through intValue, so 3.0 shows as 3; otherwise
            // priceFormat rounds to two decimals.
            if (this.amount - this.amount.intValue() != 0) {
                buffer.append(priceFormat.format(this.amount));
            } else {
                buffer.append(this.amount.intValue());
            }

            buffer.append(")");
        }

        return buffer.toString();
    }

    public int getPizzaPizzaIngredientCount() {
        return pizzaPizzaIngredientCount;
    }

    public int getQuantitySelected() {
        return quantitySelected;
    }

    public String getTags() {
        return tags;
    }

    public Double getWeight() {
        return weight;
    }

    @Override
    public int hashCode() {
        // Only selected is always compared by equals, so only it may feed the hash.
        return Boolean.valueOf(selected).hashCode();
    }

    /**
     * Adds one through the setter and returns the new value, so a fresh detail returns 1 on the
     * first call.
     */
    public int incrementPizzaPizzaIngredientCounter() {
        int count = getPizzaPizzaIngredientCount() + 1;
        setPizzaPizzaIngredientCount(count);
        return getPizzaPizzaIngredientCount();
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public boolean isRequiresAgeCheck() {
        return requiresAgeCheck;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Set the amount
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModifiesPrice(Boolean modifiesPrice) {
        this.modifiesPrice = modifiesPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPizzaPizzaIngredientCount(int pizzaPizzaIngredientCount) {
        this.pizzaPizzaIngredientCount = pizzaPizzaIngredientCount;
    }

    /**
     * Set the amount
     */
    public void setPrice(Double price) {
        this.amount = price;
    }

    public void setQuantitySelected(int quantitySelected) {
        this.quantitySelected = quantitySelected;
    }

    public void setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
    }

    public void setRequiresAgeCheck(boolean requiresAgeCheck) {
        this.requiresAgeCheck = requiresAgeCheck;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     * Returns only name, so MenuProductOption.toString lists its details by name; a null name
     * shows there as "null".
     */
    @Override
    public String toString() {
        return name;
    }

}
