/*
 * Connects the activity's annotated fields and click handlers to the views in its layout. Each
 * required lookup fails with an error naming the field when the id is missing or the view has
 * another type. The accept button and the help link get listeners that call onAcceptClick and
 * onHelpClick. Both views are kept so that unbind can detach those listeners and null every bound
 * field.
 */
package com.renretix.paymentmethods.requiredfieldsscreen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.components.views.edittext.LabeledEditText;

public class PaymentMethodRequiredFieldActivity_ViewBinding implements Unbinder {
    private PaymentMethodRequiredFieldActivity target;
    private View view7f0a0144;
    private View view7f0a0cdf;

    @UiThread
    public PaymentMethodRequiredFieldActivity_ViewBinding(PaymentMethodRequiredFieldActivity target) {
        // Searches the whole window's decor view, so the activity must have called setContentView
        // first, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentMethodRequiredFieldActivity_ViewBinding(final PaymentMethodRequiredFieldActivity target, View source) {
        this.target = target;

        View view;
        target.customPrimaryToolbar = Utils.findRequiredViewAsType(source, R.id.custom_primary_toolbar, "field 'customPrimaryToolbar'", CustomPrimaryToolbar.class);
        target.tvRequireFieldSubtitle = Utils.findRequiredViewAsType(source, com.renretix.R.id.tvRequireFieldSubtitle, "field 'tvRequireFieldSubtitle'", TextView.class);
        target.etRequiredField = Utils.findRequiredViewAsType(source, com.renretix.R.id.etRequiredField, "field 'etRequiredField'", LabeledEditText.class);
        // A single lookup serves both the field and the click handler; the description string
        // names both for the error message.
        view = Utils.findRequiredView(source, com.renretix.R.id.btnAccept, "field 'btnAccept' and method 'onAcceptClick'");
        target.btnAccept = Utils.castView(view, com.renretix.R.id.btnAccept, "field 'btnAccept'", Button.class);
        view7f0a0144 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
        // onAcceptClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClick();
            }
        });
        view = Utils.findRequiredView(source, com.renretix.R.id.show_help_text, "field 'tvShowHelp' and method 'onHelpClick'");
        target.tvShowHelp = Utils.castView(view, com.renretix.R.id.show_help_text, "field 'tvShowHelp'", AppCompatTextView.class);
        view7f0a0cdf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentMethodRequiredFieldActivity target = this.target;
        // A second unbind throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customPrimaryToolbar = null;
        target.tvRequireFieldSubtitle = null;
        target.etRequiredField = null;
        target.btnAccept = null;
        target.tvShowHelp = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // click handlers.
        view7f0a0144.setOnClickListener(null);
        view7f0a0144 = null;
        view7f0a0cdf.setOnClickListener(null);
        view7f0a0cdf = null;
    }
}
