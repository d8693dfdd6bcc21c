/*
 * Lists saved credit cards in a RecyclerView, drawing the last card in the list as an add-card
 * footer through a separate holder. At construction the adapter subscribes to the global RxBus and
 * keeps the latest security code typed into any card row, which
 * getSecurityCodeForSelectedCreditCard returns. Selecting, deselecting, deleting and marking a
 * security-code error each update the CreditCard model and notify that position. The error uses a
 * payload so the row refreshes only its error state. The bus subscription stays active until
 * clearAdapter disposes it and drops the list.
 */
package com.renretix.listadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.listadapters.viewholders.AddCreditCardViewHolder;
import com.renretix.listadapters.viewholders.CreditCardListViewHolder;
import com.renretix.listadapters.viewholders.CreditCardViewHolder;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.services.core.RxBus;
import com.renretix.utils.imageloader.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CreditCardsRecyclerViewAdapter extends RecyclerView.Adapter<CreditCardListViewHolder> {

    /**
     * Payload marker sent with notifyItemChanged so the partial onBindViewHolder shows only the
     * security code error.
     */
    private static final String PAYLOAD_SECURITY_CODE_ERROR = "PAYLOAD_SECURITY_CODE_ERROR";

    private static final int TYPE_ITEM = 0;

    private static final int TYPE_FOOTER = 1;

    private Context mContext;
    private List<CreditCard> creditCards;

    private CreditCardViewHolder.KeyBoardListener keyBoardListener;

    private String securityCode;

    private Disposable rxBusSubscription;

    private VerticalTextManager verticalTextManager;
    private String businessType;

    private ImageLoader imageLoader;


    public CreditCardsRecyclerViewAdapter(Context context, VerticalTextManager verticalTextManager, String businessType, CreditCardViewHolder.KeyBoardListener keyBoardListener) {
        this.mContext = context;
        // The adapter creates its own ImageLoader, which every card bind uses.
        this.imageLoader = new ImageLoader(context);
        this.keyBoardListener = keyBoardListener;
        creditCards = new ArrayList<>();
        this.businessType = businessType;
        this.verticalTextManager = verticalTextManager;
        subscribeToRxBus();
    }

    /**
     * The footer is the last element of creditCards itself, not an extra row. With three cards,
     * positions 0 and 1 are items and position 2 is the footer, bound with that third CreditCard.
     */
    private boolean isPositionFooter(int position) {
        return position == (creditCards.size() - 1);
    }

    private void subscribeToRxBus() {
        // Each edit event overwrites securityCode, whichever card sent it; all other event types
        // are ignored.
        rxBusSubscription = RxBus.getInstance().toObserverable().subscribe(o -> {
                    if (o instanceof CreditCardViewHolder.CreditCardSecurityCodeEditedEvent) {
                        securityCode = ((CreditCardViewHolder.CreditCardSecurityCodeEditedEvent) o).getSecurityCode();
                    }
        });
    }

    public void clearAdapter() {
        creditCards = null;
        rxBusSubscription.dispose();
    }

    public void deleteCard(int position) {
        creditCards.remove(position);
        notifyItemRemoved(position);
    }

    public void deselectCard(int position) {
        creditCards.get(position).setSelected(false);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 after clearAdapter sets the list to null, as well as when the list is empty.
        return creditCards != null && !creditCards.isEmpty() ? creditCards.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionFooter(position) ? TYPE_FOOTER : TYPE_ITEM;
    }

    public String getSecurityCodeForSelectedCreditCard() {
        return securityCode;
    }

    @Override
    public void onBindViewHolder(CreditCardListViewHolder holder, int position) {
        // Both row types take a CreditCard from the list; the footer gets the last element.
        CreditCard creditCard = creditCards.get(position);
        switch (getItemViewType(position)) {
            case TYPE_FOOTER:
                ((AddCreditCardViewHolder) holder).bind(creditCard);
                break;
            case TYPE_ITEM:
                ((CreditCardViewHolder) holder).bind(mContext, imageLoader, creditCard);
                break;
        }
    }

    @Override
    public void onBindViewHolder(CreditCardListViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind. Otherwise only the error is applied, leaving the
        // row's other state untouched; the cast assumes the position is a card row, not the
        // footer.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (payloads.contains(PAYLOAD_SECURITY_CODE_ERROR)) {
                ((CreditCardViewHolder) holder).setSecurityCodeError();
            }
        }
    }

    @Override
    public CreditCardListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                View creditCardListItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_card_list_item, parent, false);
                return new CreditCardViewHolder(creditCardListItem, keyBoardListener);
            case TYPE_FOOTER:
                View addCreditCardItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_credit_card_list_item, parent, false);
                return new AddCreditCardViewHolder(addCreditCardItem, verticalTextManager, businessType);
        }
        // Reached only for a view type other than the two constants.
        return null;
    }

    public void selectCard(int position) {
        creditCards.get(position).setSelected(true);
        notifyItemChanged(position);
    }

    /**
     * Replaces the contents in place, keeping the same list object, then refreshes every row.
     */
    public void setDataset(List<CreditCard> cards) {
        this.creditCards.clear();
        this.creditCards.addAll(cards);
        notifyDataSetChanged();
    }

    /**
     * The flag is stored on the model so a later full bind can show it, and the payload triggers
     * the lighter partial update now.
     */
    public void setSecurityCodeError(int position) {
        creditCards.get(position).setHasSecurityCodeError(true);
        notifyItemChanged(position, PAYLOAD_SECURITY_CODE_ERROR);
    }
}
