/*
 * Keeps the dialog's views in step with its model and click listener through a bit set of dirty
 * flags. Each setter records its bit and asks for a rebind, and executeBindings takes and clears
 * the bits and refreshes only the views they cover. No ids are listed, so mapBindings finds views
 * by their tags. They fill four slots: the root, then the title, description and button.
 */
package com.renretix.baseui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogGenericWithTitleAndDescriptionBindingImpl extends DialogGenericWithTitleAndDescriptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogGenericWithTitleAndDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogGenericWithTitleAndDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the views' tags once they are held in fields.
    this.dialogGenericButton.setTag(null);
    this.dialogGenericDescription.setTag(null);
    this.dialogGenericTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the 0x4 bit, which both checks in executeBindings include, so a full pass
      // rewrites the three texts and the click listener.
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
    // Dispatches by BR id. An unknown id leaves everything unchanged and returns false.
    if (com.renretix.baseui.BR.model == variableId) {
      setModel((com.renretix.baseui.dialogs.uimodel.GenericDialogUiModel) variable);
    }
    else if (com.renretix.baseui.BR.onClick == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.renretix.baseui.dialogs.uimodel.GenericDialogUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Marks bit 0x1, so the next pass refreshes the texts but leaves the listener as it is.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the model property hear of the change before the rebind is scheduled.
    notifyPropertyChanged(com.renretix.baseui.BR.model);
    super.requestRebind();
  }

  @Override
  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.renretix.baseui.BR.onClick);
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
      // Flags are copied and then zeroed under the lock. A setter that runs during this pass
      // therefore sets its bit again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renretix.baseui.dialogs.uimodel.GenericDialogUiModel model = mModel;
    android.view.View.OnClickListener onClick = mOnClick;
    java.lang.String modelTitle = null;
    java.lang.String modelDescription = null;
    java.lang.String modelTextButton = null;

    // Example: after setModel alone the flags are 0x1. 0x1 & 0x5 is non-zero, so the texts update,
    // while 0x1 & 0x6 is zero, so the listener is skipped. A null model leaves all three texts
    // null.
    if ((dirtyFlags & 0x5L) != 0) {
        if (model != null) {
          // read model.title()
          modelTitle = model.title();
          // read model.description()
          modelDescription = model.description();
          // read model.textButton()
          modelTextButton = model.textButton();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      this.dialogGenericButton.setOnClickListener(onClick);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogGenericButton, modelTextButton);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogGenericDescription, modelDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogGenericTitle, modelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): onClick
      flag 2 (0x4L): null
  flag mapping end*/
}
