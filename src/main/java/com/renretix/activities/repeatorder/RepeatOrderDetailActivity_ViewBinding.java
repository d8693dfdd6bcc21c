/*
 * Connects and disconnects the toolbar field of a RepeatOrderDetailActivity. The constructor looks
 * the view up by id and stores it, and unbind clears it once.
 */
package com.renretix.activities.repeatorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;

public class RepeatOrderDetailActivity_ViewBinding implements Unbinder {
    private RepeatOrderDetailActivity target;

    @UiThread
    public RepeatOrderDetailActivity_ViewBinding(RepeatOrderDetailActivity repeatOrderDetailActivity) {
        // Uses the window's decor view as the root for the view lookup.
        this(repeatOrderDetailActivity, repeatOrderDetailActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RepeatOrderDetailActivity repeatOrderDetailActivity = this.target;
        if (repeatOrderDetailActivity == null) {
            // A second unbind call throws, because target was set to null on the first one.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        repeatOrderDetailActivity.customPrimaryToolbar = null;
    }

    @UiThread
    public RepeatOrderDetailActivity_ViewBinding(RepeatOrderDetailActivity repeatOrderDetailActivity, View view) {
        this.target = repeatOrderDetailActivity;
        // Throws if no view with this id exists under the root, or if it is not a
        // CustomPrimaryToolbar; the quoted field name appears in that error.
        repeatOrderDetailActivity.customPrimaryToolbar = Utils.findRequiredViewAsType(view, R.id.custom_primary_toolbar, "field 'customPrimaryToolbar'", CustomPrimaryToolbar.class);
    }
}
