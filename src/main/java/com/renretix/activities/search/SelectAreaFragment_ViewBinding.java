/*
 * Binds SelectAreaFragment's views from its inflated layout and sends close header clicks to
 * onCloseHeaderClick. The constructor looks up each view by id and fails if one is missing or of
 * the wrong type. unbind clears the bound fields and detaches the header listener, and may run
 * only once.
 */
package com.renretix.activities.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;
import com.renretix.activities.customviews.filterlist.SearcheableHeaderView;

public class SelectAreaFragment_ViewBinding implements Unbinder {
    private SelectAreaFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View closeFragmentHeaderView;

    @UiThread
    public SelectAreaFragment_ViewBinding(final SelectAreaFragment target, View source) {
        this.target = target;

        View view;
        target.areasRecyclerView = Utils.findRequiredViewAsType(source, R.id.areas_recycler_view, "field 'areasRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close_fragment_header, "field 'closeHeaderTextView' and method 'onCloseHeaderClick'");
        target.closeHeaderTextView = Utils.castView(view, R.id.close_fragment_header, "field 'closeHeaderTextView'", TextView.class);
        closeFragmentHeaderView = view;
        // The debouncing listener guards against repeated rapid taps firing the close more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseHeaderClick();
            }
        });
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", SearcheableHeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAreaFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.areasRecyclerView = null;
        target.closeHeaderTextView = null;
        target.headerView = null;

        closeFragmentHeaderView.setOnClickListener(null);
        closeFragmentHeaderView = null;
    }
}
