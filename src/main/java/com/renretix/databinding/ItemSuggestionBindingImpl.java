/*
 * Binds a suggestion row from three values: an image resource ID, a click listener and the text to
 * show. Each setter stores its value, sets its own dirty bit under the lock and requests a rebind.
 * executeBindings then updates only the views whose bit, or the full-refresh bit, is set. The
 * icon, the text view and the stored values are inherited, while the root LinearLayout is kept
 * here so it can receive the click listener.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSuggestionBindingImpl extends ItemSuggestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the icon and slot 2 the query text; slot 0 is the root.
    sViewsWithIds.put(com.renretix.R.id.icon, 1);
    sViewsWithIds.put(com.renretix.R.id.textSearchQuery, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-refresh bit, and all three masks below include it.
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
    if (com.renretix.BR.image == variableId) {
      // A value that is not an Integer throws ClassCastException here; null is accepted.
      setImage((java.lang.Integer) variable);
    }
    else if (com.renretix.BR.onClick == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else if (com.renretix.BR.text == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImage(@Nullable java.lang.Integer Image) {
    this.mImage = Image;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.renretix.BR.image);
    super.requestRebind();
  }

  @Override
  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.renretix.BR.onClick);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.renretix.BR.text);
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
      // Reading and clearing together under the lock means a setter that runs later schedules its
      // own pass.
      mDirtyFlags = 0;
    }
    java.lang.Integer image = mImage;
    android.view.View.OnClickListener onClick = mOnClick;
    java.lang.String text = mText;
    // 0x9 is the image bit plus the full-refresh bit. For example, after setImage(r) alone the
    // bits are 0x1, and 0x1 & 0x9 is 1, so the icon is set to resource r.
    if ((dirtyFlags & 0x9L) != 0) {
      // A null image skips the call, so the icon keeps whatever it showed before. The check also
      // stops the unboxing for setImageResource from throwing.
      if (image != null) {
        this.icon.setImageResource(image);
      }
    }
    // 0xa is the onClick bit plus the full-refresh bit. A null listener is passed through and
    // removes the handler.
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView0.setOnClickListener(onClick);
    }
    // 0xc is the text bit plus the full-refresh bit. For example, setText alone sets 0x4; since
    // 0x4 & 0x9 and 0x4 & 0xa are both 0, only this branch runs.
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSearchQuery, text);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): image
      flag 1 (0x2L): onClick
      flag 2 (0x4L): text
      flag 3 (0x8L): null
  flag mapping end*/
}
