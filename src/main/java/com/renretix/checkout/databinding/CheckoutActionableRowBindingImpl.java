/*
 * Builds the actionable-row binding by mapping the inflated row's views into fields. With no
 * variables or observed data, its binding pass only clears the dirty flags. mapBindings fills a
 * six-slot array from sViewsWithIds, since there are no includes, and the private constructor
 * casts each slot into a base-class field. invalidateAll sets flag 0x1, so hasPendingBindings
 * stays true until executeBindings runs.
 */
package com.renretix.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.checkout.R;

public class CheckoutActionableRowBindingImpl extends CheckoutActionableRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The root is slot 0. The ids map the title to 1, subtitle container to 2, logo to 3, subtitle
    // to 4 and option to 5, and the constructor reorders these to the base-class parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkout_actionable_title, 1);
    sViewsWithIds.put(R.id.checkout_actionable_subtitle_container, 2);
    sViewsWithIds.put(R.id.checkout_actionable_logo, 3);
    sViewsWithIds.put(R.id.checkout_actionable_subtitle, 4);
    sViewsWithIds.put(R.id.checkout_actionable_option, 5);
  }

  public CheckoutActionableRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CheckoutActionableRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No local fields are observed, so onFieldChange has no cases and returns false.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.checkoutActionableContainer.setTag(null);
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
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Only the reset matters here: no views are written, and clearing the flags makes
      // hasPendingBindings false after the pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
