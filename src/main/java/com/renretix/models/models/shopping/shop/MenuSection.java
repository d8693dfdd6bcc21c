/*
 * Holds one section of a shop menu, read from JSON through Gson field names and passed between
 * Android components as a Parcelable or a Serializable. Its product list, branding, voucher and
 * age-check flags, and image references are read and changed through getters and setters. Identity
 * rests on the id alone: equals and hashCode both use it, so two sections with the same id compare
 * equal whatever their other fields hold. The parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, and the two must change together.
 */
package com.renretix.models.models.shopping.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.product.MenuProduct;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuSection implements Serializable, Parcelable {
    /**
     * A fixed serialVersionUID lets Java serialization read stored instances after compatible
     * field changes instead of failing on a recomputed id.
     */
    private static final long serialVersionUID = 4649258101194822411L;

    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String sectionName;
    @SerializedName("index")
    private Integer order;
    @SerializedName("products")
    private ArrayList<MenuProduct> products;
    @SerializedName("totalProducts")
    private Long totalProducts;
    @SerializedName("image")
    private String sectionImage;
    @SerializedName("tags")
    private String tags;
    @SerializedName("branded")
    private boolean branded;
    @SerializedName("voucherProducts")
    private boolean voucherProducts;
    @SerializedName("discountVoucher")
    private Double discountVoucher;
    @SerializedName("requiresAgeCheck")
    private boolean requiresAgeCheck;
    @SerializedName("bannerImage")
    private String bannerImage;

    /**
     * Starts with an empty list, so code that adds to getProducts() on a new section does not meet
     * null.
     */
    public MenuSection() {
        this.products = new ArrayList<MenuProduct>();
    }

    public MenuSection(String sectionName) {
        this.sectionName = sectionName;
    }

    public MenuSection(String sectionName, String tags, boolean requiresAgeCheck) {
        this.sectionName = sectionName;
        this.tags = tags;
        this.requiresAgeCheck = requiresAgeCheck;
    }

    /**
     * The Boolean voucherProducts is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public MenuSection(String sectionName, String tags, Boolean voucherProducts, Double discountVoucher, boolean requiresAgeCheck,
            boolean branded) {
        this.sectionName = sectionName;
        this.branded = branded;
        this.tags = tags;
        this.voucherProducts = voucherProducts;
        this.discountVoucher = discountVoucher;
        this.requiresAgeCheck = requiresAgeCheck;

    }

    public Double getDiscountVoucher() {
        return discountVoucher;
    }

    public void setDiscountVoucher(Double discountVoucher) {
        this.discountVoucher = discountVoucher;
    }

    public boolean isVoucherProducts() {
        return voucherProducts;
    }

    public void setVoucherProducts(boolean voucherProducts) {
        this.voucherProducts = voucherProducts;
    }

    @Override
    public String toString() {
        return "MenuSection [id=" + id + ", sectionName=" + sectionName + ", order=" + order + ", products=" + products + ", isVoucherProducts="
                + voucherProducts + ", branded=" + branded + "]";
    }

    public String getSectionImage() {
        return sectionImage;
    }

    public void setSectionImage(String sectionImage) {
        this.sectionImage = sectionImage;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public ArrayList<MenuProduct> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<MenuProduct> products) {
        this.products = products;
    }

    public boolean isBranded() {
        return branded;
    }

    public boolean getRequiresAgeCheck() {
        return requiresAgeCheck;
    }

    public void setRequiresAgeCheck(boolean requiresAgeCheck) {
        this.requiresAgeCheck = requiresAgeCheck;
    }

    /**
     * Falls back to the number of products in the products list when totalProducts is null.
     * */
    public Long getTotalProducts() {
        // For example, a null totalProducts with 3 loaded products gives 3, a null totalProducts
        // with a null list gives 0, and a totalProducts of 40 gives 40 even when only 3 products
        // are loaded.
        return (totalProducts == null) ? (products == null ? 0L : (long)products.size()) : totalProducts;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MenuSection)) {
            return false;
        } else {
            MenuSection s = (MenuSection) o;
            // A null id makes this return false for every argument; otherwise the other section's
            // id must be equal by value, and non-section arguments were already rejected above.
            if (this.getId() == null || !this.getId().equals(s.getId())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: sections that compare equal share a non-null id and so the same hash,
        // and a section with no id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    public String getBannerImage() {
        return bannerImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed fields so that null survives the round trip, while
        // booleans travel as a single 1 or 0 byte.
        dest.writeValue(this.id);
        dest.writeString(this.sectionName);
        dest.writeValue(this.order);
        dest.writeString(this.sectionImage);
        // writeList hands each product to Parcel.writeValue, so every element must be of a type
        // Parcel can write.
        dest.writeList(this.products);
        dest.writeString(this.tags);
        dest.writeByte(this.branded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.voucherProducts ? (byte) 1 : (byte) 0);
        dest.writeValue(this.discountVoucher);
        dest.writeByte(this.requiresAgeCheck ? (byte) 1 : (byte) 0);
        dest.writeValue(this.totalProducts);
        dest.writeString(this.bannerImage);
    }

    protected MenuSection(Parcel in) {
        // Each read must mirror the matching write in writeToParcel; moving one line shifts the
        // data and misreads every later field.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.sectionName = in.readString();
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sectionImage = in.readString();
        // The list is created first because readList fills an existing list rather than returning
        // a new one.
        this.products = new ArrayList<MenuProduct>();
        in.readList(this.products, MenuProduct.class.getClassLoader());
        this.tags = in.readString();
        this.branded = in.readByte() != 0;
        this.voucherProducts = in.readByte() != 0;
        this.discountVoucher = (Double) in.readValue(Double.class.getClassLoader());
        this.requiresAgeCheck = in.readByte() != 0;
        this.totalProducts = (Long) in.readValue(Long.class.getClassLoader());
        this.bannerImage = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild sections from a Parcel, and newArray
     * supplies typed arrays for parceled arrays.
     */
    public static final Creator<MenuSection> CREATOR = new Creator<MenuSection>() {
        @Override
        public MenuSection createFromParcel(Parcel source) {
            return new MenuSection(source);
        }

        @Override
        public MenuSection[] newArray(int size) {
            return new MenuSection[size];
        }
    };
}
