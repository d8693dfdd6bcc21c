/*
 * Connects the view fields of CheckOutCommonViewHolder to views in its row layout, and clears
 * those fields again in unbind. The constructor looks up each id with Utils.findRequiredView or
 * findRequiredViewAsType, which throw when a view is missing or has the wrong type, so the layout
 * must contain all six ids. unbind sets each field to null and drops the target.
 */
package com.renretix.presenters.checkout.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class CheckOutCommonViewHolder_ViewBinding implements Unbinder {
    private CheckOutCommonViewHolder target;

    @UiThread
    public CheckOutCommonViewHolder_ViewBinding(CheckOutCommonViewHolder target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.checkout_cell_title, "field 'titleView'", TextView.class);
        target.subTitleView = Utils.findRequiredViewAsType(source, R.id.checkout_cell_subtitle, "field 'subTitleView'", TextView.class);
        target.cellView = Utils.findRequiredView(source, R.id.checkout_cell_view, "field 'cellView'");
        target.optionView = Utils.findRequiredViewAsType(source, R.id.option, "field 'optionView'", TextView.class);
        target.subtitleContainer = Utils.findRequiredViewAsType(source, R.id.subtitleContainer, "field 'subtitleContainer'", LinearLayout.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind () {
        CheckOutCommonViewHolder target = this.target;
        // The cleared target acts as a guard, so a second unbind throws instead of failing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.subTitleView = null;
        target.cellView = null;
        target.optionView = null;
        target.subtitleContainer = null;
        target.logo = null;
    }
}
