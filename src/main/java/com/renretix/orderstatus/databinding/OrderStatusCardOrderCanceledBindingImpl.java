/*
 * Concrete binding for the canceled-order card. It maps six views into an array, passes five of
 * them to the parent by type and keeps the root LinearLayout itself. There are no variables or
 * observables, so executeBindings only clears the dirty flags and the views keep whatever the
 * layout or callers set.
 */
package com.renretix.orderstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;

public class OrderStatusCardOrderCanceledBindingImpl extends OrderStatusCardOrderCanceledBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Table slots 1 to 5 hold the named views. Slot 0 is the root, which is why mapBindings is
    // asked for 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_card, 1);
    sViewsWithIds.put(R.id.tv_vendor_name, 2);
    sViewsWithIds.put(R.id.tv_current_step, 3);
    sViewsWithIds.put(R.id.iv_order_ticket, 4);
    sViewsWithIds.put(R.id.tv_estimated_time, 5);
  }

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public OrderStatusCardOrderCanceledBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OrderStatusCardOrderCanceledBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered into the parent's parameter order: slot 1 is clCard, 4 is
    // ivOrderTicket, 3 is tvCurrentStep, 5 is tvEstimatedTime and 2 is tvVendorName.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag left on the root for view mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single dirty bit; executeBindings resets it to 0, after which hasPendingBindings returns
      // false.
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
    // No variable is stored; the method reports true whatever id is passed.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
