/*
 * Binds the toolbar of a NewsFeedActivity to its field and clears it on unbind. The one-argument
 * constructor uses the window's decor view as the lookup root, so setContentView must already have
 * run.
 */
package com.renretix.activities.newfeed;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;

public class NewsFeedActivity_ViewBinding implements Unbinder {
    private NewsFeedActivity target;

    @UiThread
    public NewsFeedActivity_ViewBinding(NewsFeedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsFeedActivity_ViewBinding(NewsFeedActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.custom_primary_toolbar, "field 'toolbar'", CustomPrimaryToolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewsFeedActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
