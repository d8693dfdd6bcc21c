/*
 * Connects four carousel values (title, subtitle, a show-button flag and button text) to the views
 * of the carousel layout. Each setter stores its value, sets its own bit in mDirtyFlags, notifies
 * observers and asks for a rebind. executeBindings later takes and clears the bits under the
 * object lock and writes only the views whose bits are set. The constructor maps the view tree
 * into six slots, passes five of them to the superclass fields, clears the bound views' tags and
 * invalidates everything, so the first pass writes every view. setVariable reaches the same
 * setters by BR id.
 */
package com.renretix.baseui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutCarouselBindingImpl extends LayoutCarouselBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without binding expressions get fixed slots in the bindings array: titledivider goes
    // to index 4 and list_feature_products to index 5, matching the casts in the private
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renretix.baseui.R.id.titledivider, 4);
    sViewsWithIds.put(com.renretix.baseui.R.id.list_feature_products, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an array of 6 slots. Slots 4 and 5 come from sViewsWithIds;
    // the rest are found through their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // has nothing to do. The casts follow the superclass parameter order: index 3 is the button, 5
    // the list, 2 the subtitle, 1 the title and 4 the divider.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[4]
        );
    this.buttonTitleAction.setTag(null);
    this.textFeatureProductSectionSubtitle.setTag(null);
    this.textFeatureProductSectionTitle.setTag(null);
    // Index 0 is the root LinearLayout; only this class keeps it, because the abstract binding has
    // no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 (0x10) is part of every mask in executeBindings (0x11, 0x12, 0x14, 0x18), so a full
      // invalidation rewrites all four values. For example, 0x10 & 0x12 = 0x10, which is nonzero.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is pending; the flags are read under the same lock the setters
      // use.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids are compared one by one. An unknown id returns false, so the caller learns that the
    // variable does not belong to this layout.
    if (com.renretix.baseui.BR.titleCarousel == variableId) {
      setTitleCarousel((java.lang.String) variable);
    }
    else if (com.renretix.baseui.BR.subTitleCarousel == variableId) {
      setSubTitleCarousel((java.lang.String) variable);
    }
    else if (com.renretix.baseui.BR.withButtonCarousel == variableId) {
      // The cast unboxes a Boolean, so a null value throws NullPointerException here, while the
      // String setters accept null.
      setWithButtonCarousel((boolean) variable);
    }
    else if (com.renretix.baseui.BR.textButtonCarousel == variableId) {
      setTextButtonCarousel((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleCarousel(@Nullable java.lang.String TitleCarousel) {
    // The value reaches the view only on the next executeBindings, through bit 0.
    this.mTitleCarousel = TitleCarousel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.renretix.baseui.BR.titleCarousel);
    super.requestRebind();
  }

  @Override
  public void setSubTitleCarousel(@Nullable java.lang.String SubTitleCarousel) {
    this.mSubTitleCarousel = SubTitleCarousel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.renretix.baseui.BR.subTitleCarousel);
    super.requestRebind();
  }

  @Override
  public void setWithButtonCarousel(boolean WithButtonCarousel) {
    this.mWithButtonCarousel = WithButtonCarousel;
    synchronized(this) {
      // Bit 2 drives only the button's visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.renretix.baseui.BR.withButtonCarousel);
    super.requestRebind();
  }

  @Override
  public void setTextButtonCarousel(@Nullable java.lang.String TextButtonCarousel) {
    this.mTextButtonCarousel = TextButtonCarousel;
    synchronized(this) {
      // Bit 3 drives only the button's text.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.renretix.baseui.BR.textButtonCarousel);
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
      // The flags are copied and cleared together under the lock, so a setter that runs during the
      // pass sets a bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleCarousel = mTitleCarousel;
    java.lang.String subTitleCarousel = mSubTitleCarousel;
    boolean withButtonCarousel = mWithButtonCarousel;
    java.lang.String textButtonCarousel = mTextButtonCarousel;
    // The default 0 is only a placeholder; it is used only when mask 0x14 matches, and that branch
    // overwrites it.
    int withButtonCarouselViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x14L) != 0) {
        // read withButtonCarousel ? View.VISIBLE : View.GONE
        withButtonCarouselViewVISIBLEViewGONE = ((withButtonCarousel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x18L) != 0) {
      // Example: after setTextButtonCarousel alone the flags are 0x8, and 0x8 & 0x18 = 0x8, so
      // only the button text is written while the title and subtitle are left as they are.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTitleAction, textButtonCarousel);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // When the flag is false the button becomes GONE, so it takes no space in the layout.
      this.buttonTitleAction.setVisibility(withButtonCarouselViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFeatureProductSectionSubtitle, subTitleCarousel);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFeatureProductSectionTitle, titleCarousel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleCarousel
      flag 1 (0x2L): subTitleCarousel
      flag 2 (0x4L): withButtonCarousel
      flag 3 (0x8L): textButtonCarousel
      flag 4 (0x10L): null
  flag mapping end*/
}
