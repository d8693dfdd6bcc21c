/*
 * Assigns the row's flag image and name text to the holder's fields on construction and clears
 * both on unbind, which may run only once per binding.
 */
package com.renretix.listadapters.selectcountry;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.TextView;
import com.renretix.R;

/**
 * Binds the flag and name views of a country row.
 */
public class CountryViewHolder_ViewBinding implements Unbinder {
    private CountryViewHolder target;

    @UiThread
    public CountryViewHolder_ViewBinding(CountryViewHolder target, View source) {
        this.target = target;

        // Throws at bind time when the id is missing or has another view class, and the string
        // names the field in that error.
        target.countryFlag = Utils.findRequiredViewAsType(source, R.id.imageViewCountryFlag, "field 'countryFlag'", ImageView.class);
        target.countryName = Utils.findRequiredViewAsType(source, R.id.countryName, "field 'countryName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryViewHolder target = this.target;
        // A repeat unbind lands here, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryFlag = null;
        target.countryName = null;
    }
}
