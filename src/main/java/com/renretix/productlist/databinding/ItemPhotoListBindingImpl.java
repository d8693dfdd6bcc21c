/*
 * Concrete binding for item_photo_list: mapBindings fills four slots from the layout, the nested
 * product information binding is registered as contained, and invalidation, pending checks and
 * execution are passed on to it. No variables or observed fields exist here, so setVariable
 * returns false for any id.
 */
package com.renretix.productlist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.productlist.BR;

public class ItemPhotoListBindingImpl extends ItemPhotoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Declares the include found under slot 0, the root: the view tagged
    // layout_product_information becomes slot 3, bound with that layout.
    sIncludes.setIncludes(0,
        new String[] {"layout_product_information"},
        new int[] {3},
        new int[] {com.renretix.productlist.R.layout.layout_product_information});
    // clickableView maps to slot 1 and imageProduct to slot 2; with the include at 3 and the root
    // at 0, that makes the four slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renretix.productlist.R.id.clickableView, 1);
    sViewsWithIds.put(com.renretix.productlist.R.id.imageProduct, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemPhotoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPhotoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.renretix.productlist.databinding.LayoutProductInformationBinding) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the nested binding to this one as its container, which ViewDataBinding uses to route
    // the nested binding's rebind requests here.
    setContainedBinding(this.includeProductInformation);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Cascades so the included layout is marked dirty whenever this one is.
    includeProductInformation.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts too, so a clean parent still reports true while the
    // include is dirty.
    if (includeProductInformation.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    variableSet = false;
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
      mDirtyFlags = 0;
    }
    // Runs the include's pending bindings as part of this pass.
    executeBindingsOn(includeProductInformation);
  }
}
