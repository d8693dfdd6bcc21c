/*
 * Binds and clears the activity's toolbar field for ButterKnife. Construction looks up
 * custom_primary_toolbar as a CustomPrimaryToolbar and fails if it is absent; unbind drops the
 * reference.
 */
package com.renretix.activities.orderstatus.tracking;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;

public class OrderStatusTrackingActivity_ViewBinding implements Unbinder {
    private OrderStatusTrackingActivity target;

    @UiThread
    public OrderStatusTrackingActivity_ViewBinding(OrderStatusTrackingActivity activity) {
        // Searches from the window's decor view, so the toolbar is found anywhere in the
        // activity's layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStatusTrackingActivity target = this.target;
        // target is cleared on the first unbind call, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
    }

    @UiThread
    public OrderStatusTrackingActivity_ViewBinding(OrderStatusTrackingActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.custom_primary_toolbar, "field 'toolbar'", CustomPrimaryToolbar.class);
    }
}
