/*
 * Models one option group of a menu product as read from JSON by Gson: a list of
 * MenuProductOptionDetail choices plus quantity bounds. calculateSelectionMode turns quantity,
 * minQuantity and maxQuantity into a SelectionMode. hasValidOptions then checks a count of details
 * against that mode, so the mode must be calculated or set first, because switching on a null mode
 * throws NullPointerException. Equality and hashing go through getId, and equals also compares the
 * detail lists in both directions.
 */
package com.renretix.models.models.shopping.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuProductOption implements Serializable, Cloneable {

    private static final long serialVersionUID = -6711972805065278415L;

    /**
     * calculateSelectionMode only assigns OPTIONAL, SINGLE or EXTENDED; NONE reaches the default
     * branch of hasValidOptions, which accepts any count.
     */
    public enum SelectionMode {
        NONE, OPTIONAL, SINGLE, EXTENDED
    }

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("options")
    private ArrayList<MenuProductOptionDetail> details;

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private Long id;

    @SerializedName("minQuantity")
    private Integer minQuantity;

    @SerializedName("maxQuantity")
    private Integer maxQuantity;

    @SerializedName("productOptionGroup")
    private Long productOptionGroup;

    @SerializedName("tags")
    private String tags;

    @SerializedName("repeatable")
    private boolean repeatable;

    private SelectionMode selectionMode;

    private ArrayList<MenuProductOptionDetail> selectedDetails;

    /**
     * Starts with an empty list so getDetails and the loops over it work before setDetails
     * replaces it.
     */
    public MenuProductOption() {
        details = new ArrayList<MenuProductOptionDetail>();
    }

    /**
     * Picks EXTENDED as soon as one detail allows more than one unit, otherwise OPTIONAL: details
     * with maxQuantity null, 1 and 3 give EXTENDED, while all null or at most 1, or an empty list,
     * give OPTIONAL.
     */
    private void calculateModeExtended() {
        boolean optionsRepeatables = false;
        for (MenuProductOptionDetail detail : getDetails()) {
            if (detail.getMaxQuantity() != null && detail.getMaxQuantity() > 1) {
                optionsRepeatables = true;
                break;
            }
        }

        if (optionsRepeatables) {
            setSelectionMode(MenuProductOption.SelectionMode.EXTENDED);
        } else {
            setSelectionMode(MenuProductOption.SelectionMode.OPTIONAL);
        }
    }

    /**
     * Maps 0 to OPTIONAL, 1 to SINGLE and every other value, negatives included, to EXTENDED;
     * callers pass an Integer that is unboxed, so a null quantity throws NullPointerException.
     */
    private void calculateModeQuantity(int quantity) {
        switch (quantity) {
            case 0:
                setSelectionMode(SelectionMode.OPTIONAL);
                break;
            case 1:
                setSelectionMode(MenuProductOption.SelectionMode.SINGLE);
                break;
            default:
                setSelectionMode(SelectionMode.EXTENDED);
        }
    }

    /**
     * If both bounds are null, quantity decides, and it must then be non-null; a null minQuantity
     * with a set maxQuantity matches no branch and leaves the mode unchanged. Min 0 with max 0
     * decides by quantity, or by min if quantity is null; min 0 with any other max checks the
     * details. Min 1 gives SINGLE when max is 0 and OPTIONAL when max is 3 or null. Any other min,
     * such as 2 or -1, gives EXTENDED.
     */
    public void calculateSelectionMode() {
        if (getMinQuantity() == null && getMaxQuantity() == null) {
            calculateModeQuantity(getQuantity());
        } else if (getMinQuantity() != null) {
            if (getMinQuantity() == 0) {
                if (getMaxQuantity() != null && getMaxQuantity() == 0) {
                    calculateModeQuantity((getQuantity() != null) ? getQuantity() : getMinQuantity());
                } else {
                    calculateModeExtended();
                }
            } else if (getMinQuantity() == 1) {
                if (getMaxQuantity() != null && (getMaxQuantity() == getMinQuantity() || getMaxQuantity() == 0)) {
                    setSelectionMode(MenuProductOption.SelectionMode.SINGLE);
                } else {
                    setSelectionMode(MenuProductOption.SelectionMode.OPTIONAL);
                }
            } else {
                setSelectionMode(MenuProductOption.SelectionMode.EXTENDED);
            }
        }
    }

    /**
     * Shallow copy from Object.clone: the clone shares the details and selectedDetails lists with
     * the original, so a change to a detail shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * o must be a MenuProductOption and this getId must be non-null. containsAll both ways ignores
     * order and repeats, so [a, a, b] equals [b, a]. Each element test uses
     * MenuProductOptionDetail.equals, which includes the selected flag.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        MenuProductOption other = (MenuProductOption) o;

        if (!this.getId().equals(other.getId())) {
            return false;
        }

        ArrayList<MenuProductOptionDetail> thisDetails = this.getDetails();
        ArrayList<MenuProductOptionDetail> otherDetails = other.getDetails();

        if (!thisDetails.containsAll(otherDetails)) {
            return false;
        }
        if (!otherDetails.containsAll(thisDetails)) {
            return false;
        }

        return true;
    }

    public ArrayList<MenuProductOptionDetail> getDetails() {
        return details;
    }

    /**
     * Falls back to productOptionGroup when id is null; equals and hashCode use this value, but
     * toString prints the raw id.
     */
    public Long getId() {
        if (id == null) {
            return productOptionGroup;
        }
        return id;
    }

    public Integer getMaxQuantity() {
        return maxQuantity;
    }

    public Integer getMinQuantity() {
        return minQuantity;
    }

    public String getName() {
        return name;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public ArrayList<MenuProductOptionDetail> getSelectedDetails() {
        return selectedDetails;
    }

    public MenuProductOption.SelectionMode getSelectionMode() {
        return selectionMode;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Counts the details whose isRepeatable flag is true and checks that number against the mode
     * and bounds.
     */
    public boolean hasValidOptions() {
        int numSelectedOptions = 0;
        for (MenuProductOptionDetail option : getDetails()) {
            if (option.isRepeatable()) {
                numSelectedOptions++;
            }
        }
        return hasValidOptions(numSelectedOptions);
    }

    /**
     * Hashes only getId, which equals requires to match, so equal options share a hash; no id and
     * no group hashes to 0.
     */
    @Override
    public int hashCode() {
        Long id = getId();
        return id != null ? id.hashCode() : 0;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public void setDetails(ArrayList<MenuProductOptionDetail> details) {
        this.details = details;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxQuantity(Integer maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setMinQuantity(Integer minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
    }

    public void setSelectedAllOptions() {
        for (MenuProductOptionDetail d : details) {
            d.setSelected(true);
        }
    }

    public void setSelectedDetails(ArrayList<MenuProductOptionDetail> selectedDetails) {
        this.selectedDetails = selectedDetails;
    }

    public void setSelectionMode(MenuProductOption.SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return details.size() + " MenuProductOption [quantity=" + quantity + ", details=" + details + ", name=" + name
                + ", id=" + id + "]";
    }

    /**
     * SINGLE needs count == quantity. OPTIONAL with both bounds needs min <= count <= max, but a
     * max of 0 instead demands count == min: min 0 max 2 rejects 3, and min 1 max 0 accepts 1 but
     * rejects 2. OPTIONAL without both bounds accepts any count when quantity is 0, else only
     * count == quantity, and quantity must be non-null there.
     */
    private boolean hasValidOptions(int numSelectedOptions) {
        switch (getSelectionMode()) {
            case SINGLE:
                return getQuantity() == numSelectedOptions;
            case OPTIONAL:
                if (getMinQuantity() != null && getMaxQuantity() != null) {
                    if (numSelectedOptions < getMinQuantity() || (numSelectedOptions > getMaxQuantity() && getMaxQuantity() != 0)) {
                        return false;
                    } else {
                        if(getMaxQuantity() == 0 && getMinQuantity() != numSelectedOptions) {
                            return false;
                        }
                    }
                } else {
                    if (getQuantity() != numSelectedOptions && getQuantity() != 0) {
                        return false;
                    }
                }
                return true;
            // Only a lower bound is enforced: min 2 accepts a count of 5 whatever maxQuantity
            // says, and a max alone accepts any count.
            case EXTENDED:
                if (getMinQuantity() == null && getMaxQuantity() == null) {
                    if (numSelectedOptions != getQuantity()) {
                        return false;
                    }
                } else if (getMinQuantity() != null && numSelectedOptions < getMinQuantity()) {
                    return false;
                }
                return true;
            default:
                return true;
        }
    }
}
