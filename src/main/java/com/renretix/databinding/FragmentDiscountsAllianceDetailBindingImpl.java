/*
 * Binds the alliance detail layout to a SubscribedAllianceViewModel by passing the view model's
 * RendererAdapter to the restaurants RecyclerView. setViewModel and invalidateAll each set a bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock. If either bit is set, it reads the adapter and calls BindingAdapterKt.setAdapter. Changes
 * inside the view model never trigger a rebind, because no field is observed.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mobmedianet.appetito24.R;
import com.renretix.baseui.components.rendereradapter.RendererAdapter;
import com.renretix.extensions.BindingAdapterKt;
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel;

public class FragmentDiscountsAllianceDetailBindingImpl extends FragmentDiscountsAllianceDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 come from these ids. Slots 0 and 1, the root container and the recycler, are
    // not listed here and are cast from the array in the private constructor.
    sViewsWithIds.put(R.id.empty_alliance_icon, 2);
    sViewsWithIds.put(R.id.empty_alliance_text, 3);
  }

  public FragmentDiscountsAllianceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDiscountsAllianceDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (ConstraintLayout) bindings[0]
    , (ImageView) bindings[2]
    , (TextView) bindings[3]
    , (RecyclerView) bindings[1]
    );
    // Clears the plain tags of the two views that were not located by id. setRootTag then ties the
    // root back to this binding.
    this.discountsContainer.setTag(null);
    this.restaurantsRecycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 means everything is stale. executeBindings tests it together with 0x1 from
      // setViewModel by using the 0x3 mask.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 6 is the binding id of the viewModel variable
    if (6 == variableId) {
      // A value of another type throws ClassCastException here instead of making the method return
      // false.
      setViewModel((SubscribedAllianceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SubscribedAllianceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The OR keeps any pending 0x2 from invalidateAll, for example 0x2 | 0x1 = 0x3, and the next
      // pass still rebinds only once.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property id 6, the same id that setVariable accepts.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the view model is not observed (zero local fields), so only
    // setViewModel or invalidateAll cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass uses one view model, even if setViewModel runs in
    // the meantime.
    SubscribedAllianceViewModel viewModel = mViewModel;
    RendererAdapter viewModelRendererAdapter = null;

    // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the adapter is
    // set, as null if no view model has been set yet.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          viewModelRendererAdapter = viewModel.getRendererAdapter();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapterKt.setAdapter(this.restaurantsRecycler, viewModelRendererAdapter);
    }
  }
}
