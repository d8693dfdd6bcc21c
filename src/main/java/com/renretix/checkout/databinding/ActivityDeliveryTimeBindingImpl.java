/*
 * Implements the delivery-time binding by caching the variables and pushing them to the views in
 * one batched pass. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the outputs whose bits
 * are set. It forwards the listener, show flag and text into the red-button child, and the view
 * model's loading value into the content child. The loading LiveData and both child bindings
 * report changes through onFieldChange, which marks bits too.
 */
package com.renretix.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.checkout.BR;
import com.renretix.checkout.R;
import com.renretix.checkout.businesslogic.viewmodels.DeliveryTimeViewModel;

public class ActivityDeliveryTimeBindingImpl extends ActivityDeliveryTimeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Includes are keyed by their parent view's slot. The red-button layout sits under the root
    // (slot 0) and fills slot 3. The content layout sits under the LinearLayout (slot 1) and fills
    // slot 2. The id-bearing views take slots 4 and 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
                new String[] {"layout_red_button"},
                new int[] {3},
                new int[] {R.layout.layout_red_button});
    sIncludes.setIncludes(1, 
                new String[] {"content_delivery_time"},
                new int[] {2},
                new int[] {R.layout.content_delivery_time});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinatorLayout, 4);
    sViewsWithIds.put(R.id.custom_toolbar_primary, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public ActivityDeliveryTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDeliveryTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields are observed, matching the cases in onFieldChange: the loading LiveData
    // (0), the button child (1) and the content child (2).
    super(bindingComponent, root, 3
        , (LayoutRedButtonBinding) bindings[3]
        , (ContentDeliveryTimeBinding) bindings[2]
        , (CoordinatorLayout) bindings[4]
        , (CustomPrimaryToolbar) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Runs last, so the first binding pass sees every output marked and fills all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask in executeBindings (0x88, 0x90, 0xc0, 0xa1), so a full
        // invalidation refreshes all four outputs. The children are invalidated separately because
        // they keep their own flags.
        mDirtyFlags = 0x80L;
    }
    container.invalidateAll();
    buttonsContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child counts as pending here, because executeBindings runs both
    // children at its end.
    if (container.hasPendingBindings()) {
        return true;
    }
    if (buttonsContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false, so a caller can tell the variable is not part of this layout. A
    // value of the wrong type fails at the cast.
    if (BR.onClickButtonSelect == variableId) {
      setOnClickButtonSelect((View.OnClickListener) variable);
    }
    else if (BR.showButtonSelect == variableId) {
      setShowButtonSelect((Boolean) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((DeliveryTimeViewModel) variable);
    }
    else if (BR.textButtonSelect == variableId) {
      setTextButtonSelect((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickButtonSelect(@Nullable View.OnClickListener OnClickButtonSelect) {
    this.mOnClickButtonSelect = OnClickButtonSelect;
    synchronized(this) {
        // Bit 0x8 appears only in the 0x88 mask, so a new listener updates nothing but the
        // button's onClick.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onClickButtonSelect);
    super.requestRebind();
  }
  @Override
  public void setShowButtonSelect(@Nullable Boolean ShowButtonSelect) {
    this.mShowButtonSelect = ShowButtonSelect;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.showButtonSelect);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable DeliveryTimeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x20 is inside 0xa1, so a new view model causes its loading LiveData to be read again
        // and re-registered.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setTextButtonSelect(@Nullable String TextButtonSelect) {
    this.mTextButtonSelect = TextButtonSelect;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.textButtonSelect);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The children get the same owner, so the LiveData they observe follows the same lifecycle as
    // this binding's.
    container.setLifecycleOwner(lifecycleOwner);
    buttonsContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeButtonsContainer((LayoutRedButtonBinding) object, fieldId);
      case 2 :
        return onChangeContainer((ContentDeliveryTimeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
    // A change in the loading value arrives as BR._all. Marking 0x1 falls inside the 0xa1 mask, so
    // the next pass reads loading again.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeButtonsContainer(LayoutRedButtonBinding ButtonsContainer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContainer(ContentDeliveryTimeBinding Container, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during the pass sets fresh
      // bits and gets another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickButtonSelect = mOnClickButtonSelect;
    Boolean showButtonSelect = mShowButtonSelect;
    DeliveryTimeViewModel viewModel = mViewModel;
    String textButtonSelect = mTextButtonSelect;
    Boolean viewModelLoading = null;
    LiveData<Boolean> viewModelLoadingGetValue = null;

    // Example: after only setViewModel, dirtyFlags is 0x20, and 0x20 & 0xa1 is non-zero, so
    // loading is read again. 0x20 & 0x88, 0x90 and 0xc0 are all zero, so the button outputs are
    // skipped.
    if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoadingGetValue = viewModel.getLoading();
                }
        // Registering even a null LiveData replaces the observer left by a previous view model, so
        // the old one stops triggering rebinds.
        updateLiveDataRegistration(0, viewModelLoadingGetValue);

                // With no view model or no LiveData, viewModelLoading stays null, and null is what
                // the content child receives.
                if (viewModelLoadingGetValue != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoading = viewModelLoadingGetValue.getValue();
                }
    }
    if ((dirtyFlags & 0x88L) != 0) {
        this.buttonsContainer.setOnClick(onClickButtonSelect);
    }
    if ((dirtyFlags & 0x90L) != 0) {
        this.buttonsContainer.setShow(showButtonSelect);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        this.buttonsContainer.setText(textButtonSelect);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
        this.container.setLoading(viewModelLoading);
    }
    // The children run after their variables were set above, so they show values from this same
    // pass.
    executeBindingsOn(container);
    executeBindingsOn(buttonsContainer);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loading
      flag 1 (0x2L): buttonsContainer
      flag 2 (0x4L): container
      flag 3 (0x8L): onClickButtonSelect
      flag 4 (0x10L): showButtonSelect
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): textButtonSelect
      flag 7 (0x80L): null
    flag mapping end*/
}
