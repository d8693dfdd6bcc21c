/*
 * Connects the nineteen view fields of OrderStatusReceiptFragment to the views under a source view
 * and later detaches them. The constructor fills each field with a required lookup, so the receipt
 * layout must contain all nineteen ids with matching classes, or binding fails with
 * IllegalStateException. unbind nulls the same fields and may run only once. Its list mirrors the
 * constructor's, so a field added to one list must also be added to the other.
 */
package com.renretix.activities.orderstatus.receipt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.renretix.activities.customviews.note.CustomViewNote;

public class OrderStatusReceiptFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and null after unbind; the null is how a second unbind is detected.
     */
    private OrderStatusReceiptFragment target;

    @UiThread
    public OrderStatusReceiptFragment_ViewBinding(OrderStatusReceiptFragment target, View source) {

        this.target = target;

        // The quoted text names the field in the exception message when the lookup fails.
        target.txtReceiptOrderNumber = Utils.findRequiredViewAsType(source, R.id.txtReceiptOrderNumber, "field 'txtReceiptOrderNumber'", TextView.class);
        target.txtReceiptNotes = Utils.findRequiredViewAsType(source, R.id.txtReceiptNotes, "field 'txtReceiptNotes'", TextView.class);
        target.txtReceiptPayIdentifier = Utils.findRequiredViewAsType(source, R.id.txtReceiptPayIdentifier, "field 'txtReceiptPayIdentifier'", TextView.class);
        target.layoutReceiptNotes = Utils.findRequiredViewAsType(source, R.id.layoutReceiptNotes, "field 'layoutReceiptNotes'", RelativeLayout.class);
        // Two RecyclerViews are bound, this one and recyclerViewTicket below; here each is only
        // looked up, not configured.
        target.recyclerViewReceiptItems = Utils.findRequiredViewAsType(source, R.id.recyclerViewReceiptItems, "field 'recyclerViewReceiptItems'", RecyclerView.class);
        target.txtReceiptPaymentMethod = Utils.findRequiredViewAsType(source, R.id.txtReceiptPaymentMethod, "field 'txtReceiptPaymentMethod'", TextView.class);
        target.txtReceiptWebpayApprovedDate = Utils.findRequiredViewAsType(source, R.id.txtReceiptWebpayApprovedDate, "field 'txtReceiptWebpayApprovedDate'", TextView.class);
        target.webPayConfirmationView = Utils.findRequiredViewAsType(source, R.id.webPayConfirmationView, "field 'webPayConfirmationView'", LinearLayout.class);
        // The root FrameLayout is bound like the other views; nothing here shows or hides any
        // view.
        target.layoutRootReceipt = Utils.findRequiredViewAsType(source, R.id.layoutRootReceipt, "field 'layoutRootReceipt'", FrameLayout.class);
        target.txtDeliveryDetail = Utils.findRequiredViewAsType(source, R.id.txtDeliveryDetail, "field 'txtDeliveryDetail'", TextView.class);
        target.txtDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.txtDeliveryTitle, "field 'txtDeliveryTitle'", TextView.class);
        // Some field names differ from their ids, as here and in the two rider tip fields below,
        // so when editing the layout match fields by id, not by name.
        target.customViewNoteReceipt = Utils.findRequiredViewAsType(source, R.id.receipt_customVieNote, "field 'customViewNoteReceipt'", CustomViewNote.class);
        target.pmReceiptDetailsContainer = Utils.findRequiredViewAsType(source, R.id.pmReceiptDetailsContainer, "field 'pmReceiptDetailsContainer'", LinearLayout.class);
        target.paymentDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.paymentDescriptionContainer, "field 'paymentDescriptionContainer'", LinearLayout.class);
        target.recyclerViewTicket = Utils.findRequiredViewAsType(source, R.id.recyclerViewTicket, "field 'recyclerViewTicket'", RecyclerView.class);
        target.cashbackDetailsContainer = Utils.findRequiredViewAsType(source, R.id.cashbackDetailsContainer, "field 'cashbackDetailsContainer'", LinearLayout.class);
        target.cashbackDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.cashbackDescriptionContainer, "field 'cashbackDescriptionContainer'", LinearLayout.class);
        target.riderTipLayout = Utils.findRequiredViewAsType(source, R.id.layoutRiderTip, "field 'riderTipLayout'", LinearLayout.class);
        target.riderTipAmount = Utils.findRequiredViewAsType(source, R.id.txtTipDetail, "field 'riderTipAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStatusReceiptFragment target = this.target;
        // Throws on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields, in the order they were bound, lets the fragment drop its view
        // references once its view is gone.
        target.txtReceiptOrderNumber = null;
        target.txtReceiptNotes = null;
        target.txtReceiptPayIdentifier = null;
        target.layoutReceiptNotes = null;
        target.recyclerViewReceiptItems = null;
        target.txtReceiptPaymentMethod = null;
        target.txtReceiptWebpayApprovedDate = null;
        target.webPayConfirmationView = null;
        target.layoutRootReceipt = null;
        target.txtDeliveryDetail = null;
        target.txtDeliveryTitle = null;
        target.customViewNoteReceipt = null;
        target.pmReceiptDetailsContainer = null;
        target.paymentDescriptionContainer = null;
        target.recyclerViewTicket = null;
        target.cashbackDetailsContainer = null;
        target.cashbackDescriptionContainer = null;
        target.riderTipLayout = null;
        target.riderTipAmount = null;
    }
}
