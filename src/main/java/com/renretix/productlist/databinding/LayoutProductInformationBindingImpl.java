/*
 * Concrete binding for the product information layout, built around a LinearLayout root.
 * mapBindings fills five slots: the root, the product name and three included layouts. The
 * included layouts arrive as their own bindings and are registered as children of this one. The
 * invalidate, pending and execute methods each act on this binding first, then on the children in
 * the fixed order shop information, price container, tags; this binding has nothing of its own to
 * apply.
 */
package com.renretix.productlist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.productlist.BR;

public class LayoutProductInformationBindingImpl extends LayoutProductInformationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the five binding slots. setIncludes says the includes sit under slot 0, the root,
    // are matched by the three layout names, and go into slots 2, 3 and 4 with the listed layout
    // ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_card_shop_information", "layout_price_container", "layout_tags"},
        new int[] {2, 3, 4},
        new int[] {com.renretix.productlist.R.layout.layout_card_shop_information, com.renretix.productlist.R.layout.layout_price_container, com.renretix.productlist.R.layout.layout_tags});
    sViewsWithIds = new SparseIntArray();
    // Only textProductName is collected by id, into slot 1.
    sViewsWithIds.put(com.renretix.productlist.R.id.textProductName, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutProductInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutProductInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[1]
        , (com.renretix.productlist.databinding.LayoutCardShopInformationBinding) bindings[2]
        , (com.renretix.productlist.databinding.LayoutPriceContainerBinding) bindings[3]
        , (com.renretix.productlist.databinding.LayoutTagsBinding) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links each child to this binding, so a rebind a child requests is forwarded here and runs
    // from this binding's executeBindings.
    setContainedBinding(this.includeShopInformation);
    setContainedBinding(this.includePriceContainer);
    setContainedBinding(this.includeTags);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Each child is invalidated too, so a full invalidation reaches every nested view.
    includeShopInformation.invalidateAll();
    includePriceContainer.invalidateAll();
    includeTags.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding or any child is; checks stop at the first child that returns true.
    if (includeShopInformation.hasPendingBindings()) {
      return true;
    }
    if (includePriceContainer.hasPendingBindings()) {
      return true;
    }
    if (includeTags.hasPendingBindings()) {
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
    executeBindingsOn(includeShopInformation);
    executeBindingsOn(includePriceContainer);
    executeBindingsOn(includeTags);
  }
}
