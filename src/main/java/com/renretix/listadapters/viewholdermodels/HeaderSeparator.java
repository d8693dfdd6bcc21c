/*
 * Value object for a separator header that carries a count of restaurants below it, regular and
 * bold typefaces and a business type. Equality and hash code are defined over the context, the
 * count and the two typefaces, so two separators built with the same values compare equal.
 */
package com.renretix.listadapters.viewholdermodels;

import com.renretix.baseui.deprecated.pager.IViewHolderModel;
import android.content.Context;
import android.graphics.Typeface;

import com.renretix.models.models.utils.BusinessType;

public class HeaderSeparator implements IViewHolderModel {

    private Context context;
    private int restaurantsBellowHeader;
    private Typeface regular;
    private Typeface bold;
    private BusinessType businessType;

    public HeaderSeparator(Context context, Typeface regular, Typeface bold, int restaurantsBellowHeader, BusinessType businessType) {
        this.context = context;
        this.restaurantsBellowHeader = restaurantsBellowHeader;
        this.regular = regular;
        this.bold = bold;
        this.businessType = businessType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes rather than using instanceof keeps any subclass instance unequal
        // to a plain HeaderSeparator, which keeps equals symmetric.
        if (o == null || HeaderSeparator.class != o.getClass()) {
            return false;
        }

        HeaderSeparator that = (HeaderSeparator) o;

        if (restaurantsBellowHeader != that.restaurantsBellowHeader) {
            return false;
        }
        if (context != null ? !context.equals(that.context) : that.context != null) {
            return false;
        }
        if (regular != null ? !regular.equals(that.regular) : that.regular != null) {
            return false;
        }
        // businessType is not compared, so separators differing only in business type are equal;
        // hashCode leaves it out too, keeping the two consistent.
        return bold != null ? bold.equals(that.bold) : that.bold == null;
    }

    public Typeface getBold() {
        return bold;
    }

    public BusinessType getBusinessType() {
        return businessType;
    }

    public Context getContext() {
        return context;
    }

    public Typeface getRegular() {
        return regular;
    }

    public int getRestaurantsBellowHeader() {
        return restaurantsBellowHeader;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination with 0 for null fields; with all three references
        // null and a count of 4, the result is 31*(31*(31*0+4)+0)+0 = 3844.
        int result = context != null ? context.hashCode() : 0;
        result = 31 * result + restaurantsBellowHeader;
        result = 31 * result + (regular != null ? regular.hashCode() : 0);
        result = 31 * result + (bold != null ? bold.hashCode() : 0);
        return result;
    }
}
