/*
 * Implements the product shelf binding, which copies values from a ProductItemUiModel onto the
 * image and price views and passes the click listener to an included layout_clickable_view
 * binding. Setters record changes as bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later takes and clears the mask, reads the model only when its bit or
 * the full-rebind bit is set, applies the values, and then runs the included binding's pending
 * work. The parent also passes invalidation and the lifecycle owner to that child, and it counts
 * the child's pending work as its own, so both stay in step.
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
import com.renretix.detail.entities.ui.ProductItemUiModel;

public class ItemDefaultProductShelvesBindingImpl extends ItemDefaultProductShelvesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots in all: the root (slot 0) includes layout_clickable_view, and mapBindings puts
    // that binding object in slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"layout_clickable_view"},
        new int[] {5},
        new int[] {R.layout.layout_clickable_view});
    // Slots 6 to 9 hold views that have IDs but no binding expression; slots 1 to 4 are the two
    // bound images and the two bound price texts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.deliveryFeeFree, 6);
    sViewsWithIds.put(R.id.title_container, 7);
    sViewsWithIds.put(R.id.text_title_product, 8);
    sViewsWithIds.put(R.id.textViewPricePerUnit, 9);
  }
  /**
   * Root view, kept only so the constructor can clear its tag; no binding pass updates it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Binding of the included layout; it receives the item click listener on each pass that carries
   * the 0x4 or 0x8 bit.
   */
  @Nullable
  private final com.renretix.detail.databinding.LayoutClickableViewBinding mboundView01;

  public ItemDefaultProductShelvesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemDefaultProductShelvesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.renretix.detail.views.component.deliveryfeefree.DeliveryFeeFreeLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        );
    this.imageProduct.setTag(null);
    this.imageStart.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.renretix.detail.databinding.LayoutClickableViewBinding) bindings[5];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.mboundView01);
    this.textOldPrice.setTag(null);
    this.textPrice.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit here and in the child, so the first pass fills every view even
    // before a model is set.
    invalidateAll();
  }

  /**
   * 0x1 marks a new model, 0x4 a new click listener and 0x8 a full rebind. The -1 start is
   * replaced by 0x8 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, because this class runs it at
    // the end of its own pass.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    // Invalidates the child too, so a full rebind also refreshes the included layout.
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any ID this layout does not declare; a value of the wrong type fails its
    // cast.
    if (BR.model == variableId) {
      setModel((com.renretix.detail.entities.ui.ProductItemUiModel) variable);
    }
    else if (BR.unitPriceText == variableId) {
      setUnitPriceText((java.lang.String) variable);
    }
    else if (BR.onItemClick == variableId) {
      setOnItemClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ProductItemUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setUnitPriceText(@Nullable String UnitPriceText) {
    this.mUnitPriceText = UnitPriceText;
  }
  @Override
  public void setOnItemClick(@Nullable View.OnClickListener OnItemClick) {
    this.mOnItemClick = OnItemClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onItemClick);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the mask in one locked step; a setter that runs during the pass sets its
    // bit again for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renretix.detail.entities.ui.ProductItemUiModel model = mModel;
    android.view.View.OnClickListener onItemClick = mOnItemClick;
    // Defaults used when the model is null: no texts, no image, and both visibility flags false.
    java.lang.String textOldPriceModelTextOldPrice = null;
    boolean modelWithOldPrice = false;
    com.renretix.baseui.models.ImageResource modelImageResource = null;
    java.lang.String textPriceModelTextPrice = null;
    boolean modelWithStart = false;

    if ((dirtyFlags & 0x9L) != 0) {



        // With a null model the defaults stay, so imageStart and textOldPrice become GONE and both
        // price texts are cleared.
        if (model != null) {
          // read model.textOldPrice
          textOldPriceModelTextOldPrice = model.textOldPrice();
          // read model.imageResource
          modelImageResource = model.imageResource();
          // read model.withOldPrice
          modelWithOldPrice = model.withOldPrice();
          // read model.withStart
          modelWithStart = model.withStart();
          // read model.textPrice
          textPriceModelTextPrice = model.textPrice();
        }
        if ((dirtyFlags & 0x9L) != 0) {
          if (modelWithOldPrice) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 0x9L) != 0) {
          if (modelWithStart) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }
    }
    // 0x9 is a new model or a full rebind. After only setOnItemClick the mask is 0x4, so this
    // block is skipped and the views keep their values.
    if ((dirtyFlags & 0x9L) != 0) {

      com.renretix.baseui.extensions.ImageViewExtensionsKt.setImageResource(this.imageProduct, modelImageResource);
      // A true withStart shows imageStart; a false one hides it with GONE, so it also takes up no
      // space in the layout.
      this.imageStart.setVisibility(((modelWithStart) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOldPrice, textOldPriceModelTextOldPrice);
      // The old price follows the same rule through withOldPrice, shown only when it is true.
      this.textOldPrice.setVisibility(((modelWithOldPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, textPriceModelTextPrice);
    }
    // 0xc is a new listener or a full rebind.
    if ((dirtyFlags & 0xcL) != 0) {

      this.mboundView01.setOnClickAction(onItemClick);
    }
    // Runs the child's pending bindings now, after the listener is handed over, instead of waiting
    // for a separate pass.
    executeBindingsOn(mboundView01);
  }
}
