/*
 * Feeds a list of newsfeed category cards to a RecyclerView, one row per card. init replaces the
 * contents and the click listener, and it must run before rows are created because each row holder
 * takes the listener when it is made. Every row is a category holder from the creator, and binding
 * stamps the card's tracking data with its position before the holder renders it.
 */
package com.renretix.listadapters.newsfeed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.baseui.deprecated.pager.PagedViewHolder;
import com.renretix.models.models.newsfeed.NewsfeedListCard;

import java.util.ArrayList;

import javax.inject.Inject;

public class NewsfeedListAdapter extends RecyclerView.Adapter<PagedViewHolder> {

    private ArrayList<NewsfeedListCard> listCards = new ArrayList<>();

    private NewsfeedViewHolderCreator viewHolderCreator;

    private NewsfeedViewHolderBinder viewHolderBinder;

    private NewsfeedListListener listItemClickListener;

    @Inject
    public NewsfeedListAdapter(NewsfeedViewHolderCreator viewHolderCreator, NewsfeedViewHolderBinder viewHolderBinder){
        this.viewHolderCreator = viewHolderCreator;
        this.viewHolderBinder = viewHolderBinder;
    }

    @Override
    public int getItemCount() {
        return listCards.size();
    }

    public void init(ArrayList<NewsfeedListCard> cards, NewsfeedListListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
        // Copies into the adapter's own list, so later changes to the caller's list do not reach
        // the adapter until init is called again.
        listCards.clear();
        listCards.addAll(cards);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PagedViewHolder viewHolder, int i) {
        // Written on every bind, so the tracking index follows the card's position at the time it
        // is shown.
        listCards.get(i).getDataTracking().setPromotionCategoryIndex(i);
        viewHolder.bindView(listCards.get(i));
    }

    @NonNull
    @Override
    public PagedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored; holders that already exist keep the listener they were made
        // with, even if init later supplies another.
        return viewHolderCreator.createNewsfeedCategory(viewGroup, listItemClickListener);
    }
}
