/*
 * Holds typed references to the fifteen views of the partner swimlane item layout, each fixed once
 * in the constructor. The static methods inflate R.layout.partner_swimlane_item or bind an
 * existing view to it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. No bindable variable is
 * declared, so the class gives access to views and nothing else.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.activities.customviews.ratingview.RatingView;
import com.renretix.baseui.components.views.imageview.RoundedImageView;

public abstract class PartnerSwimlaneItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView discountBackground;

    /**
     * A ConstraintLayout Guideline is an invisible positioning line. The four guideline fields let
     * code read or move these anchors for the views constrained to them.
     */
    @NonNull
    public final Guideline guidelineH;

    @NonNull
    public final Guideline guidelineH1;

    @NonNull
    public final Guideline guidelineV;

    @NonNull
    public final Guideline guidelineV2;

    /**
     * Declared as AppCompatTextView, unlike the other text fields, which are declared as plain
     * TextView.
     */
    @NonNull
    public final AppCompatTextView partnerDeliveryTime;

    @NonNull
    public final TextView partnerDiscount;

    @NonNull
    public final TextView partnerDiscountOff;

    @NonNull
    public final ImageView partnerFavorite;

    @NonNull
    public final RoundedImageView partnerHeaderImage;

    @NonNull
    public final RoundedImageView partnerLogo;

    /**
     * The root of the layout, which the subclass takes from bindings index 0.
     */
    @NonNull
    public final ConstraintLayout partnerMainContainer;

    @NonNull
    public final RatingView partnerRating;

    @NonNull
    public final TextView textViewName;

    @NonNull
    public final TextView textViewSeparator;

    /**
     * The views are stored in parameter order. The subclass must cast and pass its bindings array
     * entries in exactly this sequence, or a field receives the wrong view or the cast fails.
     */
    protected PartnerSwimlaneItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView discountBackground, Guideline guidelineH, Guideline guidelineH1
        , Guideline guidelineV, Guideline guidelineV2, AppCompatTextView partnerDeliveryTime
        , TextView partnerDiscount, TextView partnerDiscountOff, ImageView partnerFavorite
        , RoundedImageView partnerHeaderImage, RoundedImageView partnerLogo
        , ConstraintLayout partnerMainContainer, RatingView partnerRating, TextView textViewName
        , TextView textViewSeparator) {
            super(_bindingComponent, _root, _localFieldCount);
        this.discountBackground = discountBackground;
        this.guidelineH = guidelineH;
        this.guidelineH1 = guidelineH1;
        this.guidelineV = guidelineV;
        this.guidelineV2 = guidelineV2;
        this.partnerDeliveryTime = partnerDeliveryTime;
        this.partnerDiscount = partnerDiscount;
        this.partnerDiscountOff = partnerDiscountOff;
        this.partnerFavorite = partnerFavorite;
        this.partnerHeaderImage = partnerHeaderImage;
        this.partnerLogo = partnerLogo;
        this.partnerMainContainer = partnerMainContainer;
        this.partnerRating = partnerRating;
        this.textViewName = textViewName;
        this.textViewSeparator = textViewSeparator;
    }

    @NonNull
    public static PartnerSwimlaneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params to the inflated view even when attachToRoot is
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartnerSwimlaneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object o) {
            // Both inflate paths end here with the layout resource fixed to partner_swimlane_item.
            return inflateInternal(inflater, R.layout.partner_swimlane_item, root, attachToRoot, o);
    }

    @NonNull
    public static PartnerSwimlaneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartnerSwimlaneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object o) {
            // Inflates with no parent and no attachment, so the root view gets no parent layout
            // params.
            return inflateInternal(inflater, R.layout.partner_swimlane_item, null, false, o);
    }

    public static PartnerSwimlaneItemBinding bind(@NonNull View view) {
        // Uses the default component and delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartnerSwimlaneItemBinding bind(@NonNull View view, @Nullable Object o) {
        // The view must come from the partner_swimlane_item layout. The result is cast to this
        // type.
        return (PartnerSwimlaneItemBinding)bind(o, view, R.layout.partner_swimlane_item);
    }
}
