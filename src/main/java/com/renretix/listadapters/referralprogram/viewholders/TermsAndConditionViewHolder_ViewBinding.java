/*
 * Connects a TermsAndConditionViewHolder to its row: the constructor looks up the title and
 * description views by id and stores them in the holder's fields, and unbind later nulls them so
 * the holder no longer references the views.
 */
package com.renretix.listadapters.referralprogram.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.home.R;

public class TermsAndConditionViewHolder_ViewBinding implements Unbinder {
    private TermsAndConditionViewHolder target;

    @UiThread
    public TermsAndConditionViewHolder_ViewBinding(TermsAndConditionViewHolder target, View source) {
        this.target = target;

        // Throws if the row lacks this id or the view is not a TextView; the quoted text names the
        // field in that error.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TermsAndConditionViewHolder target = this.target;
        // unbind works only once, because the target is cleared first and a second call reaches
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewDescription = null;
    }
}
