/*
 * Concrete binding for the tabbed search-bar header, whose FrameLayout root is its only bound
 * view. setOnSearchClick stores the listener, sets bit 0x1 and requests a rebind. executeBindings
 * swaps the flags out under the lock and installs the stored listener on the root, so a tap
 * anywhere on the header reaches it.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;

public class LayoutSearchBarTabedHeaderBindingImpl extends LayoutSearchBarTabedHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With both tables null, mapBindings (called with a size of 1) fills only slot 0, the root
    // that receives the listener.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Bit 0x1 marks the listener changed and 0x2 marks a full refresh; the -1L start value is
   * replaced during construction.
   */
  private long mDirtyFlags = -1L;

  public LayoutSearchBarTabedHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutSearchBarTabedHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Drops the root's tag now that the view is held in a field.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits with the full-refresh bit, which is enough to reinstall the
      // current listener.
      mDirtyFlags = 0x2L;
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
    // Returns false for ids this layout does not declare; a value that is not an OnClickListener
    // fails at the cast.
    if (BR.onSearchClick == variableId) {
      setOnSearchClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnSearchClick(@Nullable android.view.View.OnClickListener OnSearchClick) {
    this.mOnSearchClick = OnSearchClick;
    synchronized(this) {
      // For example, setting listener A and then B before a pass leaves the flags at 0x1, and only
      // B is installed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onSearchClick);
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
      // Clearing inside the lock keeps a listener set concurrently from being lost; its bit
      // survives for the next pass.
      mDirtyFlags = 0;
    }
    if (dirtyFlags != 0) {
      // A null listener is passed straight through, replacing whatever was set before.
      mboundView0.setOnClickListener(mOnSearchClick);
    }
  }
}
