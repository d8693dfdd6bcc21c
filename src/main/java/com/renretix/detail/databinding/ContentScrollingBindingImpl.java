/*
 * Binds the content_scrolling layout, whose only located view is the root NestedScrollView.
 * setVariable dispatches seven variable ids to setters that store the value in the parent's
 * fields, where the getters can read it. Those setters set no dirty bit, send no notification and
 * request no rebind. executeBindings only snapshots and clears the flags, so no view is changed
 * from these values.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;
import com.renretix.detail.views.adapter.NoResultsSuggestionAdapter;
import com.renretix.detail.views.adapter.ProductsAdapter;

public class ContentScrollingBindingImpl extends ContentScrollingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both tables are null: there are no included layouts and no views found by id, so mapBindings
    // finds only the tagged root.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public ContentScrollingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot is enough because only the root is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ContentScrollingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
          );
    // Slot 0 is the root; its tag is cleared, and setRootTag stores the binding on it.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 makes hasPendingBindings return true until executeBindings clears it.
      mDirtyFlags = 0x80L;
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
    // Seven ids are matched and any other returns false; a value of the wrong type fails the cast
    // with ClassCastException.
    if (BR.loading == variableId) {
      setLoading((java.lang.Boolean) variable);
    }
    else if (BR.showSuggestion == variableId) {
      setShowSuggestion((java.lang.Boolean) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((com.renretix.detail.views.adapter.ProductsAdapter) variable);
    }
    else if (BR.suggestionProductAdapter == variableId) {
      setSuggestionProductAdapter((com.renretix.detail.views.adapter.NoResultsSuggestionAdapter) variable);
    }
    else if (BR.empty == variableId) {
      setEmpty((java.lang.Boolean) variable);
    }
    else if (BR.columnCount == variableId) {
      setColumnCount((java.lang.Integer) variable);
    }
    else if (BR.suggestions == variableId) {
      setSuggestions((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(@Nullable Boolean loading) {
    // The new value is visible through getLoading at once, but nothing marks the binding as
    // pending.
    this.mLoading = loading;
  }

  @Override
  public void setShowSuggestion(@Nullable Boolean showSuggestion) {
    this.mShowSuggestion = showSuggestion;
  }

  @Override
  public void setAdapter(@Nullable ProductsAdapter adapter) {
    this.mAdapter = adapter;
  }

  @Override
  public void setSuggestionProductAdapter(@Nullable NoResultsSuggestionAdapter suggestionProductAdapter) {
    this.mSuggestionProductAdapter = suggestionProductAdapter;
  }

  @Override
  public void setEmpty(@Nullable Boolean empty) {
    this.mEmpty = empty;
  }

  @Override
  public void setColumnCount(@Nullable Integer columnCount) {
    this.mColumnCount = columnCount;
  }

  @Override
  public void setSuggestions(@Nullable Boolean suggestions) {
    this.mSuggestions = suggestions;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so the empty switch always falls through to false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock is the whole pass: hasPendingBindings then reports false until
    // invalidateAll runs again.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // bit 7: full rebind; the variables are stored without marking a rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
