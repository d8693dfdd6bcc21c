/*
 * Shows cart products in a RecyclerView, one cart_row per CartProductUiModel, and animates the
 * deletion of a single item. init supplies the list, the discount flag, the currency symbol, the
 * click listener and the two warning flags. Holders copy those values when they are created, so
 * init has to run before the list first lays out. Edit mode is a flag that rows read when they
 * bind, and each mode change rebinds every row. Deletion takes two steps: deleteItem starts the
 * holder's slide-out animation with this adapter as the end listener, and onAnimationEnd then
 * reports the removal.
 */
package com.renretix.cart.productlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.baseui.transitions.AnimRecyclerDeleteItem;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;

import java.util.List;

import javax.inject.Inject;

public class CartProductListAdapter extends RecyclerView.Adapter<CartProductViewHolder> implements AnimRecyclerDeleteItem.AnimationEndListener {
    private String currencySymbol;
    private ItemDeletedListener itemDeletedListener;
    private List<CartProductUiModel> items;
    private LayoutInflaterHelper layoutInflaterHelper;
    private FontsUtil fontsUtil;
    /**
     * Holds the position passed to deleteItem until the animation ends, then is reset to -1.
     */
    private int positionToDelete;
    private boolean isEditModeEnabled;
    private boolean isDiscountEnabled;

    private CartProductClickListener cartProductClickListener;
    private boolean showAgeProductNotAllowed;
    private boolean showPrescriptionProductNeeded;

    public interface ItemDeletedListener {
        void onItemDeleted();
    }

    @Inject
    public CartProductListAdapter(LayoutInflaterHelper layoutInflaterHelper, FontsUtil fontsUtil) {
        this.layoutInflaterHelper = layoutInflaterHelper;
        this.fontsUtil = fontsUtil;
    }

    @NonNull
    @Override
    public CartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflaterHelper.inflate(R.layout.cart_row, parent, false);

        // The currency symbol, listener and warning flags are copied into each new holder, so a
        // later init does not reach holders that already exist.
        return new CartProductViewHolder(view, fontsUtil, currencySymbol, cartProductClickListener, showAgeProductNotAllowed, showPrescriptionProductNeeded);
    }

    public void init(List<CartProductUiModel> items, boolean discountEnabled, String currencySymbol, CartProductClickListener cartProductClickListener, boolean showAgeProductNotAllowed, boolean showPrescriptionProductNeeded) {
        this.items = items;
        this.isDiscountEnabled = discountEnabled;
        this.currencySymbol = currencySymbol;
        this.cartProductClickListener = cartProductClickListener;
        this.showAgeProductNotAllowed = showAgeProductNotAllowed;
        this.showPrescriptionProductNeeded = showPrescriptionProductNeeded;
    }


    @Override
    public void onBindViewHolder(@NonNull CartProductViewHolder holder, int position) {
        // With four items, position 3 is the last one, and its separator is hidden.
        boolean isLastItem = position == (items.size() - 1);
        holder.bindView(items.get(position), isDiscountEnabled, isEditModeEnabled, isLastItem);
    }

    @Override
    public int getItemCount() {
        // A null list, as before init, counts as empty, so onBindViewHolder is never called on it.
        return items == null ? 0 : items.size();
    }

    /**
     * Only one pending deletion is tracked, so calling this again before the animation ends
     * replaces both the position and the listener.
     */
    public void deleteItem(int position, CartProductViewHolder holder, ItemDeletedListener itemDeletedListener) {
        this.positionToDelete = position;
        this.itemDeletedListener = itemDeletedListener;
        holder.onDelete(this);
    }

    @Override
    public void onAnimationEnd() {
        // Only signals the removal to RecyclerView; itemsDeleted is what replaces the list.
        notifyItemRemoved(positionToDelete);
        positionToDelete = -1;

        if (itemDeletedListener != null) {
            itemDeletedListener.onItemDeleted();
            // Cleared so that the listener fires once for each deleteItem.
            itemDeletedListener = null;
        }
    }

    public void enableEditMode() {
        isEditModeEnabled = true;
        notifyDataSetChanged();
    }

    public void disableEditMode() {
        isEditModeEnabled = false;
        notifyDataSetChanged();
    }

    /**
     * Selection is not cleared here; every row rebinds from its model's isSelected value.
     */
    public void deselectAllItems() {
        notifyDataSetChanged();
    }

    public void itemsDeleted(List<CartProductUiModel> cartProductUiModels) {
        this.items = cartProductUiModels;
        notifyDataSetChanged();
    }

}
