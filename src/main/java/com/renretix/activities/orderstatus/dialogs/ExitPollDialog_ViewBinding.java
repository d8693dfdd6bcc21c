/*
 * Binds ExitPollDialog's recycler view, poll header and accept button to views in the inflated
 * layout by resource id. unbind clears the three fields and throws if it runs a second time. No
 * click listeners are attached here; the dialog sets its own in onCreateView.
 */
package com.renretix.activities.orderstatus.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class ExitPollDialog_ViewBinding implements Unbinder {
    private ExitPollDialog target;

    @UiThread
    public ExitPollDialog_ViewBinding(ExitPollDialog target, View source) {
        this.target = target;

        target.itemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView_ElementPicker_ItemsSingle, "field 'itemsRecyclerView'", RecyclerView.class);
        target.textViewPollHeader = Utils.findRequiredViewAsType(source, R.id.textViewPollHeader, "field 'textViewPollHeader'", TextView.class);
        target.acceptButton = Utils.findRequiredViewAsType(source, R.id.buttonPollAccept, "field 'acceptButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExitPollDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind is caught by the check above.
        this.target = null;

        target.itemsRecyclerView = null;
        target.textViewPollHeader = null;
        target.acceptButton = null;
    }
}
