/*
 * The constructor fills the holder's view fields by looking each id up in the row view, and unbind
 * clears them again; one binding serves one holder and can be unbound once.
 */
package com.renretix.listadapters.selectarea.viewholder;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.renretix.R;

/**
 * Binds the three views of a select_city_row to an area row holder.
 */
public class AreaViewHolder_ViewBinding implements Unbinder {
    private AreaViewHolder target;

    @UiThread
    public AreaViewHolder_ViewBinding(AreaViewHolder target, View source) {
        this.target = target;

        // Fails at bind time if the id is absent or is not of the given class, and the quoted text
        // names the field in that error.
        target.areaName = Utils.findRequiredViewAsType(source, R.id.city_row_text_view, "field 'areaName'", TextView.class);
        target.sectionName = Utils.findRequiredViewAsType(source, R.id.index_text_view, "field 'sectionName'", TextView.class);
        target.areaLayout = Utils.findRequiredViewAsType(source, R.id.city_relative_container, "field 'areaLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaViewHolder target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.areaName = null;
        target.sectionName = null;
        target.areaLayout = null;
    }
}
