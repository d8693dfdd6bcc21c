/*
 * Connects a MarketPlaceHelpDialog to its layout. The constructor stores the contact text view in
 * the dialog and attaches debounced listeners to the help and call buttons, which invoke
 * onClickButtonNeedHelp and onClickButtonCallMarketPlace. Both buttons are held here only so
 * unbind can detach their listeners. unbind clears the dialog's field and those listeners, and
 * throws if it is called twice.
 */
package com.renretix.activities.orderstatus.detail.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;

public class MarketPlaceHelpDialog_ViewBinding implements Unbinder {
    private MarketPlaceHelpDialog target;
    private View view7f0a0156;
    private View view7f0a0147;

    @UiThread
    public MarketPlaceHelpDialog_ViewBinding(final MarketPlaceHelpDialog target, View source) {
        this.target = target;
        target.textViewContact = Utils.findRequiredViewAsType(source, R.id.textViewContact, "field 'textViewContact'", TextView.class);
        // The buttons are bound only to methods, so no field of the dialog receives them.
        View requiredView = Utils.findRequiredView(source, R.id.btnNeedHelp, "method 'onClickButtonNeedHelp'");
        view7f0a0156 = requiredView;
        requiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonNeedHelp();
            }
        });
        requiredView = Utils.findRequiredView(source, R.id.btnCall, "method 'onClickButtonCallMarketPlace'");
        view7f0a0147 = requiredView;
        requiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonCallMarketPlace();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketPlaceHelpDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind fail at the guard instead of touching the
        // views again.
        this.target = null;

        target.textViewContact = null;

        view7f0a0156.setOnClickListener(null);
        view7f0a0156 = null;
        view7f0a0147.setOnClickListener(null);
        view7f0a0147 = null;
    }
}
