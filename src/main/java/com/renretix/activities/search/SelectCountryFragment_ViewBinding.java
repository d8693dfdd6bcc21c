/*
 * Connects a SelectCountryFragment to its inflated layout. The constructor finds the recycler
 * view, the close header and the toolbar in source, writes them into the fragment's fields and
 * routes header clicks to onCloseHeaderClick; unbind reverses all of this. Lookups are required,
 * so a missing or wrongly typed view throws while binding instead of leaving a null field.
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
import com.renretix.baseui.components.views.CustomPrimaryToolbar;

public class SelectCountryFragment_ViewBinding implements Unbinder {
    private SelectCountryFragment target;

    /**
     * Keeps the header view so unbind can detach its click listener.
     */
    private View view7f0a02a8;

    @UiThread
    public SelectCountryFragment_ViewBinding(final SelectCountryFragment target, View source) {
        this.target = target;

        View view;
        target.countriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.countries_recycler_view, "field 'countriesRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close_fragment_header, "field 'closeHeaderTextView' and method 'onCloseHeaderClick'");
        target.closeHeaderTextView = Utils.castView(view, R.id.close_fragment_header, "field 'closeHeaderTextView'", TextView.class);
        view7f0a02a8 = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted on the main
        // thread, so a quick double tap calls onCloseHeaderClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseHeaderClick();
            }
        });
        target.customPrimaryToolbar = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.custom_primary_toolbar, "field 'customPrimaryToolbar'", CustomPrimaryToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCountryFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countriesRecyclerView = null;
        target.closeHeaderTextView = null;
        target.customPrimaryToolbar = null;

        view7f0a02a8.setOnClickListener(null);
        view7f0a02a8 = null;
    }
}
