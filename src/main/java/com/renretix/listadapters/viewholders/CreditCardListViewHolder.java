package com.renretix.listadapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the rows of the user's card list: a saved card or the footer that adds one.
 */
public abstract class CreditCardListViewHolder extends RecyclerView.ViewHolder {

    public CreditCardListViewHolder(View itemView) {
        super(itemView);
    }
}
