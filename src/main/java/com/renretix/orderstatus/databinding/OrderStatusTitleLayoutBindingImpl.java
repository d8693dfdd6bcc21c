/*
 * Fills the title binding's view fields from an inflated layout and runs an update cycle that has
 * nothing to write, because the layout declares no variables or expressions. The public
 * constructor has mapBindings walk the root into four slots: the root at 0 and the ids in
 * sViewsWithIds at 1 to 3. The private constructor casts those slots into the base fields.
 * mDirtyFlags is read and written under the instance lock and only signals pending work:
 * invalidateAll sets bit 0x1 and executeBindings clears it.
 */
package com.renretix.orderstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrderStatusTitleLayoutBindingImpl extends OrderStatusTitleLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the bindings slot cast in the private constructor: 1 is the close image, 2
    // the title and 3 the line. The root takes slot 0 without an entry.
    sViewsWithIds.put(com.renretix.orderstatus.R.id.ivOrderStatusClose, 1);
    sViewsWithIds.put(com.renretix.orderstatus.R.id.tvOrderStatusTitle, 2);
    sViewsWithIds.put(com.renretix.orderstatus.R.id.viewOrderStatusTitleLine, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public OrderStatusTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private OrderStatusTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the mapping tag on the root, then setRootTag stores this binding on it so a later
    // bind on the same view finds this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // The layout has no variables, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Swaps the flags to 0 under the lock; nothing reads them afterwards, so a pass only clears
    // the pending state.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
