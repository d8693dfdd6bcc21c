/*
 * Wires the onClear listener to the close ImageView. setOnClear records dirty bit 0x1 under the
 * object lock and requests a rebind. executeBindings swaps the mask to zero under the same lock
 * and, if it was non-zero, sets the listener. invalidateAll uses bit 0x2, so the constructor's
 * call forces one pass that installs a null listener until onClear is set.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;

public class LayoutSearchInputBindingImpl extends LayoutSearchInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The EditText takes slot 1 and the close icon slot 2, with the root in slot 0, which is why
    // three slots are mapped.
    sViewsWithIds.put(com.renretix.detail.R.id.edit_text_search, 1);
    sViewsWithIds.put(com.renretix.detail.R.id.ivSearchBarClose, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set at construction, so pending bindings are reported from the start.
   */
  private long mDirtyFlags = -1L;

  public LayoutSearchInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutSearchInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root tag is cleared before setRootTag records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed: 0x2 alone already makes the mask non-zero and triggers a full
      // pass.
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
    // Only BR.onClear is accepted. Other ids return false, and a value of the wrong type fails the
    // cast.
    if (BR.onClear == variableId) {
      setOnClear((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClear(@Nullable android.view.View.OnClickListener OnClear) {
    this.mOnClear = OnClear;
    synchronized(this) {
      // Setting the same listener twice still marks the mask dirty and causes a rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClear);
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
    if (dirtyFlags != 0) {
      // The close icon is the only view this pass touches. The EditText has no bound values.
      ivSearchBarClose.setOnClickListener(mOnClear);
    }
  }
}
