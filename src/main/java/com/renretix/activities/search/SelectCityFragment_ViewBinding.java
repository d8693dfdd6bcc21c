/*
 * Binds SelectCityFragment's list, close header, search field and header view from its inflated
 * layout, and sends close header clicks to onCloseHeaderClick. Each lookup fails if its id is
 * missing or has the wrong type. unbind clears the four fields and detaches the header listener,
 * and may run only once.
 */
package com.renretix.activities.search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;
import com.renretix.activities.customviews.filterlist.SearcheableHeaderView;

public class SelectCityFragment_ViewBinding implements Unbinder {
    private SelectCityFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View closeFragmentHeaderView;

    @UiThread
    public SelectCityFragment_ViewBinding(final SelectCityFragment target, View source) {
        this.target = target;

        View view;
        target.citiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.cities_recycler_view, "field 'citiesRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close_fragment_header, "field 'closeHeaderTextView' and method 'onCloseHeaderClick'");
        target.closeHeaderTextView = Utils.castView(view, R.id.close_fragment_header, "field 'closeHeaderTextView'", TextView.class);
        closeFragmentHeaderView = view;
        // The debouncing listener guards against repeated rapid taps firing the close more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because this onCloseHeaderClick takes a View.
                target.onCloseHeaderClick(p0);
            }
        });
        // Looked up by the actionbar_search_editText id and required, like the other views.
        target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.actionbar_search_editText, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", SearcheableHeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.citiesRecyclerView = null;
        target.closeHeaderTextView = null;
        target.autoCompleteTextView = null;
        target.headerView = null;

        closeFragmentHeaderView.setOnClickListener(null);
        closeFragmentHeaderView = null;
    }
}
