/*
 * Assigns the category list and the toolbar of a FiltersCategoryFragment when constructed, and
 * nulls both on unbind. The constructor must run on the UI thread over an inflated tree. Unbind
 * clears the target before the fields, so calling it twice throws IllegalStateException.
 */
package com.renretix.shoplist.ui.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;

/**
 * findRequiredViewAsType throws if an id is absent from the layout or the view has another type.
 */
public class FiltersCategoryFragment_ViewBinding implements Unbinder {
    private FiltersCategoryFragment target;

    @UiThread
    public FiltersCategoryFragment_ViewBinding(FiltersCategoryFragment target, View source) {
        this.target = target;
        target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.listViewCategories, "field 'categoriesRecyclerView'", RecyclerView.class);
        // The toolbar id comes from the shoplist module's R, while the list id comes from
        // com.renretix.R.
        target.toolbar = Utils.findRequiredViewAsType(source, com.renretix.shoplist.R.id.customPrimaryToolbar, "field 'toolbar'", CustomPrimaryToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FiltersCategoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // With the target gone, a later unbind fails straight away instead of clearing the
            // fields a second time.
            this.target = null;
            target.categoriesRecyclerView = null;
            target.toolbar = null;
        }
    }
}
