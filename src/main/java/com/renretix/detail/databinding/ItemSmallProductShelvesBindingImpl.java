/*
 * Implements the small product card binding. The constructor maps the root and five id-tagged
 * views into slots. Setting the model or the click listener marks a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock, attaches the listener to
 * the root layout and, when a model is present, writes its title, price and old price texts.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;

public class ItemSmallProductShelvesBindingImpl extends ItemSmallProductShelvesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Index 0 is the root layout; these five ids fill slots 1 to 5, matching the six slots that
    // mapBindings fills in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renretix.detail.R.id.deliveryFeeFree, 1);
    sViewsWithIds.put(com.renretix.detail.R.id.textTitleProduct, 2);
    sViewsWithIds.put(com.renretix.detail.R.id.textPrice, 3);
    sViewsWithIds.put(com.renretix.detail.R.id.textOldPrice, 4);
    sViewsWithIds.put(com.renretix.detail.R.id.textViewPricePerUnit, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1L sets every bit, so a fresh binding reports pending bindings.
   */
  private long mDirtyFlags = -1L;

  public ItemSmallProductShelvesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemSmallProductShelvesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.renretix.detail.views.component.deliveryfeefree.DeliveryFeeFreeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the bit for a full rebind; setModel uses 0x1 and setOnItemClick uses 0x2.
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
    if (BR.model == variableId) {
      setModel((com.renretix.detail.entities.ui.ProductUiModel) variable);
    }
    else if (BR.onItemClick == variableId) {
      setOnItemClick((android.view.View.OnClickListener) variable);
    }
    else {
      // Unknown variable ids are left untouched and reported with false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.renretix.detail.entities.ui.ProductUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setOnItemClick(@Nullable android.view.View.OnClickListener OnItemClick) {
    this.mOnItemClick = OnItemClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onItemClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is bound, so no field change triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a setter that races with the rebind
      // leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Any dirty bit rebinds everything; for example, a new listener alone (0x2) still rewrites the
    // three texts.
    if (dirtyFlags != 0) {
      mboundView0.setOnClickListener(mOnItemClick);
      if (mModel != null) { textTitleProduct.setText(mModel.textTitle()); textPrice.setText(mModel.textPrice()); textOldPrice.setText(mModel.textOldPrice()); }
    }
  }
}
