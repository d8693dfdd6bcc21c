package com.renretix.listadapters.homerestaurantlistadapter;

import android.view.View;

/**
 * A shop card was tapped; touchedZone tells which part of the card (logo, name, rating or card).
 */
public interface ShopListItemClickListener {
    void onItemClicked(View cardView, int position, String touchedZone);
}
