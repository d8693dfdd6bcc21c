/*
 * Binds the favorites screen. It pulls the views out of the inflated tree and tracks changed
 * inputs in a bit mask. On each rebind it gives the RecyclerView the adapter of the current
 * FavoritesViewModel. setViewModel, or setVariable with id 6, stores the model, sets bit 0x1,
 * notifies observers and requests a rebind. executeBindings later takes and clears the mask and
 * pushes the adapter through BindingAdapterKt.setAdapter.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobmedianet.appetito24.R;

public class UserFavoritesBindingImpl extends UserFavoritesBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the toolbar and the refresh layout get id entries; slot 0 (the root) and slot 1 (the
    // RecyclerView) are filled without one, which gives 4 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.custom_primary_toolbar, 2);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public UserFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UserFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.renretix.baseui.components.views.CustomPrimaryToolbar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
    // Clears the tag on the RecyclerView and on the root, so neither view keeps a tag left over
    // from mapping.
    this.favoritesRecycler.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 makes the first executeBindings pass non-empty; if no model has been set by then,
      // the adapter passed is null.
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
    if (6 == variableId) {
      setViewModel((com.renretix.favorites.FavoritesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.renretix.favorites.FavoritesViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The OR keeps any bit already pending, such as 0x2 from invalidateAll, so a pending
      // invalidation is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Fires change id 6 to observers before the rebind is queued.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    com.renretix.favorites.FavoritesAdapter viewModelAdapter = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renretix.favorites.FavoritesViewModel viewModel = mViewModel;
    // 0x3 covers both the viewModel bit and the invalidate bit; a mask of 0x2 from construction
    // alone still enters this block.
    if ((dirtyFlags & 0x3L) != 0) {



      if (viewModel != null) {
        // read viewModel.adapter
        viewModelAdapter = viewModel.getAdapter();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs on every pass where either bit was set, so with no model the RecyclerView receives a
      // null adapter.
      com.renretix.extensions.BindingAdapterKt.setAdapter(this.favoritesRecycler, viewModelAdapter);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
