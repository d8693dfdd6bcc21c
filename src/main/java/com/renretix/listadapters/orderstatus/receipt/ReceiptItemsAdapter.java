/*
 * Shows receipt line items in a RecyclerView, one card per ItemReceipt, with the session's
 * currency symbol. setData swaps in the list. Every position uses the same holder type, and each
 * holder is told whether its row is the final one.
 */
package com.renretix.listadapters.orderstatus.receipt;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.listadapters.orderstatus.receipt.viewholders.BaseReceiptViewHolder;
import com.renretix.listadapters.orderstatus.receipt.viewholders.ReceiptItemViewHolder;
import com.renretix.models.models.Session;
import com.renretix.models.models.orderstatus.ItemReceipt;

import java.util.List;

import javax.inject.Inject;

/**
 * Adapter for Order Receipt Items.
 */
public class ReceiptItemsAdapter extends RecyclerView.Adapter<BaseReceiptViewHolder> {
    private List<ItemReceipt> receiptList;
    private LayoutInflaterHelper layoutInflaterHelper;
    private Session mSession;

    @Inject
    public ReceiptItemsAdapter(LayoutInflaterHelper layoutInflaterHelper, Session mSession) {
        this.layoutInflaterHelper = layoutInflaterHelper;
        this.mSession = mSession;
    }

    @Override
    public int getItemCount() {
        // With no list set the adapter reports zero rows, so onBindViewHolder is never reached
        // with a null list.
        return receiptList != null ? receiptList.size() : 0;
    }

    public void setData(List<ItemReceipt> receiptList) {
        this.receiptList = receiptList;
    }

    @Override
    public void onBindViewHolder(BaseReceiptViewHolder holder, int position) {
        // With three items, only position 2 gets isLastItem set to true.
        boolean isLastItem = (position == getItemCount() - 1);
        holder.bindView(receiptList.get(position), isLastItem);
    }

    @Override
    public BaseReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The currency symbol is read from the session each time a holder is created, not once for
        // the whole adapter.
        return new ReceiptItemViewHolder(layoutInflaterHelper.inflate(R.layout.cardview_receipt_item, parent, false),
                mSession.getCurrencySymbol());
    }
}
