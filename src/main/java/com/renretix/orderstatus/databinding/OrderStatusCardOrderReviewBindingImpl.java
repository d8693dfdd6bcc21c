/*
 * Concrete order review binding that pulls the card's views out of an inflated root and tracks a
 * single dirty bit, with no variable or expression bound. The public constructor calls mapBindings
 * to fill an eight-slot array. The private constructor casts the slots into the base fields and
 * then calls invalidateAll, which schedules a rebind whose executeBindings only clears the flags.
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

public class OrderStatusCardOrderReviewBindingImpl extends OrderStatusCardOrderReviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
    // LinearLayout, so cl_card lands in 1, the vendor name in 2 and the five star images in 3 to
    // 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_card, 1);
    sViewsWithIds.put(R.id.tv_vendor_name, 2);
    sViewsWithIds.put(R.id.iv_start1, 3);
    sViewsWithIds.put(R.id.iv_start2, 4);
    sViewsWithIds.put(R.id.iv_start3, 5);
    sViewsWithIds.put(R.id.iv_start4, 6);
    sViewsWithIds.put(R.id.iv_start5, 7);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true before the first executeBindings.
   * The constructor then narrows it to bit 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public OrderStatusCardOrderReviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 8 covers slot 0 plus the seven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private OrderStatusCardOrderReviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing observable is tracked, which matches onFieldChange always
    // returning false. The cast order must follow the base constructor's parameters: slot 2, the
    // vendor name TextView, goes last.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root, so the view is not treated as a
    // bound view again.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later lookup from that view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag used. The lock keeps it consistent with hasPendingBindings and
      // executeBindings on other threads.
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
      // Copies and clears the flags under the lock, so a request that arrives afterwards sets
      // fresh bits instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
