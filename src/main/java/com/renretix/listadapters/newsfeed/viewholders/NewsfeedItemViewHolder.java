package com.renretix.listadapters.newsfeed.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.appboy.models.cards.Card;
import com.renretix.models.tracking.NewsfeedDataTracking;

import java.util.Map;

/**
 * A row of the news feed lists. Its views are bound at construction.
 */
public abstract class NewsfeedItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The card extra that holds the card's terms and conditions text.
     */
    private static final String TERMS_AND_CONDITIONS = "terms_and_conditions";

    public NewsfeedItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindView(Object item, int position, boolean loaded);

    public abstract void bindView(Object item);

    public abstract void setDataTracking(NewsfeedDataTracking dataTracking);

    protected boolean existTermsAndConditions(Card card) {
        String terms = getTermsAndConditions(card);
        return terms != null && !terms.isEmpty();
    }

    protected String getTermsAndConditions(Card card) {
        Map<String, String> extras = card.getExtras();
        return extras != null ? extras.get(TERMS_AND_CONDITIONS) : null;
    }
}
