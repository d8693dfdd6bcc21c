/*
 * Assigns the picker's plus, minus and value views to its fields by id. This is the class
 * ButterKnife.bind loads for CustomNumberPicker, and it clears those fields again on unbind.
 */
package com.renretix.activities.customviews.customnumberpicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class CustomNumberPicker_ViewBinding implements Unbinder {
    private CustomNumberPicker target;

    @UiThread
    public CustomNumberPicker_ViewBinding(CustomNumberPicker target) {
        // The one-argument form looks the views up inside the picker itself.
        this(target, target);
    }

    @UiThread
    public CustomNumberPicker_ViewBinding(CustomNumberPicker target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
        target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", ImageView.class);
        target.actualValueTextview = Utils.findRequiredViewAsType(source, R.id.actualValueTextview, "field 'actualValueTextview'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomNumberPicker target = this.target;
        // Setting target to null first makes a second unbind fail with this exception rather than
        // repeat the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plus = null;
        target.minus = null;
        target.actualValueTextview = null;
    }
}
