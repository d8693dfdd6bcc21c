/*
 * Binds four views of the user-address fragment to its fields by id, and clears them on unbind.
 * Only the two-argument constructor exists, so the caller must pass the view to search. The
 * toolbar and recycler ids come from a different R class than the two text ids, and each of the
 * four must be present in that view with the right type, or the lookup throws.
 */
package com.renretix.activities;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;

/**
 * Binds the views of fragment_user_address to the fragment fields.
 */
public class FragmentUserAddress_ViewBinding implements Unbinder {
    private FragmentUserAddress target;

    @UiThread
    public FragmentUserAddress_ViewBinding(FragmentUserAddress target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when this view is missing or has the
        // wrong type.
        target.customPrimaryToolbar = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.custom_primary_toolbar, "field 'customPrimaryToolbar'", CustomPrimaryToolbar.class);
        target.addressesRecyclerView = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.addresses_recycler, "field 'addressesRecyclerView'", RecyclerView.class);
        target.searchNewAddressTextView = Utils.findRequiredViewAsType(source, R.id.search_for_new_address_fragment_header_text, "field 'searchNewAddressTextView'", TextView.class);
        target.addressTitleTextView = Utils.findRequiredViewAsType(source, R.id.my_address_title, "field 'addressTitleTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentUserAddress target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customPrimaryToolbar = null;
        target.addressesRecyclerView = null;
        target.searchNewAddressTextView = null;
        target.addressTitleTextView = null;
    }
}
