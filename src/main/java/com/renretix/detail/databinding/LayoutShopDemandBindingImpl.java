/*
 * Concrete binding for the shop demand layout: a LinearLayout root with a background
 * ConstraintLayout, a close button, a timer image, a title and a subtitle, all found by id. It has
 * no variables and no binding expressions. Views are captured once in the constructor, and
 * executeBindings only clears the dirty flags.
 */
package com.renretix.detail.databinding;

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

import com.renretix.detail.R;

public class LayoutShopDemandBindingImpl extends LayoutShopDemandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its binding slot. mapBindings stores the view with that id at that
    // array index, and the root takes index 0.
    sViewsWithIds = new SparseIntArray();
    LayoutShopDemandBindingImpl.sViewsWithIds.put(R.id.background, 1);
    LayoutShopDemandBindingImpl.sViewsWithIds.put(R.id.closeButton, 2);
    LayoutShopDemandBindingImpl.sViewsWithIds.put(R.id.timer, 3);
    LayoutShopDemandBindingImpl.sViewsWithIds.put(R.id.title, 4);
    LayoutShopDemandBindingImpl.sViewsWithIds.put(R.id.subtitle, 5);
  }

  private long mDirtyFlags;

  public LayoutShopDemandBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Six slots: the root plus the five ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
            LayoutShopDemandBindingImpl.sIncludes, LayoutShopDemandBindingImpl.sViewsWithIds));
  }

  private LayoutShopDemandBindingImpl(final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so each index here
    // must match its entry in sViewsWithIds; slot 0 is the LinearLayout root.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2],
        (LinearLayout) bindings[0], (TextView) bindings[5], (ImageView) bindings[3],
        (TextView) bindings[4]);
    this.mDirtyFlags = -1L;
    // Clears the tag the layout used to mark the root for binding.
    this.container.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    // Only its own flags matter, since there are no included bindings.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    // Sets the single dirty bit and schedules a bind pass, which only clears it again.
    this.requestRebind();
  }

  @SuppressWarnings({ "rawtypes", "unused", "ConstantConditions" })
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    final boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Only clears the flags; no view depends on a variable, so there is nothing to apply.
      this.mDirtyFlags = 0;
    }
  }
}
