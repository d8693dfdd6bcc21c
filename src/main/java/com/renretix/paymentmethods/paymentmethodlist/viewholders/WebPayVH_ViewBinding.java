/*
 * Butter Knife binding that assigns the WebPay holder's radio button and image fields from its
 * item view and nulls them again on unbind.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;

/**
 * WebPayVH_ViewBinding is an Unbinder for WebPayVH elements.
 * @see WebPayVH
 */

public final class WebPayVH_ViewBinding implements Unbinder {
    private WebPayVH target;

    @UiThread
    public WebPayVH_ViewBinding(WebPayVH target, View source) {
        this.target = target;

        target.rbPaymentOptionSelected = Utils.findRequiredViewAsType(source, R.id.rbPaymentOptionSelected,
                "field 'rbPaymentOptionSelected'", RadioButton.class);
        target.imageView = Utils.findRequiredViewAsType(source, com.renretix.R.id.imageLoaderLinearLayout,
                "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first call already cleared target.
        WebPayVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbPaymentOptionSelected = null;
        target.imageView = null;
    }
}
