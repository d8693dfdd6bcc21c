/*
 * Binds the partner ImageView into the holder's imageViewPartner field when the holder is built,
 * and nulls that field on unbind so the holder no longer references the view.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.partners;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;

/**
 * findRequiredViewAsType throws if an id is absent from the layout or the view has another type.
 */
public class LastPartnersViewHolder_ViewBinding implements Unbinder {
    private LastPartnersViewHolder target;

    @UiThread
    public LastPartnersViewHolder_ViewBinding(LastPartnersViewHolder target, View source) {
        this.target = target;
        target.imageViewPartner = Utils.findRequiredViewAsType(source, R.id.imageViewPartner, "field 'imageViewPartner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LastPartnersViewHolder target = this.target;
        // The first unbind leaves target null, so any later call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imageViewPartner = null;
        }
    }
}
