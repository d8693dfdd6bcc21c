/*
 * Binds the three buttons of a confirmed order row into the view holder's fields, after the parent
 * binding has bound the shared views, and clears them on unbind. findRequiredViewAsType throws
 * when a button id is absent or its view has another type.
 */
package com.renretix.userorders.oldversion.adapter.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renretix.R;
import android.widget.Button;

public class ConfirmedOrderViewHolder_ViewBinding extends OrderViewHolder_ViewBinding {
    private ConfirmedOrderViewHolder target;

    @UiThread
    public ConfirmedOrderViewHolder_ViewBinding(ConfirmedOrderViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.trackButton = Utils.findRequiredViewAsType(source, R.id.track_button, "field 'trackButton'", Button.class);
        target.repeatButton = Utils.findRequiredViewAsType(source, R.id.repeat_button, "field 'repeatButton'", Button.class);
        target.reviewButton = Utils.findRequiredViewAsType(source, R.id.review_button, "field 'reviewButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmedOrderViewHolder target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trackButton = null;
        target.repeatButton = null;
        target.reviewButton = null;

        // The parent binding clears its own fields last, after this class has cleared its fields.
        super.unbind();
    }
}
