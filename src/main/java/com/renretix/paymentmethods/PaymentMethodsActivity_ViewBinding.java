/*
 * Connects the views of a PaymentMethodsActivity layout to the activity's fields through
 * Butterknife, and wires the apply button's click to the activity's onApplyClicked. The
 * two-argument constructor does the lookups against a root view. The one-argument form passes the
 * window's decor view as that root. unbind clears the fields and the listener so the activity's
 * views can be released, and it may run only once per binding.
 */
package com.renretix.paymentmethods;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;

public class PaymentMethodsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards; that null is how a second unbind
     * call is detected.
     */
    private PaymentMethodsActivity target;

    /**
     * Kept apart from target.btnApply so unbind can still detach the listener after the activity's
     * field has been nulled.
     */
    private View btnApplyView;

    @UiThread
    public PaymentMethodsActivity_ViewBinding(PaymentMethodsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentMethodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customPrimaryToolbar = null;
        target.rvPaymentMethods = null;
        target.btnApply = null;
        target.flApplyButtonContainer = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
    }

    @UiThread
    public PaymentMethodsActivity_ViewBinding(final PaymentMethodsActivity activity, View source) {
        this.target = activity;
        activity.customPrimaryToolbar = Utils.findRequiredViewAsType(source, R.id.custom_primary_toolbar, "field 'customPrimaryToolbar'", CustomPrimaryToolbar.class);
        activity.rvPaymentMethods = Utils.findRequiredViewAsType(source, com.renretix.R.id.rvPaymentMethods, "field 'rvPaymentMethods'", RecyclerView.class);
        View view;
        // Looked up as a plain View first so the same instance serves both the field cast and the
        // click listener. If the id is absent, findRequiredView throws, and its message names both
        // uses.
        view = Utils.findRequiredView(source, com.renretix.R.id.btnApply, "field 'btnApply' and method 'onApplyClicked'");
        activity.btnApply = Utils.castView(view, com.renretix.R.id.btnApply, "field 'btnApply'", Button.class);
        btnApplyView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a burst of
        // taps does not call onApplyClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onApplyClicked();
            }
        });
        activity.flApplyButtonContainer = Utils.findRequiredViewAsType(source, com.renretix.R.id.flApplyButtonContainer, "field 'flApplyButtonContainer'", FrameLayout.class);
    }
}
