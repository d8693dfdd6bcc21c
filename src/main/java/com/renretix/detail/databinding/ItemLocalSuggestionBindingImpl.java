/*
 * Implements the local-suggestion binding by keeping one dirty bit per variable in mDirtyFlags and
 * writing only changed values to the views. Each setter stores its value, sets its bit, notifies
 * observers and asks for a rebind. executeBindings later takes and clears all bits under the lock,
 * then updates the icon, the click target and the text whose bits are set. invalidateAll uses a
 * separate bit that every update check also matches, which forces a full refresh.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;

public class ItemLocalSuggestionBindingImpl extends ItemLocalSuggestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, mapBindings collects only the views the layout tags for binding: root, icon,
    // text and the click target at index 3.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final View mboundView3;

  // runtime dirty flag
  private long mDirtyFlags = -1L;

  public ItemLocalSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four is the size of the binding array; indexes 0 to 3 match the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

  }

  private ItemLocalSuggestionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The tags used to find views during mapping are cleared once each view is held in a field.
    this.iconLocalSuggestion.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.textSearchQueryLocalSuggestion.setTag(null);
    setRootTag(root);
    // Starts fully dirty, so the first executeBindings applies all three variables even while they
    // are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR is enough here: every mask in executeBindings includes 0x8, so
      // any earlier per-variable bits would add nothing.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any setter or invalidateAll until executeBindings resets the flags to
      // zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An id not matched here returns false; a value of the wrong type throws ClassCastException at
    // the cast.
    if (BR.image == variableId) {
      setImage((Integer) variable);
    }
    else if (BR.onClick == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImage(@Nullable Integer Image) {
    this.image = Image;
    synchronized(this) {
      // Bit 0x1 is matched by the 0x9 mask in executeBindings, together with the full-refresh bit
      // 0x8.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.image);
    super.requestRebind();
  }

  @Override
  public void setOnClick(@Nullable View.OnClickListener OnClick) {
    this.onClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one locked step means a setter that runs during this pass sets a
    // fresh bit and gets its own later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer image = this.image;
    android.view.View.OnClickListener onClick = this.onClick;
    String text = this.text;

    int imageUnboxed = 0;
    // For example, after only setText the flags are 0x4: 0x4 & 0x9 is 0, so the icon is left
    // alone, while 0x4 & 0xc is nonzero, so the text is set.
    if ((dirtyFlags & 0x9L) != 0) {
      // A null image becomes 0 here rather than causing a NullPointerException.
      imageUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(image);
    }

    if ((dirtyFlags & 0x9L) != 0) {
      com.renretix.baseui.extensions.ImageViewExtensionsKt.setImage(this.iconLocalSuggestion, imageUnboxed);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The listener goes on the view at binding index 3, not on the root or the text, and a null
      // listener is passed through as is.
      this.mboundView3.setOnClickListener(onClick);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSearchQueryLocalSuggestion, text);
    }
  }
}
