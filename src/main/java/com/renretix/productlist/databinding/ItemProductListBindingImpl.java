/*
 * Builds the concrete binding for item_product_list. A static table maps view ids and included
 * layouts to slots in an eight-element array, mapBindings fills that array from the inflated tree,
 * and the private constructor passes the slots to the parent as typed fields. The three
 * included-layout bindings are registered as children, so invalidation, the pending check and the
 * bind pass all forward to them. The layout has no variables, so setVariable and onFieldChange
 * accept nothing. mDirtyFlags, guarded by the instance lock, marks whether a rebind is still owed.
 */
package com.renretix.productlist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.productlist.BR;

public class ItemProductListBindingImpl extends ItemProductListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The eight slots are laid out as follows: 0 is the root, 1 to 4 are id-mapped views, and 5 to
    // 7 are the included layouts. setIncludes on index 0 places the three includes inside the
    // root, in array order, into slots 5, 6 and 7, each paired with its layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"layout_tag_discount_component", "layout_card_shop_information", "layout_price_container"},
        new int[] {5, 6, 7},
        new int[] {com.renretix.productlist.R.layout.layout_tag_discount_component, com.renretix.productlist.R.layout.layout_card_shop_information, com.renretix.productlist.R.layout.layout_price_container});
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot, and slots 1 to 4 must match the casts in the private
    // constructor.
    sViewsWithIds.put(com.renretix.productlist.R.id.onClickableView, 1);
    sViewsWithIds.put(com.renretix.productlist.R.id.imageProduct, 2);
    sViewsWithIds.put(com.renretix.productlist.R.id.tagViewContainer, 3);
    sViewsWithIds.put(com.renretix.productlist.R.id.textProductName, 4);
  }

  /**
   * Starts at -1, with every bit set, until invalidateAll narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public ItemProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 must equal the IncludedLayouts size and cover every slot the private constructor
    // reads; a smaller count would make bindings[7] out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.renretix.productlist.view.customviews.TagsView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.renretix.productlist.databinding.LayoutTagDiscountComponentBinding) bindings[5]
        , (com.renretix.productlist.databinding.LayoutCardShopInformationBinding) bindings[6]
        , (com.renretix.productlist.databinding.LayoutPriceContainerBinding) bindings[7]
        );
    this.rootGridContainer.setTag(null);
    // The three included bindings are registered as contained bindings of this one.
    setContainedBinding(this.discountTagContainer);
    setContainedBinding(this.includeCardShopInformation);
    setContainedBinding(this.includePriceContainer);
    setRootTag(root);
    // Runs last, after the children are registered, so the first rebind request covers them too.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only dirty flag used; setting it under the lock pairs with the
      // read-and-clear in executeBindings.
      mDirtyFlags = 0x1L;
    }
    // Each child is invalidated outside the lock, and then one rebind is requested.
    discountTagContainer.invalidateAll();
    includeCardShopInformation.invalidateAll();
    includePriceContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true if this binding or any included binding still owes a rebind, stopping at the
    // first one found.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (discountTagContainer.hasPendingBindings()) {
      return true;
    }
    if (includeCardShopInformation.hasPendingBindings()) {
      return true;
    }
    if (includePriceContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The result is false for every variable id, whatever the value.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock means an invalidateAll that arrives during the pass sets
    // the flag again and forces another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs each included layout's pending bindings in turn; nothing is set on this binding's own
    // views.
    executeBindingsOn(discountTagContainer);
    executeBindingsOn(includeCardShopInformation);
    executeBindingsOn(includePriceContainer);
  }
}
