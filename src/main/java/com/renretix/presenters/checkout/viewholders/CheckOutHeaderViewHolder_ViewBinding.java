/*
 * Connects the nullable view fields of CheckOutHeaderViewHolder to views in the header layout, and
 * clears them in unbind. Each lookup uses Utils.findOptionalViewAsType, which leaves a field null
 * when its id is not in the inflated layout. That lets the same holder serve layouts that contain
 * different subsets of these views. unbind nulls every field and drops the target, and a second
 * call throws IllegalStateException.
 */
package com.renretix.presenters.checkout.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class CheckOutHeaderViewHolder_ViewBinding implements Unbinder {
    private CheckOutHeaderViewHolder target;

    @UiThread
    public CheckOutHeaderViewHolder_ViewBinding(CheckOutHeaderViewHolder target, View source) {
        this.target = target;

        // A missing id leaves the field null, while a view with the wrong type makes the cast
        // fail; the holder's null checks depend on this.
        target.linearLayoutActionAdd = Utils.findOptionalViewAsType(source, R.id.linearLayoutActionAdd, "field 'linearLayoutActionAdd'", LinearLayout.class);
        target.textViewActionPlus = Utils.findOptionalViewAsType(source, R.id.textViewPlusSubscription, "field 'textViewActionPlus'", TextView.class);
        target.plusDiscountLabel = Utils.findOptionalViewAsType(source, R.id.discountPlusTextView, "field 'plusDiscountLabel'", TextView.class);
        target.bannerActionPlus = Utils.findOptionalViewAsType(source, R.id.bannerPlusSubscription, "field 'bannerActionPlus'", RelativeLayout.class);
        target.bannerActionPlusReBrand = Utils.findOptionalViewAsType(source, R.id.bannerPlusReBrandSubscription, "field 'bannerActionPlusReBrand'", ConstraintLayout.class);
        target.bannerButtonPlus = Utils.findOptionalViewAsType(source, R.id.banner_button_plus, "field 'bannerButtonPlus'", Button.class);
        target.textViewActionEdit = Utils.findOptionalViewAsType(source, R.id.textViewActionEdit, "field 'textViewActionEdit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckOutHeaderViewHolder target = this.target;
        // The target was nulled by the first unbind, so this guard rejects repeated calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayoutActionAdd = null;
        target.textViewActionPlus = null;
        target.plusDiscountLabel = null;
        target.bannerActionPlus = null;
        target.bannerActionPlusReBrand = null;
        target.bannerButtonPlus = null;
        target.textViewActionEdit = null;
    }
}
