/*
 * Binds a layout whose only managed view is the root LinearLayout at slot 0, which is passed to
 * the superclass, with no variables to write to it. The class still follows the dirty-flag cycle:
 * construction calls invalidateAll, hasPendingBindings reports true until executeBindings runs,
 * and that pass only clears the flag.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPairProductShimmerBindingImpl extends ItemPairProductShimmerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // runtime dirty flag
  private long mDirtyFlags = -1L;

  public ItemPairProductShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot is needed, for the root container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

  }

  private ItemPairProductShimmerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.pairProductShimmerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 only marks a pending pass; no view update reads it.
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
    boolean variableSet = true;
    // Nothing is stored, so no variable id changes any state here.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // No view updates follow; clearing the flag is the entire pass.
      mDirtyFlags = 0;
    }
  }
}
