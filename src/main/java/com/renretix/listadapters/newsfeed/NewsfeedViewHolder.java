/*
 * Renders one newsfeed category row: a title over a horizontal RecyclerView of cards that snaps
 * page by page. bindView feeds the row's cards into a nested adapter. It picks a two-row grid with
 * grid snapping when there is more than one card, and a single-row list with pager snapping
 * otherwise. Cards are marked as viewed once they rest fully on screen. Both layout managers
 * report each layout pass back, so the nested adapter is told once that its first layout has
 * finished.
 */
package com.renretix.listadapters.newsfeed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hhl.gridpagersnaphelper.GridPagerSnapHelper;
import com.renretix.R;
import com.renretix.baseui.deprecated.pager.PagedViewHolder;
import com.renretix.models.models.newsfeed.NewsfeedCard;
import com.renretix.models.models.newsfeed.NewsfeedListCard;
import com.renretix.models.tracking.NewsfeedDataTracking;
import com.renretix.utils.imageloader.ImageLoader;

public class NewsfeedViewHolder extends PagedViewHolder {

    /**
     * One nested adapter per holder, reused across binds and refilled by init on each bind.
     */
    private NewsfeedItemAdapter adapter = new NewsfeedItemAdapter();

    @BindView(R.id.newsfeed_category_title)
    TextView title;

    @BindView(R.id.newsfeed_category_recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;

    private PagerSnapHelper snapHelper = new PagerSnapHelper();

    private GridPagerSnapHelper gridPagerSnapHelper = new GridPagerSnapHelper();

    private boolean isUsingGrid = false;

    /**
     * Starts true so that the first completed layout clears it and calls setLoaded(true) once,
     * until an empty layout sets it again.
     */
    boolean awaitingFirstLayout = true;

    private ImageLoader imageLoader;

    private NewsfeedDataTracking dataTracking;

    private NewsfeedListListener listListener;

    private NewsfeedListCard listCard;

    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Field initializers run after the super constructor has set itemView, so its context is
     * available here. With HORIZONTAL orientation the span count of 2 stacks two rows that scroll
     * sideways.
     */
    private GridLayoutManager grid = new GridLayoutManager(itemView.getContext(), 2, LinearLayoutManager.HORIZONTAL, false) {
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            super.onLayoutChildren(recycler, state);
            setLayoutChildren();
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            setLayoutCompleted();
        }
    };

    /**
     * Same layout hooks as the grid, used when the row holds a single card.
     */
    private LinearLayoutManager linear = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            super.onLayoutChildren(recycler, state);
            setLayoutChildren();
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            setLayoutCompleted();
        }
    };


    public NewsfeedViewHolder(View itemView, ImageLoader imageLoader, NewsfeedListListener listListener) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.listListener = listListener;
    }

    private LinearLayoutManager getLinearLayoutManager(boolean isGrid) {
        if (isGrid) {
            return grid;
        }
        return linear;
    }

    @Override
    public void bindView(Object object) {
        listCard = (NewsfeedListCard) object;
        dataTracking = listCard.getDataTracking();
        adapter.init(listCard.getCardList() ,imageLoader, dataTracking, listListener);
        // One card gets the linear manager; two or more get the grid.
        linearLayoutManager = getLinearLayoutManager(listCard.getCardList().size() > 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        // The platform SnapHelper throws if a fling listener is already set, so clearing it lets a
        // recycled holder attach a snap helper again on rebind.
        recyclerView.setOnFlingListener(null);
        if (listCard.getCardList().size() > 1) {
            // Two rows by one column per page, matching the grid manager's two spans.
            gridPagerSnapHelper.setRow(2).setColumn(1);
            gridPagerSnapHelper.attachToRecyclerView(recyclerView);
            isUsingGrid = true;
        } else {
            snapHelper.attachToRecyclerView(recyclerView);
            isUsingGrid = false;
        }
        loadView(listCard);
        // Drops the listener from the previous bind so a reused holder does not stack listeners
        // that mark cards of an earlier list.
        recyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only when scrolling settles, so cards that merely pass by during a fling
                // are not marked.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() != null) {
                    if (isUsingGrid) {
                        // A grid page shows two cards, so both the first and the last fully
                        // visible positions are marked; -1, returned when no item is fully
                        // visible, is filtered out by registerBannerView.
                        int firstItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        registerBannerView(firstItemPosition);
                        int lastItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                        registerBannerView(lastItemPosition);
                    } else {
                        int itemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        registerBannerView(itemPosition);
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Marks the cards shown before any scroll: positions 0 and 1 for the grid, 0 for the list;
        // out-of-range positions are ignored.
        if (isUsingGrid) {
            registerBannerView(0);
            registerBannerView(1);
        } else {
            registerBannerView(0);
        }
    }

    private void loadView(NewsfeedListCard data) {
        title.setText(data.getTitle());
        title.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

    }

    private void registerBannerView(int position) {
        // The bounds check drops -1 and positions past the end, such as 1 for a single-card list;
        // a card already viewed is left alone, so the flag only goes from false to true.
        if (position >= 0 && position < listCard.getCardList().size()
                && !((NewsfeedCard) listCard.getCardList().get(position)).getViewed()) {
            ((NewsfeedCard) listCard.getCardList().get(position)).setViewed(true);
        }
    }

    // Re-arms the first-layout flag when the list has been emptied.
    private void setLayoutChildren() {
        if (!awaitingFirstLayout) {
            awaitingFirstLayout = recyclerView.getChildCount() == 0;
        }
    }

    // Marks the adapter as loaded once the first layout pass completes.
    private void setLayoutCompleted() {
        if (awaitingFirstLayout) {
            awaitingFirstLayout = false;
            adapter.setLoaded(true);
        }
    }
}
