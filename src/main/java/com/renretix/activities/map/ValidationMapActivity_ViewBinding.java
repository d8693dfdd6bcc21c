/*
 * Sets the activity's toolbar field from the view with id toolbar under source, and clears it on
 * unbind.
 */
package com.renretix.activities.map;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;

/**
 * Binds the toolbar of odd_cities_map to the activity.
 */
public class ValidationMapActivity_ViewBinding implements Unbinder {
    private ValidationMapActivity target;

    @UiThread
    public ValidationMapActivity_ViewBinding(ValidationMapActivity target, View source) {
        this.target = target;

        // This lookup is required: it throws IllegalStateException unless a CustomPrimaryToolbar
        // has that id.
        target.headerToolbarTextView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'headerToolbarTextView'", CustomPrimaryToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValidationMapActivity target = this.target;
        // A repeated unbind throws instead of passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerToolbarTextView = null;
    }
}
