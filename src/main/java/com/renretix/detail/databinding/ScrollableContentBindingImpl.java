/*
 * Concrete binding for scrollable_content that pushes the products adapter into recyclerProducts
 * and shows or hides the TextView in slot 2 from the empty flag. Each of the seven setters stores
 * its value, ORs in its own bit from 0x1 to 0x40, notifies property observers and requests a
 * rebind; invalidateAll sets 0x80. executeBindings swaps the flags out under the lock and, on any
 * nonzero value, applies both the adapter and the visibility, whichever variable changed.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;

public class ScrollableContentBindingImpl extends ScrollableContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // recyclerProducts is found by its id and lands in slot 1; the FrameLayout root and the
    // TextView come from their layout tags in slots 0 and 2.
    sViewsWithIds.put(com.renretix.detail.R.id.recyclerProducts, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /** The message shown while the first page found nothing (empty). */
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Bits 0x1 to 0x40 stand for the seven variables in setter order and 0x80 for a full
   * invalidation; -1 until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public ScrollableContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array, one slot per mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ScrollableContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the layout tags mapBindings matched on; setRootTag then records this binding on the
    // root.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: any nonzero value makes executeBindings reapply everything, so
      // one bit is enough.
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
    if (BR.adapter == variableId) {
      setAdapter((com.renretix.detail.views.adapter.ProductsAdapter) variable);
    }
    else if (BR.columnCount == variableId) {
      setColumnCount((java.lang.Integer) variable);
    }
    else if (BR.empty == variableId) {
      setEmpty((java.lang.Boolean) variable);
    }
    else if (BR.showSuggestion == variableId) {
      setShowSuggestion((java.lang.Boolean) variable);
    }
    else if (BR.noResultToastText == variableId) {
      setNoResultToastText((java.lang.String) variable);
    }
    else if (BR.suggestionProductAdapter == variableId) {
      setSuggestionProductAdapter((com.renretix.detail.views.adapter.NoResultsSuggestionAdapter) variable);
    }
    else if (BR.suggestions == variableId) {
      setSuggestions((java.lang.Boolean) variable);
    }
    else {
      // An id not listed above leaves every field untouched and returns false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable com.renretix.detail.views.adapter.ProductsAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Each setter keeps this order: store the field, set its bit under the lock, notify
      // observers, then request a rebind, so the pass reads the new value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setColumnCount(@Nullable java.lang.Integer ColumnCount) {
    this.mColumnCount = ColumnCount;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.columnCount);
    super.requestRebind();
  }

  @Override
  public void setEmpty(@Nullable java.lang.Boolean Empty) {
    this.mEmpty = Empty;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.empty);
    super.requestRebind();
  }

  @Override
  public void setShowSuggestion(@Nullable java.lang.Boolean ShowSuggestion) {
    this.mShowSuggestion = ShowSuggestion;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.showSuggestion);
    super.requestRebind();
  }

  @Override
  public void setNoResultToastText(@Nullable java.lang.String NoResultToastText) {
    this.mNoResultToastText = NoResultToastText;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.noResultToastText);
    super.requestRebind();
  }

  @Override
  public void setSuggestionProductAdapter(@Nullable com.renretix.detail.views.adapter.NoResultsSuggestionAdapter SuggestionProductAdapter) {
    this.mSuggestionProductAdapter = SuggestionProductAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.suggestionProductAdapter);
    super.requestRebind();
  }

  @Override
  public void setSuggestions(@Nullable java.lang.Boolean Suggestions) {
    this.mSuggestions = Suggestions;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.suggestions);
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
      // Taking and zeroing the flags under the lock means a setter that runs during the pass sets
      // a fresh bit and triggers another rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags != 0) {
      // A null mAdapter passes straight through, detaching any adapter from the list.
      recyclerProducts.setAdapter(mAdapter);
      // Boolean.TRUE.equals tolerates null: mEmpty TRUE gives VISIBLE, while FALSE or null gives
      // GONE.
      mboundView2.setVisibility(Boolean.TRUE.equals(mEmpty) ? View.VISIBLE : View.GONE);
    }
  }
}
