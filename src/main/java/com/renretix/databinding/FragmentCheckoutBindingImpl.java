/*
 * Concrete checkout binding that locates its views once, at construction, and then has nothing
 * further to bind. The constructor asks mapBindings for a five-slot array, with sViewsWithIds
 * placing each view that has an id at a fixed index. It passes those views to the parent, clears
 * the root tag and calls invalidateAll. executeBindings only resets the dirty flags, so a rebind
 * pass leaves the views as they are.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.checkout.view.customviews.CheckoutRecycler;
import com.renretix.orderui.view.customviews.PartnerInfoCard;

public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final NestedScrollView mboundView0;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // Slot numbers must match the bindings[] indexes cast in the private constructor: 1 info card,
    // 2 separator, 3 checkout recycler, 4 recycler view. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.infoCardView, 1);
    sViewsWithIds.put(R.id.separator, 2);
    sViewsWithIds.put(R.id.checkout_recycler, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  public FragmentCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCheckoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so this binding watches no observable objects.
    super(bindingComponent, root, 0
    , (CheckoutRecycler) bindings[3]
    , (PartnerInfoCard) bindings[1]
    , (RecyclerView) bindings[4]
    , (View) bindings[2]
    );
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag ties the root view back to this binding after its plain tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this class sets. It marks the binding as pending until
      // executeBindings clears it.
      mDirtyFlags = 0x1L;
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
      // No variables are declared, yet every variable id is reported as accepted and nothing is
      // stored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so hasPendingBindings returns false once a pass has taken
    // the flags.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
