/*
 * Implements the banner binding with a two-bit dirty mask, where 0x1 marks a new click listener
 * and 0x2 marks a full rebind. setOnClick stores the listener, sets its bit under the instance
 * lock and requests a rebind. executeBindings later clears the mask and, if either bit was set,
 * installs the listener on the clickable overlay view, not on the card or the image.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;
import com.renretix.detail.R;

public class ItemBrandedBannerBindingImpl extends ItemBrandedBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the image needs an ID slot (2); slot 0 is the root card and slot 1 is the clickable
    // view that carries the listener binding.
    sViewsWithIds.put(R.id.image_banner, 2);
  }

  public ItemBrandedBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemBrandedBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    // Clears the marker tags mapBindings used on the two bound views.
    this.cardContainer.setTag(null);
    this.clickableView.setTag(null);
    setRootTag(root);
    // Sets bit 0x2, so the first pass installs the listener even while it is still null.
    invalidateAll();
  }

  /**
   * Starts at -1, but the constructor's invalidateAll runs after this initializer and sets the
   * mask to 0x2.
   */
  private long mDirtyFlags = -1L;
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * Returns false for every variable ID except onClick; a non-listener value fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.onClick == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClick(@Nullable View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClick);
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
      // Reads and clears the mask in one locked step, so a setter that runs during the pass is
      // kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClick = mOnClick;
    // 0x3 covers a new listener or a full rebind; a null listener removes any earlier one from the
    // overlay.
    if ((dirtyFlags & 0x3L) != 0) {
      this.clickableView.setOnClickListener(onClick);
    }
  }
}
