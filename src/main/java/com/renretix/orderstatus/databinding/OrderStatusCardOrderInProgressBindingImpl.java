/*
 * mapBindings walks the inflated tree and fills an array, putting each view whose id is in the
 * static table at its slot, with the root at slot 0. The private constructor casts those slots
 * into the parent's fields. Because nothing is bound, the dirty flags only record that a rebind
 * was requested.
 */
package com.renretix.orderstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;

public class OrderStatusCardOrderInProgressBindingImpl extends OrderStatusCardOrderInProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each slot number here must match an index cast in the private constructor. For example,
    // cl_card maps to 1 and bindings[1] becomes clCard.
    sViewsWithIds.put(R.id.cl_card, 1);
    sViewsWithIds.put(R.id.tv_vendor_name, 2);
    sViewsWithIds.put(R.id.tv_current_step, 3);
    sViewsWithIds.put(R.id.tv_estimated_time, 4);
    sViewsWithIds.put(R.id.view_line, 5);
    sViewsWithIds.put(R.id.iv_platform, 6);
    sViewsWithIds.put(R.id.cl_own_delivery_pill, 7);
    sViewsWithIds.put(R.id.tv_vendor_delivery_pill, 8);
    sViewsWithIds.put(R.id.group_qr_pay, 9);
    sViewsWithIds.put(R.id.clickable_view_qr_pay, 10);
  }

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public OrderStatusCardOrderInProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array size: slot 0 for the root plus slots 1 to 10 for the ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private OrderStatusCardOrderInProgressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[7]
        , (View) bindings[10]
        , (Group) bindings[9]
        , (ImageView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (View) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the inflated root's tag, after which setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets one dirty bit so that hasPendingBindings returns true until executeBindings resets
      // the flags to 0.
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
    // Returns true for any variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    // With a local field count of 0, no observable field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reads and clears the flags under the same lock, so a concurrent invalidateAll is never
      // lost between the read and the reset.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
