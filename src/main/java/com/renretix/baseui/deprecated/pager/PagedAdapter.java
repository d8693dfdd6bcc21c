/*
 * Backs a RecyclerView list that grows page by page and keeps at most one placeholder row, a
 * paging cell or an error cell, at the end of the list. initItems must run first; it copies the
 * data and sets the placeholder state to NONE. Callers then switch the placeholder with
 * setLastCellState, which edits the list at once but posts the insert and remove notifications
 * through a Handler. Binding the paging cell fires the PagingCallback to load more, and
 * updateItems swaps in a new list while re-inserting any items added through addItem.
 */
package com.renretix.baseui.deprecated.pager;

import android.os.Handler;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.baseui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Pager adapter which implement a generic pagging with 3 different types: normal, paging cell and error cell
 * - Responsible implement getViewType to according the item created and the item expected.
 *
 * @param <T> Type of view holder to be used on the RecyclerView
 * @param <U> the typed of item to be used on the recycerview
 */
@Deprecated
public abstract class PagedAdapter<T extends PagedViewHolder, U extends PagedViewModel> extends RecyclerView.Adapter<T> {

    /**
     * Each row's view type comes from the item's own getViewType, so placeholder models carry the
     * paging or error type themselves.
     */
    protected List<U> items;
    private PagingCallback pagingCallback;
    /**
     * Rows added with addItem, keyed by the position they were added at; they are re-inserted into
     * every list passed to updateItems until clear empties the map.
     */
    private ArrayMap<Integer, U> itemsAdded = new ArrayMap<>();
    /**
     * Bound to the thread that builds the adapter; posting through it makes placeholder
     * notifications run after the current call has finished changing the list.
     */
    private Handler refreshHandler = new Handler();
    /**
     * The placeholder this class last added at the end; it is null until initItems sets it to
     * NONE.
     */
    private PagedCellState lastCellState;
    private RecyclerView mRecyclerView;

    public abstract U getItem(int position);

    /**
     * Init the configurations to be able to use it
     *
     * @param items the items to be presented
     * @param call  responsible to invoke the paging
     */
    public void initItems(List<U> items, PagingCallback call) {
        // Copying into a new ArrayList means later placeholder edits never touch the caller's
        // list.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.pagingCallback = call;
        lastCellState = PagedCellState.NONE;
    }

    /**
     * Null before initItems and while the list is empty.
     */
    private PagedViewModel getLastCell() {
        return items != null && !items.isEmpty() ? items.get(items.size() - 1) : null;
    }

    @Override
    @NonNull
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            // paging cell
            case 5:
                return createPagingCell(parent);
            // error cell
            case 0:
                return createErrorCell(parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        switch (getItemViewType(position)) {
            // paging cell
            case 5:
                // Binding the paging cell is what requests the next page, and this is skipped in
                // the ERROR state; pagingCallback is only set by initItems.
                if (lastCellState == PagedCellState.PAGING || lastCellState == PagedCellState.NONE) {
                    pagingCallback.pagingInvoked();
                }
                break;
            // error cell
            case 0:
                break;
            default:
                throw new RuntimeException("Type of View not expected, check onBindViewHolder");
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items != null ? items.get(position).getViewType() : 14;
    }

    private void showPagingCell() {
        // The paging cell goes after the last item, taking the place of a trailing error cell.
        boolean insertPagingCell = lastCellState != PagedCellState.PAGING && !(getLastCell() instanceof PagedPagingViewModel);
        if (insertPagingCell) {
            if (getLastCell() instanceof PagedErrorViewModel) {
                items.remove(items.size() - 1);
                notifyItemRemovedDelayed(items.size());
            }
            items.add(newInstancePagingCell());
            notifyItemInsertedDelayed(items.size() - 1);
            lastCellState = PagedCellState.PAGING;
        }
    }

    private void showErrorCell() {
        boolean insertErrorCell = lastCellState != PagedCellState.ERROR && !(getLastCell() instanceof PagedErrorViewModel);
        if (insertErrorCell) {
            // The error cell goes after the last item, taking the place of a trailing paging cell.
            if (getLastCell() instanceof PagedPagingViewModel) {
                items.remove(items.size() - 1);
                notifyItemRemovedDelayed(items.size());
            }
            items.add(newInstanceErrorCell());
            notifyItemInsertedDelayed(items.size() - 1);
            lastCellState = PagedCellState.ERROR;
        }
    }

    /**
     * Repeating the current state does nothing, since each branch checks both the recorded state
     * and the type of the last row.
     */
    public void setLastCellState(PagedCellState lastCellState) {
        switch (lastCellState) {
            case PAGING:
                showPagingCell();
                break;
            case ERROR:
                showErrorCell();
                break;
            case NONE:
                removeLastCell();
                break;
        }
    }

    /**
     * Nothing happens on an empty list; otherwise the item is also remembered so updateItems can
     * put it back at the same index.
     */
    public void addItem(U item, int position) {
        if (items.size() > 0) {
            items.add(position, item);
            itemsAdded.put(position, item);
            notifyItemInserted(position);
        }
    }

    public void updateItems(List<U> items) {
        // Removing the placeholder first keeps it out of the old size that notifyUpdateItems
        // measures.
        removeLastCell();
        notifyUpdateItems(items);
    }

    private void notifyUpdateItems(List<U> items) {
        if (items != null && this.items != null) {
            // Measured before the swap, because the new list replaces the field on the next line.
            int currentSize = this.items.size();
            this.items = items;
            // The caller's list becomes the backing list itself and receives the remembered rows,
            // so newSize includes them.
            reloadItemsAdded();
            // Example: an old size of 10 and a new list of 18 plus 2 re-added rows gives newSize
            // 20 and an insertion of 10 rows at position 10; equal sizes remove a range of zero
            // rows.
            int newSize = items.size();
            if (mRecyclerView != null) {
                // Notifications are sent only once the adapter is attached; clearing the recycled
                // pool stops old holders being reused for the new data.
                mRecyclerView.post(() -> {
                    mRecyclerView.getRecycledViewPool().clear();
                    // Rows past the old list are inserted, and rows past the new list removed.
                    if (newSize > currentSize) notifyItemRangeInserted(currentSize, newSize - currentSize);
                    else notifyItemRangeRemoved(newSize, currentSize - newSize);
                });
            }
        }
    }

    private void reloadItemsAdded() {
        for (Map.Entry<Integer, U> entry : itemsAdded.entrySet()) {
            int position = entry.getKey();
            U item = entry.getValue();
            items.add(position, item);
        }
    }

    private void removeLastCell() {
        // A row is removed only when it matches the recorded state, but the state is reset to NONE
        // in every case.
        boolean hasToRemoveCell = lastCellState == PagedCellState.ERROR && (getLastCell() instanceof PagedErrorViewModel);
        hasToRemoveCell |= lastCellState == PagedCellState.PAGING && (getLastCell() instanceof PagedPagingViewModel);
        if (hasToRemoveCell) {
            int position = items.size() - 1;
            items.remove(position);
            notifyItemRemovedDelayed(position);
        }
        lastCellState = PagedCellState.NONE;
    }

    public T createPagingCell(ViewGroup parent) {
        // The holder is cast to T unchecked, so T must accept a PagingViewHolderTwo; the layout
        // comes from the subclass through getPagingCell.
        return (T)new PagingViewHolderTwo(LayoutInflater.from(parent.getContext()).inflate(getPagingCell(), parent, false));
    }

    public T createErrorCell(ViewGroup parent) {
        return (T)new ErrorCellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.error_cell, parent, false));
    }

    @LayoutRes
    protected abstract int getPagingCell();

    /**
     * Unlike the placeholder changes, this removal is notified at once, and the remembered addItem
     * rows are forgotten too.
     */
    public void clear() {
        if (items != null) {
            int previousSize = items.size();
            items.clear();
            itemsAdded.clear();
            notifyItemRangeRemoved(0, previousSize);
        }
    }

    private U newInstanceErrorCell() {
        return (U) new PagedErrorViewModel();
    }

    private U newInstancePagingCell() {
        return (U) new PagedPagingViewModel();
    }

    /**
     * The position is captured when the task is posted, so it reflects the list as it was right
     * after the edit.
     */
    private void notifyItemInsertedDelayed(final int position) {
        refreshHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyItemInserted(position);
            }
        });
    }

    private void notifyItemRemovedDelayed(final int position) {
        refreshHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyItemRemoved(position);
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so notifyUpdateItems can post to the view and clear its recycled pool.
        mRecyclerView = recyclerView;
    }

}
