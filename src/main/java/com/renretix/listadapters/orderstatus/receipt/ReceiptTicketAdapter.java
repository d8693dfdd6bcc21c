/*
 * Lists receipt ticket rows from ReceiptTicketViewModel objects, and each row reports its own view
 * type. Every row is inflated from the same ticket card layout and given the session's currency
 * symbol. The rebrand flag is read once from CurrentState when the adapter is constructed.
 */
package com.renretix.listadapters.orderstatus.receipt;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.listadapters.orderstatus.receipt.viewholders.BaseReceiptViewHolder;
import com.renretix.listadapters.orderstatus.receipt.viewholders.ReceiptTicketViewHolder;
import com.renretix.listadapters.orderstatus.receipt.viewmodels.ReceiptTicketViewModel;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;

import java.util.List;

import javax.inject.Inject;

public class ReceiptTicketAdapter extends RecyclerView.Adapter<BaseReceiptViewHolder> {
    private List<ReceiptTicketViewModel> ticketViewModels;
    private LayoutInflaterHelper layoutInflaterHelper;
    private Session mSession;
    /**
     * The flag is captured in the constructor, so a later change in CurrentState does not reach
     * this adapter.
     */
    private boolean isPlusReBrand;

    /**
     * Integer codes for kinds of rows. RecyclerView keeps holders apart by the code
     * getItemViewType returns and reuses a holder only for rows with the same code.
     */
    public static class ViewType {
        public static final int PAYMENT_AMOUNT = 0;
        public static final int DISCOUNT = 1;
        public static final int TOTAL = 2;
        public static final int SHIPPING = 3;
        public static final int TAX_AMOUNT = 4;
        public static final int PLUS_DISCOUNT = 5;
    }

    @Inject
    public ReceiptTicketAdapter(LayoutInflaterHelper layoutInflaterHelper, Session mSession, CurrentState state) {
        this.layoutInflaterHelper = layoutInflaterHelper;
        this.mSession = mSession;
        this.isPlusReBrand = state.isFwfReBrandPlus();
    }

    @Override
    public int getItemCount() {
        return ticketViewModels != null ? ticketViewModels.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItemCount this has no null check, but RecyclerView calls it only for positions
        // below the count.
        return ticketViewModels.get(position).getTypeView();
    }

    public void setData(List<ReceiptTicketViewModel> ticketViewModels) {
        this.ticketViewModels = ticketViewModels;
    }

    @Override
    public void onBindViewHolder(BaseReceiptViewHolder holder, int position) {
        holder.bindView(ticketViewModels.get(position));
    }

    @Override
    public BaseReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted here: every kind of row gets the same layout and holder, and
        // bindView then fills it from its model.
        return new ReceiptTicketViewHolder(layoutInflaterHelper.inflate(R.layout.cardview_receipt_ticket, parent, false), mSession.getCurrencySymbol(), isPlusReBrand);
    }

}
