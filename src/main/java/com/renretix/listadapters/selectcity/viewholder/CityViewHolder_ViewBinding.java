/*
 * Connects a CityViewHolder to its row: the constructor finds the city name, section label and
 * container by id and assigns them to the holder's fields, and unbind clears them along with its
 * own reference to the holder.
 */
package com.renretix.listadapters.selectcity.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class CityViewHolder_ViewBinding implements Unbinder {
    private CityViewHolder target;

    @UiThread
    public CityViewHolder_ViewBinding(CityViewHolder target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.cityName = Utils.findRequiredViewAsType(source, R.id.city_row_text_view, "field 'cityName'", TextView.class);
        target.sectionName = Utils.findRequiredViewAsType(source, R.id.index_text_view, "field 'sectionName'", TextView.class);
        target.cityLayout = Utils.findRequiredViewAsType(source, R.id.city_relative_container, "field 'cityLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityViewHolder target = this.target;
        // Guards against a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cityName = null;
        target.sectionName = null;
        target.cityLayout = null;
    }
}
