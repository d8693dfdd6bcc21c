/*
 * Concrete rider review binding that maps the card's views from an inflated root into a six-slot
 * array and keeps one dirty bit, with no variables bound. The public constructor runs mapBindings.
 * The private constructor casts the slots into the base fields, clears and sets the root tags, and
 * calls invalidateAll, which requests a rebind whose executeBindings only resets the flags.
 */
package com.renretix.orderstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;

public class OrderStatusCardRiderReviewBindingImpl extends OrderStatusCardRiderReviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root LinearLayout, so the registered ids take slots 1 to 5: card, title,
    // vendor name, thumbs up, thumbs down.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_card, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_vendor_name, 3);
    sViewsWithIds.put(R.id.iv_thumbs_up, 4);
    sViewsWithIds.put(R.id.iv_thumbs_down, 5);
  }

  /**
   * All bits set initially, so the binding reports pending work until a first executeBindings. The
   * constructor's invalidateAll narrows this to 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public OrderStatusCardRiderReviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 6 is slot 0 plus the five registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OrderStatusCardRiderReviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order and parameter order differ. Thumbs down is slot 5 but is passed before thumbs up
    // at slot 4, matching the base constructor's ivThumbsDown, ivThumbsUp order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the tag mapBindings used to find the root, so it is not mapped as a bound view
    // again.
    this.mboundView0.setTag(null);
    // Registers this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Single flag 0x1, guarded by the lock against concurrent reads in hasPendingBindings and
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reads and clears under the lock. A rebind requested after this point sets new bits rather
      // than being swallowed.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
