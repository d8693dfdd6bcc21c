/*
 * Fills the best-seller carousel item's name, price and old price from a SwimLaneProduct, and
 * hides the old price when it is empty. setItem stores the product, sets bit 0x1 and asks for a
 * rebind; invalidateAll sets 0x2. executeBindings takes and clears the flags under the object lock
 * and, if either bit is set, reads the three strings and writes them to the text views.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.views.carousel.SwimLaneProduct;
import com.renretix.detail.BR;
import com.renretix.detail.R;

public class BestSellerCarouselItemBindingImpl extends BestSellerCarouselItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The product image and see-price text are found by id in slots 4 and 5 and get no values
    // here; slots 0 to 3 come from layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_product, 4);
    sViewsWithIds.put(R.id.textViewSeePrice, 5);
  }

  public BestSellerCarouselItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BestSellerCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, so onFieldChange has nothing to handle. Slot 0 is the container, 1 the
    // name, 2 the price and 3 the old price.
    super(bindingComponent, root, 0
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
          , (android.widget.ImageView) bindings[4]
          , (android.widget.TextView) bindings[3]
          , (android.widget.TextView) bindings[1]
          , (android.widget.TextView) bindings[2]
          , (android.widget.TextView) bindings[5]
          );
    // Tags on the four bound views are cleared once mapBindings has used them.
    this.containerBestseller.setTag(null);
    this.textOldPrice.setTag(null);
    this.textProductName.setTag(null);
    this.textProductPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 replaces the all-ones initial value, and 0x2 falls inside the 0x3 mask, so
      // every text is refreshed.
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
    if (BR.item == variableId) {
      setItem((com.renretix.baseui.views.carousel.SwimLaneProduct) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SwimLaneProduct item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setItem arriving meanwhile sets its bit for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renretix.baseui.views.carousel.SwimLaneProduct item = mItem;
    java.lang.String itemOldPrice = null;
    java.lang.String itemName = null;
    boolean zItemOldPriceIsEmpty = false;
    java.lang.String itemPrice = null;
    int textOldPriceAndroidVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null item leaves all three strings null, so the texts are cleared and the old price is
      // hidden.
      if (item != null) {
        // read item.oldPrice()
        itemOldPrice = item.oldPrice();
        // read item.name()
        itemName = item.name();
        // read item.price()
        itemPrice = item.price();
      }


      // read TextUtils.isEmpty(item.oldPrice())
      zItemOldPriceIsEmpty = android.text.TextUtils.isEmpty(itemOldPrice);
      if((dirtyFlags & 0x3L) != 0) {
        if(zItemOldPriceIsEmpty) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }


        // read TextUtils.isEmpty(item.oldPrice()) ? View.GONE : View.VISIBLE
        textOldPriceAndroidVisibility = zItemOldPriceIsEmpty ? View.GONE : View.VISIBLE;
    }
    // Example: an oldPrice of "" or null gives View.GONE, and an oldPrice of "12.00" gives
    // View.VISIBLE with that text. Visibility is always set together with the text.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOldPrice, itemOldPrice);
      this.textOldPrice.setVisibility(textOldPriceAndroidVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProductName, itemName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProductPrice, itemPrice);
    }
  }
  // bit 0: item, bit 1: full rebind, bits 2-3: old price visibility branch
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
