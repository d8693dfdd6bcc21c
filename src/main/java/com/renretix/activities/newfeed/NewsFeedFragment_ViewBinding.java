/*
 * Binds the recycler view, swipe refresh layout and empty layout of a NewsFeedFragment view to its
 * fields. unbind clears them so the fragment holds no views once its hierarchy is discarded.
 */
package com.renretix.activities.newfeed;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class NewsFeedFragment_ViewBinding implements Unbinder {
    private NewsFeedFragment target;

    @UiThread
    public NewsFeedFragment_ViewBinding(NewsFeedFragment target, View source) {
        this.target = target;

        target.verticalRecycleView = Utils.findRequiredViewAsType(source, R.id.newsfeed_recycler_view, "field 'verticalRecycleView'", RecyclerView.class);
        // These two ids come from a different R class than the recycler view id, so each id must
        // exist in the resources that its own class describes.
        target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.swipe_refresh_layout, "field 'swipeToRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.empty_layout, "field 'emptyLayout'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewsFeedFragment target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verticalRecycleView = null;
        target.swipeToRefreshLayout = null;
        target.emptyLayout = null;
    }
}
