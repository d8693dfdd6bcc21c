/*
 * Binds the featured product card view into the holder's cvFeaturedProductItem field when the
 * holder is built, and nulls it on unbind so the holder stops referencing the view.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproduct;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;
import com.renretix.activities.customviews.cardview.CardViewGeneric;

/**
 * findRequiredViewAsType throws if an id is absent from the layout or the view has another type.
 */
public class FeatureProductItemViewHolder_ViewBinding implements Unbinder {
    private FeatureProductItemViewHolder target;

    @UiThread
    public FeatureProductItemViewHolder_ViewBinding(FeatureProductItemViewHolder target, View source) {
        this.target = target;
        // The quoted string only labels the field in the message of the error thrown for a missing
        // or mistyped view.
        target.cvFeaturedProductItem = Utils.findRequiredViewAsType(source, R.id.cvFeaturedProductItem, "field 'cvFeaturedProductItem'", CardViewGeneric.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeatureProductItemViewHolder target = this.target;
        // The first unbind leaves target null, so calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.cvFeaturedProductItem = null;
        }
    }
}
