/*
 * Implements the menu-item binding with one bit per variable in mDirtyFlags: loading 0x1,
 * onOneClickToAdd 0x2, counter 0x4, showOnClickToAdd 0x8, plus 0x10 for a full refresh. Setters
 * store a value, set their bit, notify observers and request a rebind. executeBindings takes a
 * snapshot of the bits and clears them, works out visibility, enabled state and badge text from
 * the values whose bits are set, then writes those results to the views. Each mask there pairs one
 * variable bit with 0x10, so invalidateAll refreshes every bound view.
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
import com.renretix.detail.R;

public class ItemMenuPicturesRightBindingImpl extends ItemMenuPicturesRightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id rather than by binding tag get fixed slots 5 through 22 in the binding
    // array; slots 0 to 4 come from the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu_product_top_line, 5);
    sViewsWithIds.put(R.id.clickable_container, 6);
    sViewsWithIds.put(R.id.cardImage, 7);
    sViewsWithIds.put(R.id.ivMenuProductImage, 8);
    sViewsWithIds.put(R.id.deliveryFeeFreeLayout, 9);
    sViewsWithIds.put(R.id.mostPopularContainer, 10);
    sViewsWithIds.put(R.id.imageViewStar, 11);
    sViewsWithIds.put(R.id.textViewMostPopular, 12);
    sViewsWithIds.put(R.id.nameLayout, 13);
    sViewsWithIds.put(R.id.tvMenuProductName, 14);
    sViewsWithIds.put(R.id.tvMenuProductDescription, 15);
    sViewsWithIds.put(R.id.detail_price_container, 16);
    sViewsWithIds.put(R.id.tvMenuProductPriceFrom, 17);
    sViewsWithIds.put(R.id.textViewSeePrice, 18);
    sViewsWithIds.put(R.id.tvMenuProductMainPrice, 19);
    sViewsWithIds.put(R.id.tvMenuProductAltPrice, 20);
    sViewsWithIds.put(R.id.tvPricePerUnit, 21);
    sViewsWithIds.put(R.id.vMenuProductBottomLine, 22);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView2;

  // runtime dirty flag
  private long mDirtyFlags = -1L;

  public ItemMenuPicturesRightBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twenty-three slots, indexes 0 to 22, cover both the tagged views and the views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));

  }

  private ItemMenuPicturesRightBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (com.renretix.detail.views.component.deliveryfeefree.DeliveryFeeFreeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.view.View) bindings[22]
        );
    // The views in slots 0 to 4 are the tagged ones, so their tags are cleared after mapping.
    this.buttonOneClickToAdd.setTag(null);
    this.container.setTag(null);
    // Slot 2 has no public field; it is held here only so that its visibility can follow
    // showOnClickToAdd.
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.progressBar.setTag(null);
    this.textBadge.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x10 set, so the first pass applies all four variables, including ones that
    // are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than adds bits, since 0x10 appears in every mask in executeBindings.
      mDirtyFlags = 0x10L;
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
    // An id not matched here returns false; a value of the wrong type throws ClassCastException at
    // the cast.
    if (BR.loading == variableId) {
      setLoading((Boolean) variable);
    }
    else if (BR.onOneClickToAdd == variableId) {
      setOnOneClickToAdd((android.view.View.OnClickListener) variable);
    }
    else if (BR.counter == variableId) {
      setCounter((Integer) variable);
    }
    else if (BR.showOnClickToAdd == variableId) {
      setShowOnClickToAdd((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCounter(@Nullable Integer Counter) {
    this.counter = Counter;
    synchronized(this) {
      // Bit 0x4 is matched only by mask 0x14, so it refreshes just the badge text.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.counter);
    super.requestRebind();
  }

  @Override
  public void setLoading(@Nullable Boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      // Bit 0x1 is matched by mask 0x11, which drives both the button's enabled state and the
      // progress bar.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  public void setOnOneClickToAdd(@Nullable View.OnClickListener OnOneClickToAdd) {
    this.onOneClickToAdd = OnOneClickToAdd;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onOneClickToAdd);
    super.requestRebind();
  }

  @Override
  public void setShowOnClickToAdd(@Nullable Boolean ShowOnClickToAdd) {
    this.showOnClickToAdd = ShowOnClickToAdd;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.showOnClickToAdd);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags together under the lock keeps the bit of a concurrent setter
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean loading = this.loading;
    int loadingViewVISIBLEViewGONE = 0;
    Integer counter = this.counter;
    android.view.View.OnClickListener onOneClickToAdd = this.onOneClickToAdd;
    Boolean showOnClickToAdd = this.showOnClickToAdd;
    boolean loadingNotLoadingViewENABLED_DISABLED = false;
    java.lang.String counterViewCounterStringValueOfCounterUnboxedObject = null;
    boolean showOnClickToAddUnboxed = false;
    int showOnClickToAddViewVISIBLEViewGONE = 0;

    // A null loading unboxes to false.
    if ((dirtyFlags & 0x11L) != 0) {

      // read loading == true
      boolean loadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(loading);
      if((dirtyFlags & 0x11L) != 0) {
        if(loadingUnboxed) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }

      // progress is visible while loading
      loadingViewVISIBLEViewGONE = ((loadingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

      // the button is enabled only while not loading
      loadingNotLoadingViewENABLED_DISABLED = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(!loadingUnboxed));
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // For example, a counter of 3 gives "3", and a null counter gives "0" through safeUnbox.
      counterViewCounterStringValueOfCounterUnboxedObject = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(counter));
    }
    // A null showOnClickToAdd unboxes to false, so the container stays hidden until the value is
    // set to true.
    if ((dirtyFlags & 0x18L) != 0) {

      // read showOnClickToAdd == true
      showOnClickToAddUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showOnClickToAdd);
      if((dirtyFlags & 0x18L) != 0) {
        if(showOnClickToAddUnboxed) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }

      // read showOnClickToAdd == true ? View.VISIBLE : View.GONE
      showOnClickToAddViewVISIBLEViewGONE = ((showOnClickToAddUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // Example: loading true disables the button and shows the progress bar; false or null
      // enables the button and sets the bar to GONE.
      this.buttonOneClickToAdd.setEnabled(loadingNotLoadingViewENABLED_DISABLED);
      this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // Runs only when the listener bit or 0x10 is set; a null listener clears the one on the
      // button.
      this.buttonOneClickToAdd.setOnClickListener(onOneClickToAdd);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.mboundView2.setVisibility(showOnClickToAddViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // After only setCounter the flags are 0x4, so this block runs while 0x4 & 0x11, 0x4 & 0x12
      // and 0x4 & 0x18 are all zero and the other views are left untouched.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBadge, counterViewCounterStringValueOfCounterUnboxedObject);
    }
  }
}
