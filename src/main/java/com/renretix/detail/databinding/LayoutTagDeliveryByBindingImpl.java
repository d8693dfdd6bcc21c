/*
 * Implements the delivery-by tag binding with a four-bit dirty mask: 0x1 vendorDelivery, 0x2
 * message, 0x4 onTagClick and 0x8 a full invalidate. Setters store their value, OR in their bit
 * under the object lock, notify observers and request a rebind. executeBindings takes and clears
 * the mask atomically and, if it was non-zero, writes the message text and the root click listener
 * together.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;

public class LayoutTagDeliveryByBindingImpl extends LayoutTagDeliveryByBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // textMessage takes slot 1. The root, which is also layoutDeliveryBy, is slot 0, so two slots
    // are mapped.
    sViewsWithIds.put(com.renretix.detail.R.id.textMessage, 1);
  }

  /**
   * Starts with all bits set, so pending bindings are reported before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public LayoutTagDeliveryByBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutTagDeliveryByBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // The root LinearLayout is passed to the superclass as layoutDeliveryBy, so its tag is cleared
    // through that field before setRootTag stores this binding.
    this.layoutDeliveryBy.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses 0x8, outside the three setter bits, to force the first pass. That pass sets empty
      // text and a null listener until values arrive.
      mDirtyFlags = 0x8L;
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
    // Ids are checked in turn. An unknown id returns false, and a mismatched value type throws
    // ClassCastException.
    if (BR.vendorDelivery == variableId) {
      setVendorDelivery((java.lang.Boolean) variable);
    }
    else if (BR.message == variableId) {
      setMessage((java.lang.String) variable);
    }
    else if (BR.onTagClick == variableId) {
      setOnTagClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVendorDelivery(@Nullable java.lang.Boolean VendorDelivery) {
    this.mVendorDelivery = VendorDelivery;
    synchronized(this) {
      // Only the mask is guarded by the lock. The field is assigned before the lock is taken.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vendorDelivery);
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
  public void setOnTagClick(@Nullable android.view.View.OnClickListener OnTagClick) {
    this.mOnTagClick = OnTagClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onTagClick);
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
    // Any set bit rewrites both the text and the listener, whichever value changed. vendorDelivery
    // plays no part in this pass.
    if (dirtyFlags != 0) {
      textMessage.setText(mMessage);
      layoutDeliveryBy.setOnClickListener(mOnTagClick);
    }
  }
}
