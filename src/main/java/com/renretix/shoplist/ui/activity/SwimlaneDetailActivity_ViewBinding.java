/*
 * Assigns the custom toolbar of a SwimlaneDetailActivity from the source view when built, and sets
 * it to null on unbind. Unbind drops the target first, so a second call throws
 * IllegalStateException instead of clearing again.
 */
package com.renretix.shoplist.ui.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;

/**
 * findRequiredViewAsType throws if an id is absent from the layout or the view has another type.
 */
public class SwimlaneDetailActivity_ViewBinding implements Unbinder {
    private SwimlaneDetailActivity target;

    @UiThread
    public SwimlaneDetailActivity_ViewBinding(SwimlaneDetailActivity target, View source) {
        this.target = target;
        // The lookup uses the id exactly as swimalane_custom_toolbar, and the view must be a
        // CustomPrimaryToolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.swimalane_custom_toolbar, "field 'toolbar'", CustomPrimaryToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwimlaneDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
        }
    }
}
