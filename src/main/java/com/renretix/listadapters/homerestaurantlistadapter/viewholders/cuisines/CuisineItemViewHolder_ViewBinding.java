/*
 * Binds the three views of a cuisine card (the container, the name text and the image) into the
 * holder's fields when the holder is built, and clears them again on unbind. The constructor
 * expects the UI thread and the card's inflated view. Each binding can be cleared only once.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.cuisines;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;

/**
 * findRequiredViewAsType throws if an id is absent from the layout or the view has another type.
 */
public class CuisineItemViewHolder_ViewBinding implements Unbinder {
    private CuisineItemViewHolder target;

    @UiThread
    public CuisineItemViewHolder_ViewBinding(CuisineItemViewHolder target, View source) {
        this.target = target;
        target.categoryContainer = Utils.findRequiredViewAsType(source, R.id.cuisine_item_container, "field 'categoryContainer'", LinearLayout.class);
        target.cuisineNameTextView = Utils.findRequiredViewAsType(source, R.id.cuisine_name, "field 'cuisineNameTextView'", TextView.class);
        target.cuisineImageView = Utils.findRequiredViewAsType(source, R.id.image_view_cuisine, "field 'cuisineImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CuisineItemViewHolder target = this.target;
        // After the first unbind, target is null, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The binding drops its own reference first, then nulls the holder's view fields, so
            // neither keeps the views alive.
            this.target = null;
            target.categoryContainer = null;
            target.cuisineNameTextView = null;
            target.cuisineImageView = null;
        }
    }
}
