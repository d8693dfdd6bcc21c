/*
 * Shows a count string inside a row that is hidden when the count is null or empty. setCount and
 * invalidateAll set dirty bits. executeBindings then reads mCount, sets the RelativeLayout row to
 * GONE or VISIBLE, and writes the same string into the TextView. The three mapped views are the
 * FrameLayout root in slot 0, the row in slot 1 and the text in slot 2.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPaymentMethodCountBindingImpl extends ItemPaymentMethodCountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView1;

  @NonNull
  private final TextView mboundView2;

  public ItemPaymentMethodCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three slots, indexes 0 to 2, and every view is found by tag, so sViewsWithIds is
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemPaymentMethodCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (android.widget.FrameLayout) bindings[0]
    );
    this.container.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x2, the full-rebind bit.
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
    // Id 97 matches the id that setCount sends to notifyPropertyChanged; any other id returns
    // false and sets nothing.
    if (97 == variableId) {
      setCount((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCount(@Nullable String Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(97);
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
      // The flags are taken and cleared under the lock, so a setCount that arrives mid-pass
      // triggers a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int styleVisibilityGone = 0;
    java.lang.String count = mCount;
    boolean countEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // read TextUtils.isEmpty(count)
        countEmpty = android.text.TextUtils.isEmpty(count);
      if((dirtyFlags & 0x3L) != 0) {
        if(countEmpty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

        // read TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE
        styleVisibilityGone = countEmpty ? View.GONE : View.VISIBLE;
    }
    // Visibility and text are both set on every pass where either bit is set, so the text view
    // also receives null or "" when the row is hidden.
    if ((dirtyFlags & 0x3L) != 0) {
      // GONE, unlike INVISIBLE, also frees the row's space in the layout.
      this.mboundView1.setVisibility(styleVisibilityGone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, count);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): count
      flag 1 (0x2L): null
  flag mapping end*/
}
