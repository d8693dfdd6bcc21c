/*
 * Copies the fields of a BillingInfo into a single LabeledEditText: its text, hint, error message,
 * error state and a required-field flag. setData stores the model and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. Either bit makes the next executeBindings pass read the model and
 * push all five values. The root view is itself the edit text, so the mapped array has only one
 * slot.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemFormFieldBindingImpl extends ItemFormFieldBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemFormFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There is one slot: the root at index 0, which is the LabeledEditText. There are no id-only
    // views, so sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemFormFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[0]
    );
    this.fieldEditText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x2, which executeBindings treats the same as a data
      // change.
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
    // Id 84 is the id that setData reports through notifyPropertyChanged, and any other id returns
    // false.
    if (84 == variableId) {
      setData((com.renretix.models.models.plus.BillingInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.renretix.models.models.plus.BillingInfo Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(84);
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
      // The flags are read and cleared together under the lock, so a setData that arrives during
      // binding is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataErrorMessage = null;
    java.lang.String dataDisplayName = null;
    boolean dataRequired = false;
    java.lang.String dataValue = null;
    boolean dataHasError = false;
    com.renretix.models.models.plus.BillingInfo data = mData;

    // The 0x3 mask covers both the data bit and the full-rebind bit.
    if ((dirtyFlags & 0x3L) != 0) {
        // With null data every value keeps its default of null strings and false flags, which are
        // then written into the field and clear it.
        if (data != null) {
          // read data.errorMessage
          dataErrorMessage = data.getErrorMessage();
          // read data.displayName
          dataDisplayName = data.getDisplayName();
          // read data.required
          dataRequired = data.getRequired();
          // read data.value
          dataValue = data.getValue();
          // read data.hasError
          dataHasError = data.getHasError();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // All five values are written together whenever either bit is set, even if only one field of
      // the model changed.
      this.fieldEditText.setErrorMessage(dataErrorMessage);
      this.fieldEditText.setHasError(dataHasError);
      this.fieldEditText.setHint(dataDisplayName);
      this.fieldEditText.setText(dataValue);
      // This runs after setHint, so whatever setHintResource does to the hint comes after the
      // display name is set.
      com.renretix.extensions.BindingAdapterKt.setHintResource(this.fieldEditText, 0, dataRequired);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/
}
