/*
 * Drives the search-suggestion panel through four variables that set the visibility of
 * shimmerLoadingSuggestions, recentlyTitle, lastSearchRecyclerView and a message TextView without
 * an id, plus that message's text. Each setter stores its value, ORs its bit (empty 0x1,
 * emptyMessage 0x2, loading 0x4, showTile 0x8) under the lock, notifies observers and schedules a
 * rebind. executeBindings then snapshots and clears the bits and touches only the views whose
 * masks match. Bit 0x10 from invalidateAll forces every branch.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutSearchSuggestionBindingImpl extends LayoutSearchSuggestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold the views with ids that are handed to the superclass. Slot 5 is the
    // message TextView, which has no id and is found by its binding tag, so mapBindings needs six
    // slots.
    sViewsWithIds.put(com.renretix.R.id.lastSearchRecyclerView, 1);
    sViewsWithIds.put(com.renretix.R.id.recentlyTitle, 2);
    sViewsWithIds.put(com.renretix.R.id.shimmerLoadingSuggestions, 3);
    sViewsWithIds.put(com.renretix.R.id.suggestionContainer, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView5;

  public LayoutSearchSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutSearchSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        );
    // Clearing the tags on slots 5 and 0 removes the markers mapBindings used. invalidateAll then
    // sets 0x10 so the first pass writes every view.
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
    if (com.renretix.BR.empty == variableId) {
      setEmpty((java.lang.Boolean) variable);
    }
    else if (com.renretix.BR.emptyMessage == variableId) {
      setEmptyMessage((java.lang.String) variable);
    }
    else if (com.renretix.BR.loading == variableId) {
      setLoading((java.lang.Boolean) variable);
    }
    else if (com.renretix.BR.showTile == variableId) {
      setShowTile((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmpty(@Nullable java.lang.Boolean Empty) {
    this.empty = Empty;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.renretix.BR.empty);
    super.requestRebind();
  }

  @Override
  public void setEmptyMessage(@Nullable java.lang.String EmptyMessage) {
    this.emptyMessage = EmptyMessage;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.renretix.BR.emptyMessage);
    super.requestRebind();
  }

  @Override
  public void setLoading(@Nullable java.lang.Boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.renretix.BR.loading);
    super.requestRebind();
  }

  @Override
  public void setShowTile(@Nullable java.lang.Boolean ShowTile) {
    this.showTile = ShowTile;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.renretix.BR.showTile);
    super.requestRebind();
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
    // The fields are read after the lock is released. A setter running now may change a field
    // whose bit was already taken, but its own new bit triggers another pass.
    java.lang.Boolean empty = this.empty;
    java.lang.String emptyMessage = this.emptyMessage;
    java.lang.Boolean loading = this.loading;
    java.lang.Boolean showTile = this.showTile;
    // 0x14 is loading's bit 0x4 plus full refresh 0x10. After setLoading(true) alone the flags are
    // 0x4: this test passes and the shimmer turns VISIBLE. The 0x18, 0x11 and 0x12 tests give
    // zero, so the other views are left alone. safeUnbox maps a null Boolean to false, which hides
    // the shimmer.
    if ((dirtyFlags & 0x14L) != 0) {
      this.shimmerLoadingSuggestions.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(loading) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.recentlyTitle.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(showTile) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // The two views are complementary: empty true shows the message and hides the list, while
    // false or null shows the list and hides the message.
    if ((dirtyFlags & 0x11L) != 0) {
      this.lastSearchRecyclerView.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(empty) ? android.view.View.GONE : android.view.View.VISIBLE);
      this.mboundView5.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(empty) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // Runs on bit 0x2 or 0x10. The adapter skips the write when the content is unchanged, and a
    // null message empties the text.
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, emptyMessage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): empty
      flag 1 (0x2L): emptyMessage
      flag 2 (0x4L): loading
      flag 3 (0x8L): showTile
      flag 4 (0x10L): null
  flag mapping end*/
}
