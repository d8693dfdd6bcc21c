/*
 * Binds the eight views of a receipt item row into the holder's fields when the holder is built,
 * and nulls them all on unbind. These are the count, name and price texts, the end line, the
 * discount amount, the notes layout and text, and the detail layout. Each view is looked up by id
 * and cast to its declared type, and a missing or differently typed view throws. The constructor
 * is meant for the UI thread.
 */
package com.renretix.listadapters.orderstatus.receipt.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ReceiptItemViewHolder_ViewBinding implements Unbinder {
    private ReceiptItemViewHolder target;

    @UiThread
    public ReceiptItemViewHolder_ViewBinding(ReceiptItemViewHolder target, View source) {

        this.target = target;

        target.txtReceiptCount = Utils.findRequiredViewAsType(source, R.id.txtReceiptCount, "field 'txtReceiptCount'", TextView.class);
        target.txtReceiptName = Utils.findRequiredViewAsType(source, R.id.txtReceiptName, "field 'txtReceiptName'", TextView.class);
        target.txtReceiptPrice = Utils.findRequiredViewAsType(source, R.id.txtReceiptPrice, "field 'txtReceiptPrice'", TextView.class);
        // endLine is requested as a plain View, so any widget type at that id passes the check.
        target.endLine = Utils.findRequiredViewAsType(source, R.id.endLine, "field 'endLine'", View.class);
        target.textViewDiscountAmount = Utils.findRequiredViewAsType(source, R.id.textViewDiscountAmount, "field 'textViewDiscountAmount'", TextView.class);
        target.layoutItemNotes = Utils.findRequiredViewAsType(source, R.id.layoutItemNotes, "field 'layoutItemNotes'", LinearLayout.class);
        target.txtItemNotes = Utils.findRequiredViewAsType(source, R.id.txtItemNotes, "field 'txtItemNotes'", TextView.class);
        target.layoutItemDetail = Utils.findRequiredViewAsType(source, R.id.layoutItemDetail, "field 'layoutItemDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptItemViewHolder target = this.target;
        // The first unbind leaves target null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtReceiptCount = null;
        target.txtReceiptName = null;
        target.txtReceiptPrice = null;
        target.endLine = null;
        target.textViewDiscountAmount = null;
        target.layoutItemNotes = null;
        target.txtItemNotes = null;
        target.layoutItemDetail = null;
    }
}
