/*
 * Shows the message text and hides the whole root LinearLayout unless isEmpty is Boolean.TRUE.
 * Each setter stores its value, ORs a bit into mDirtyFlags under the object lock, notifies
 * observers and requests a rebind. executeBindings later takes and clears the mask under the same
 * lock and, if any bit was set, pushes both values to the views. Bit 0x1 is isEmpty, 0x2 is
 * message and 0x4 means everything.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;

public class LayoutSearchImageSuggestionBindingImpl extends LayoutSearchImageSuggestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the textMessage id to slot 1 of the bindings array. Slot 0 is the root, which is why
    // mapBindings is asked for 2 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renretix.detail.R.id.textMessage, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts as -1 (all bits set), so hasPendingBindings reports true even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public LayoutSearchImageSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutSearchImageSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root view's tag is cleared before setRootTag stores this binding against root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first pass with both values still null: the text becomes empty and the root GONE
    // until isEmpty is set to true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the bit that no setter uses. Assigning it instead of ORing still leaves the mask
      // non-zero, so a rebind runs.
      mDirtyFlags = 0x4L;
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
    // Returns false for an id this layout does not declare. A value of the wrong type throws
    // ClassCastException at the cast.
    if (BR.isEmpty == variableId) {
      setIsEmpty((java.lang.Boolean) variable);
    }
    else if (BR.message == variableId) {
      setMessage((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
    this.mIsEmpty = IsEmpty;
    synchronized(this) {
      // The lock guards only the mask, which executeBindings reads and clears under the same lock.
      // The field itself is written before the lock is taken.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isEmpty);
    super.requestRebind();
  }

  @Override
  public void setMessage(@Nullable java.lang.String Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.message);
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
    // Any dirty bit rewrites both views, not only the one whose value changed.
    if (dirtyFlags != 0) {
      textMessage.setText(mMessage);
      // Boolean.TRUE.equals makes the choice null-safe: null or false gives GONE, and true gives
      // VISIBLE.
      mboundView0.setVisibility(Boolean.TRUE.equals(mIsEmpty) ? View.VISIBLE : View.GONE);
    }
  }
}
