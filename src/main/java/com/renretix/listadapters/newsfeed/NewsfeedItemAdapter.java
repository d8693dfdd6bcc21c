/*
 * Stores the cards, image loader, tracking and listener given to init, and picks one of two holder
 * classes per card by whether the wrapped card is a BannerImageCard. Each holder receives the
 * loader, tracking and listener when it is created. On bind it receives its card, its position and
 * the current loaded flag. Before init the card list is empty, so no holder is built with unset
 * collaborators.
 */
package com.renretix.listadapters.newsfeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appboy.models.cards.BannerImageCard;
import com.renretix.R;
import com.renretix.listadapters.newsfeed.viewholders.NewsfeedBannerViewHolder;
import com.renretix.listadapters.newsfeed.viewholders.NewsfeedCaptionBannerViewHolder;
import com.renretix.listadapters.newsfeed.viewholders.NewsfeedItemViewHolder;
import com.renretix.models.models.newsfeed.NewsfeedCard;
import com.renretix.models.tracking.NewsfeedDataTracking;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of one news feed category: a big banner for a BannerImageCard, a captioned banner for
 * any other card.
 */
public class NewsfeedItemAdapter extends RecyclerView.Adapter<NewsfeedItemViewHolder> {

    private static final int TYPE_BANNER = 0;
    private static final int TYPE_CAPTION_BANNER = 1;

    private List<NewsfeedCard> cards = new ArrayList<>();
    private ImageLoader imageLoader;
    private NewsfeedDataTracking dataTracking;
    private NewsfeedListListener listener;
    private boolean loaded;

    public void init(List<NewsfeedCard> cards, ImageLoader imageLoader, NewsfeedDataTracking dataTracking, NewsfeedListListener listener) {
        // A null list becomes an empty one, so getItemCount and the other lookups never see null.
        this.cards = cards != null ? cards : new ArrayList<>();
        this.imageLoader = imageLoader;
        this.dataTracking = dataTracking;
        this.listener = listener;
        // Redraws every row, since the whole list and the collaborators may have changed.
        notifyDataSetChanged();
    }

    /**
     * Set once the list has been laid out; the holders bound after that get it.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a BannerImageCard gives 0 and a full banner; any other card, or a null card,
        // gives 1, because instanceof is false for null.
        return cards.get(position).getCard() instanceof BannerImageCard ? TYPE_BANNER : TYPE_CAPTION_BANNER;
    }

    @NonNull
    @Override
    public NewsfeedItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than 0 falls through to the captioned banner layout and holder.
        if (viewType == TYPE_BANNER) {
            View view = inflater.inflate(R.layout.cardview_newsfeed_banner_full, parent, false);
            return new NewsfeedBannerViewHolder(view, imageLoader, dataTracking, listener);
        }
        View view = inflater.inflate(R.layout.cardview_newsfeed_caption_banner_full, parent, false);
        return new NewsfeedCaptionBannerViewHolder(view, imageLoader, dataTracking, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsfeedItemViewHolder holder, int position) {
        holder.bindView(cards.get(position), position, loaded);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
