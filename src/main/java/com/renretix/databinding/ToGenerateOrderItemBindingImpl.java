/*
 * Binds a list-item layout whose root is a LinearLayout. The public constructor finds the views
 * through mapBindings, passes five of them to the superclass and marks the binding as pending. A
 * view model can be supplied directly or through setVariable with variable id 6. executeBindings
 * only takes and clears the pending bits, without writing to any view.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;

public class ToGenerateOrderItemBindingImpl extends ToGenerateOrderItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with ids fill slots 1 to 5, and the root fills slot 0; together they make the 6 slots
    // passed to mapBindings below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.to_generate_container, 1);
    sViewsWithIds.put(com.mobmedianet.appetito24.R.id.restaurant_name, 2);
    sViewsWithIds.put(com.mobmedianet.appetito24.R.id.order_date_price, 3);
    sViewsWithIds.put(com.mobmedianet.appetito24.R.id.to_generate_count_date, 4);
    sViewsWithIds.put(R.id.image_view_side_arrow, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ToGenerateOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * The slots must line up with the superclass parameters: slot 5 is the ImageView, slots 3 and 2
   * are text views, slot 1 is the ConstraintLayout container and slot 4 is the last text view.
   */
  private ToGenerateOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2, the flag mapped to null below, is set, so a rebind is pending before any
      // view model exists.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 6 is accepted; any other id returns false so the caller knows this layout has no
    // such variable.
    if (6 == variableId) {
      setViewModel((com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel viewModel) {
    // Stores the model only; no bit is set in mDirtyFlags and no rebind is requested here.
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the same lock as invalidateAll, so a concurrent
    // invalidation is either seen here or left pending for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
