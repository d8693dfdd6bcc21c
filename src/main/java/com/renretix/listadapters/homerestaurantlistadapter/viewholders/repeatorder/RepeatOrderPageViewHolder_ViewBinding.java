/*
 * Connects RepeatOrderPageViewHolder's view fields to the views of a source layout and can later
 * detach them. The constructor looks up each id in source and casts the view to the field's type.
 * unbind clears the same fields.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.repeatorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class RepeatOrderPageViewHolder_ViewBinding implements Unbinder {
    private RepeatOrderPageViewHolder target;

    @UiThread
    public RepeatOrderPageViewHolder_ViewBinding(RepeatOrderPageViewHolder target, View source) {
        this.target = target;

        // Each lookup receives the field's description, which goes into the error raised when the
        // view is missing or of another type.
        target.repeatOrderWidget = Utils.findRequiredViewAsType(source, R.id.repeat_order_widget, "field 'repeatOrderWidget'", RelativeLayout.class);
        target.orderContentTextView = Utils.findRequiredViewAsType(source, R.id.order_product_names, "field 'orderContentTextView'", TextView.class);
        target.orderDateTextView = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDateTextView'", TextView.class);
        target.restaurantNameTextView = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.restaurant_name, "field 'restaurantNameTextView'", TextView.class);
        target.restaurantImage = Utils.findRequiredViewAsType(source, R.id.restaurant_logo, "field 'restaurantImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepeatOrderPageViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind call fail with this exception
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.repeatOrderWidget = null;
        target.orderContentTextView = null;
        target.orderDateTextView = null;
        target.restaurantNameTextView = null;
        target.restaurantImage = null;
    }
}
