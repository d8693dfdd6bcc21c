/*
 * Concrete binding for the shimmer layout: a ShimmerFrameLayout root holding a LinearLayout with
 * four included suggestion-row placeholders, each with its own child binding. The loading variable
 * drives only the root's visibility, VISIBLE when true and GONE when false or null. Changes are
 * recorded as bits in mDirtyFlags under the object's lock and applied later in executeBindings,
 * which also flushes the four child bindings. invalidateAll, setLifecycleOwner and
 * hasPendingBindings forward to the same children, so the parent and its includes stay in step.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renretix.baseui.components.views.ShimmerFrameLayout;
import com.renretix.detail.BR;
import com.renretix.detail.R;

public class LayoutSearchSuggestionShimmerBindingImpl extends LayoutSearchSuggestionShimmerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six binding slots: the root at 0, the LinearLayout at 1, and the four includes at 2 to 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Registers four copies of the same row layout as includes inside slot 1, the LinearLayout,
    // mapped to binding slots 2, 3, 4 and 5.
    sIncludes
        .setIncludes(1, new String[] { "item_search_suggestions_shimmer", "item_search_suggestions_shimmer", "item_search_suggestions_shimmer", "item_search_suggestions_shimmer" }, new int[] { 2, 3, 4, 5 }, new int[] { R.layout.item_search_suggestions_shimmer, R.layout.item_search_suggestions_shimmer, R.layout.item_search_suggestions_shimmer, R.layout.item_search_suggestions_shimmer });
    // Null because no view here is looked up by id; every view arrives through a binding slot.
    sViewsWithIds = null;
  }

  @NonNull
  private final ShimmerFrameLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @Nullable
  private final ItemSearchSuggestionsShimmerBinding mboundView11;

  @Nullable
  private final ItemSearchSuggestionsShimmerBinding mboundView12;

  @Nullable
  private final ItemSearchSuggestionsShimmerBinding mboundView13;

  @Nullable
  private final ItemSearchSuggestionsShimmerBinding mboundView14;

  /**
   * Bit 1 marks that loading changed and bit 2 marks a full invalidation. executeBindings acts
   * when either is set (mask 3).
   */
  private long mDirtyFlags;

  public LayoutSearchSuggestionShimmerBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings walks the inflated tree and returns a six-element array indexed by the slots
    // declared in sIncludes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
            LayoutSearchSuggestionShimmerBindingImpl.sIncludes, LayoutSearchSuggestionShimmerBindingImpl.sViewsWithIds));
  }

  private LayoutSearchSuggestionShimmerBindingImpl(final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    super(bindingComponent, root, 0);
    // Starts with all bits set; invalidateAll below narrows it to the full-invalidation bit.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ShimmerFrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (ItemSearchSuggestionsShimmerBinding) bindings[2];
    this.setContainedBinding(this.mboundView11);
    this.mboundView12 = (ItemSearchSuggestionsShimmerBinding) bindings[3];
    this.setContainedBinding(this.mboundView12);
    this.mboundView13 = (ItemSearchSuggestionsShimmerBinding) bindings[4];
    this.setContainedBinding(this.mboundView13);
    this.mboundView14 = (ItemSearchSuggestionsShimmerBinding) bindings[5];
    this.setContainedBinding(this.mboundView14);
    this.setRootTag(root);
    // Marks everything dirty and schedules the first bind, so the initial visibility is applied
    // even if setLoading is never called.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Own flags are checked under the lock, then each child is asked in turn. Any one child with
      // pending work makes the whole tree pending.
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.mboundView11.hasPendingBindings()) {
      return true;
    }
    if (this.mboundView12.hasPendingBindings()) {
      return true;
    }
    if (this.mboundView13.hasPendingBindings()) {
      return true;
    }
    if (this.mboundView14.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Value 2 is the full-invalidation bit, which passes the mask 3 test in executeBindings
      // whether or not loading changed.
      this.mDirtyFlags = 2L;
    }
    this.mboundView11.invalidateAll();
    this.mboundView12.invalidateAll();
    this.mboundView13.invalidateAll();
    this.mboundView14.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView11.setLifecycleOwner(lifecycleOwner);
    this.mboundView12.setLifecycleOwner(lifecycleOwner);
    this.mboundView13.setLifecycleOwner(lifecycleOwner);
    this.mboundView14.setLifecycleOwner(lifecycleOwner);
  }

  @SuppressWarnings({ "ConstantConditions", "unused" })
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Returns false because this binding observes no observable fields; its local field count is
    // 0.
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // An unknown variable id returns false, so callers can tell the variable is not part of this
    // layout.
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
      // Bit 1 records that loading changed; the view itself only updates in executeBindings.
      this.mDirtyFlags |= 1L;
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
      // Flags are copied and cleared together under the lock. A setLoading that arrives mid-bind
      // sets a fresh bit and so triggers another pass.
      this.mDirtyFlags = 0;
    }
    final Boolean loading = this.loading;
    final boolean loadingBooleanValue = ViewDataBinding.safeUnbox(loading);
    // Example: loading true gives VISIBLE; false or null gives GONE.
    final int loadingViewVISIBLEViewGONE = loadingBooleanValue ? View.VISIBLE : View.GONE;
    // Mask 3 covers both the loading-changed bit and the full-invalidation bit.
    if ((dirtyFlags & 3L) != 0) {
      this.mboundView0.setVisibility(loadingViewVISIBLEViewGONE);
    }
    // Children run their own pending bindings on every pass, whether or not this binding's flags
    // were set.
    ViewDataBinding.executeBindingsOn(this.mboundView11);
    ViewDataBinding.executeBindingsOn(this.mboundView12);
    ViewDataBinding.executeBindingsOn(this.mboundView13);
    ViewDataBinding.executeBindingsOn(this.mboundView14);
  }
}
