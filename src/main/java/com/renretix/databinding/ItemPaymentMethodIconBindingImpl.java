/*
 * Loads a network image into an ImageView with a placeholder, using two values that are set
 * separately. setNetworkImage sets bit 0x1, setPlaceHolder sets bit 0x2 and invalidateAll sets bit
 * 0x4. executeBindings clears all three and, if any was set, unboxes the placeholder and calls
 * imageUrl with both values. Slot 0 is the FrameLayout root and slot 1 is the image view.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPaymentMethodIconBindingImpl extends ItemPaymentMethodIconBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ImageView mboundView1;

  public ItemPaymentMethodIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are two slots, root and image, and both are located by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemPaymentMethodIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (android.widget.FrameLayout) bindings[0]
    );
    this.container.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the full-rebind bit here, because bits 0x1 and 0x2 belong to the two inputs.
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
    // Ids 23 and 30 match the ids that the two setters send to notifyPropertyChanged; any other id
    // returns false.
    if (23 == variableId) {
      setNetworkImage((java.lang.String) variable);
    }
    else if (30 == variableId) {
      setPlaceHolder((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNetworkImage(@Nullable String NetworkImage) {
    this.mNetworkImage = NetworkImage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setPlaceHolder(@Nullable Integer PlaceHolder) {
    this.mPlaceHolder = PlaceHolder;
    synchronized(this) {
      // The placeholder has its own bit, so setting only the placeholder still triggers a pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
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
      // The flags are taken and cleared under the lock, so a setter call that arrives during
      // binding schedules another pass.
      mDirtyFlags = 0;
    }
    java.lang.String networkImage = mNetworkImage;
    java.lang.Integer placeHolder = mPlaceHolder;
    int placeHolderUnboxed = 0;

    // The 0x7 mask covers both inputs and the full-rebind bit.
    if ((dirtyFlags & 0x7L) != 0) {
        // read placeHolder
        placeHolderUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(placeHolder);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Both values are sent together on every pass, even when only one of them changed.
      com.renretix.shoplist.cells.shopcategory.grocerieslist.model.ViewExtensionKt.imageUrl(this.mboundView1, networkImage, placeHolderUnboxed);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): networkImage
      flag 1 (0x2L): placeHolder
      flag 2 (0x4L): null
  flag mapping end*/
}
