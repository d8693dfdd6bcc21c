/*
 * Writes the icon, main layout and title views of a vertical tab item's layout into the item's
 * fields, and nulls them again on unbind.
 */
package com.renretix.shoplist.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;

/**
 * findRequiredViewAsType throws if an id is absent from the layout or the view has another type.
 */
public class VerticalTabItem_ViewBinding implements Unbinder {
    private VerticalTabItem target;

    @UiThread
    public VerticalTabItem_ViewBinding(VerticalTabItem target, View source) {
        // Kept so that unbind knows which item to clear.
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.ivVerticalIcon, "field 'imageView'", ImageView.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.llVerticalButtonMain, "field 'mainView'", LinearLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tvVerticalName, "field 'titleTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerticalTabItem target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Target is cleared before the fields; after this call the item's three view fields
            // are null and must not be used.
            this.target = null;
            target.imageView = null;
            target.mainView = null;
            target.titleTextView = null;
        }
    }
}
