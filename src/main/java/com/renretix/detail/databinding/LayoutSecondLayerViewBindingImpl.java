/*
 * Concrete binding for the second-layer layout: a RelativeLayout root holding the RecyclerView and
 * one included shimmer binding. The loading variable switches between the two, showing the shimmer
 * and hiding the list when true, and the reverse when false or null. Changes are kept as bits in
 * mDirtyFlags under the lock and applied in executeBindings, which then flushes the shimmer's own
 * bindings. The shimmer child is local field 0, and an all-properties change on it sets a dirty
 * bit here.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.detail.BR;
import com.renretix.detail.R;

public class LayoutSecondLayerViewBindingImpl extends LayoutSecondLayerViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root at 0, the RecyclerView at 1, and the shimmer include at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include sits directly under the root (slot 0) and is mapped to slot 2.
    sIncludes
        .setIncludes(0, new String[] { "second_layer_shimmer" }, new int[] { 2 }, new int[] { R.layout.second_layer_shimmer });
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Bit 1 marks a change in the shimmer child, bit 2 a change in loading, and bit 4 a full
   * invalidation.
   */
  private long mDirtyFlags;

  public LayoutSecondLayerViewBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
            LayoutSecondLayerViewBindingImpl.sIncludes, LayoutSecondLayerViewBindingImpl.sViewsWithIds));
  }

  private LayoutSecondLayerViewBindingImpl(final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    // A local field count of 1 reserves field 0 for the shimmer child handled in onFieldChange.
    super(bindingComponent, root, 1, (SecondLayerShimmerBinding) bindings[2],
        (RecyclerView) bindings[1]);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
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
    if (this.progressBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Value 4 is the full-invalidation bit, which the mask 6 test in executeBindings accepts.
      this.mDirtyFlags = 4L;
    }
    this.progressBar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @SuppressWarnings({ "rawtypes", "ConstantConditions" })
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
    case 0: {
      // Field 0 is the progressBar include; any other id falls through and returns false.
      return this.onChangeProgressBar((SecondLayerShimmerBinding) object, fieldId);
    }
    }
    return false;
  }

  private boolean onChangeProgressBar(final SecondLayerShimmerBinding progressBar,
      final int fieldId) {
    // Only a change to all properties sets bit 1; a change to a specific property id returns
    // false.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if (BR.loading == variableId) {
      this.setLoading((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(@Nullable final Boolean loading) {
    this.loading = loading;
    synchronized (this) {
      // Bit 2 records that loading changed.
      this.mDirtyFlags |= 2L;
    }
    this.notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @SuppressWarnings("unused")
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Copy and clear happen under the lock, so a setLoading during binding sets a fresh bit for
      // the next pass.
      this.mDirtyFlags = 0;
    }
    final Boolean loading = this.loading;
    int loadingBooleanFalseViewGONEViewVISIBLE;
    final boolean loadingBooleanValue = ViewDataBinding.safeUnbox(loading);
    final boolean loadingBooleanFalse = !loadingBooleanValue;
    // Mask 6 covers the loading bit 2 and the full-invalidation bit 4.
    if ((dirtyFlags & 6L) != 0) {
      if ((dirtyFlags & 6L) != 0) {
        dirtyFlags |= (loadingBooleanValue) ? 16L : 8L;
        dirtyFlags |= (loadingBooleanValue) ? 64L : 32L;
      }
      // Example: loading true gives GONE for the list; false or null gives VISIBLE.
      loadingBooleanFalseViewGONEViewVISIBLE = (loadingBooleanValue) ? View.GONE : View.VISIBLE;
    } else {
      loadingBooleanFalseViewGONEViewVISIBLE = 0;
    }
    int loadingBooleanFalseProgressBarArjavaLangObjectNullViewGONEViewVISIBLE = 0;
    if ((dirtyFlags & 6L) != 0) {
      // loadingBooleanFalse is the negation, so loading true gives VISIBLE for the shimmer and
      // false or null gives GONE, the opposite of the list.
      loadingBooleanFalseProgressBarArjavaLangObjectNullViewGONEViewVISIBLE = (loadingBooleanFalse) ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 6L) != 0) {
      // Both visibilities are applied under the same test, so exactly one of the shimmer and the
      // list is visible after each pass.
      this.progressBar.getRoot().setVisibility(loadingBooleanFalseProgressBarArjavaLangObjectNullViewGONEViewVISIBLE);
      this.recyclerView.setVisibility(loadingBooleanFalseViewGONEViewVISIBLE);
    }
    // Runs the shimmer's own pending bindings on every pass.
    ViewDataBinding.executeBindingsOn(this.progressBar);
  }
}
