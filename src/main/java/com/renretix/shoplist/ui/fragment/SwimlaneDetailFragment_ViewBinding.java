/*
 * Connects a SwimlaneDetailFragment to the views of its inflated layout. The constructor looks up
 * the swipe-refresh layout, the recycler view and the empty view by id under the given root and
 * stores them in the fragment's fields, and unbind clears those fields again.
 * findRequiredViewAsType throws, naming the field, when an id is missing or the view has another
 * type.
 */
package com.renretix.shoplist.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;
import com.renretix.baseui.components.layouts.NestedScrollCustomSwipeToRefreshLayout;
import com.renretix.baseui.components.recyclerview.NestedScrollingRecyclerView;
import com.renretix.shoplist.component.CustomEmptyView;

public class SwimlaneDetailFragment_ViewBinding implements Unbinder {
    private SwimlaneDetailFragment target;

    @UiThread
    public SwimlaneDetailFragment_ViewBinding(SwimlaneDetailFragment target, View source) {
        this.target = target;
        // The first two ids come from a different R class than the empty view's, matching the
        // @BindView annotations on the fragment.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", NestedScrollCustomSwipeToRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swimlane_recycler_view, "field 'recyclerView'", NestedScrollingRecyclerView.class);
        target.customEmptyView = Utils.findRequiredViewAsType(source, com.renretix.R.id.home_empty_view, "field 'customEmptyView'", CustomEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwimlaneDetailFragment target = this.target;
        // A second unbind throws, because the first one has already cleared the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.refreshLayout = null;
            target.recyclerView = null;
            target.customEmptyView = null;
        }
    }
}
