/*
 * Concrete error-state binding that nests the order status title layout and accepts the order
 * status view model. mapBindings fills six slots: the root ConstraintLayout at 0, the included
 * title binding at 1 and four id-mapped views at 2 to 5. Invalidation, pending-work checks,
 * lifecycle owner changes and binding execution are all forwarded to the included title binding,
 * so each covers both layers. Dirty bit 0x1 marks a new view model and 0x2 a full invalidation.
 */
package com.renretix.orderstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.BR;
import com.renretix.orderstatus.R;
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel;

public class OrderStatusFragmentErrorLayoutBindingImpl extends OrderStatusFragmentErrorLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to six, the same length as the bindings array mapBindings returns.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Declares that the view in slot 0 contains an include of the title layout, whose binding
    // object is stored in slot 1. That is why slot 1 is later cast to
    // OrderStatusTitleLayoutBinding rather than to a View.
    sIncludes.setIncludes(0,
        new String[] {"order_status_title_layout"},
        new int[] {1},
        new int[] {R.layout.order_status_title_layout});
    // The remaining ids take slots 2 to 5, after the root and the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSearchRestaurants, 2);
    sViewsWithIds.put(R.id.ivOrderStatusErrorIcon, 3);
    sViewsWithIds.put(R.id.tvOrderStatusSubtitle, 4);
    sViewsWithIds.put(R.id.tvOrderStatusDescription, 5);
  }

  public OrderStatusFragmentErrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OrderStatusFragmentErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must line up with the base constructor: slot 2 button, slot 0 root, slot 1 title
    // binding, slot 3 icon, then description at 5 before subtitle at 4.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.renretix.orderstatus.databinding.OrderStatusTitleLayoutBinding) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tag mapBindings used on the root, which here is also the
    // clOrderStatusStateContent field.
    this.clOrderStatusStateContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR replaces any pending viewModel bit with the full-invalidation
      // bit 0x2.
      mDirtyFlags = 0x2L;
    }
    // The included title is invalidated too, so a full refresh of this binding also refreshes the
    // title.
    clOrderStatusTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // True if either layer has work. For example, flags of 0 here with a dirty title binding still
    // return true.
    return clOrderStatusTitle.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. A value of another type throws ClassCastException at the
    // cast, and other ids return false without storing anything.
    if (BR.viewModel == variableId) {
      setViewModel((OrderStatusViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OrderStatusViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // ORed so that a pending full invalidation survives: after invalidateAll sets 0x2, this call
      // leaves 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Listeners on the bindable viewModel property are told before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so any lifecycle-aware values it observes follow
    // this binding's lifecycle.
    clOrderStatusTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears both bits without reading them, since no expression at this level depends on
      // viewModel.
      mDirtyFlags = 0;
    }
    // The child runs after the parent has cleared its flags, so the title's pending bindings are
    // executed in the same pass.
    executeBindingsOn(clOrderStatusTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
