/*
 * Binds an AccountAlliancesViewModel to the joined-alliances layout by handing the model's list
 * adapter to the RecyclerView. setViewModel stores the model, sets a dirty bit under the instance
 * lock, and requests a rebind. executeBindings later takes and clears the bits in one step, and
 * updates the recycler only when a relevant bit is set. The constructor maps the views once, tags
 * the root and marks the binding fully dirty, so the first pass always runs.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AccountAlliancesJoinedFragmentBindingImpl extends AccountAlliancesJoinedFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the recycler in slot 1 of the bindings array. Slot 0 is always the root LinearLayout.
    sViewsWithIds.put(com.renretix.R.id.alliances_joined_recycler, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccountAlliancesJoinedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 2 covers the root plus one view with an ID.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AccountAlliancesJoinedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit. Assigning rather than OR-ing replaces any partial bits, and
      // the 0x3 mask below includes this bit, so the adapter is set again.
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
    // Any other variable ID returns false, which tells the caller this layout has no such
    // variable.
    if (com.renretix.BR.viewModel == variableId) {
      setViewModel((com.renretix.loyalties.viewmodels.AccountAlliancesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.renretix.loyalties.viewmodels.AccountAlliancesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.renretix.BR.viewModel);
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
      // Reading and clearing happen together under the lock. A setter that runs afterwards
      // therefore sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renretix.loyalties.viewmodels.AccountAlliancesViewModel viewModel = mViewModel;
    // 0x3 is the viewModel bit plus the full-refresh bit. A null model passes a null adapter,
    // which detaches the previous one instead of keeping it.
    if ((dirtyFlags & 0x3L) != 0) {
      this.alliancesJoinedRecycler.setAdapter(viewModel != null ? viewModel.getAlliancesJoinedListAdapter() : null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
