/*
 * Connects a dialog layout with a title, a description and two buttons to a TwoButtonDialogUiModel
 * and two click listeners. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock, sends a property-change notice and asks for a rebind. executeBindings then takes
 * and clears the flags and touches only the views whose inputs changed. Bit 0x1 is the model, 0x2
 * the negative listener and 0x4 the positive listener. Bit 0x8 comes only from invalidateAll and
 * makes every view refresh.
 */
package com.renretix.baseui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogTwoButtonsBindingImpl extends DialogTwoButtonsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogTwoButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers 5 views into an array whose slots the private constructor reads: 0 is
    // the root LinearLayout, 1 the title, 2 the description, 3 the negative button and 4 the
    // positive button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogTwoButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are watched. The casts must follow the superclass parameter
    // order: description, negative, positive, title.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.dialogTwoButtonsDescription.setTag(null);
    this.dialogTwoButtonsNegative.setTag(null);
    this.dialogTwoButtonsPositive.setTag(null);
    this.dialogTwoButtonsTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starting fully dirty makes the first pass write text and listeners even if no setter is ever
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing is enough, because every mask in executeBindings (0x9, 0xa,
      // 0xc) includes bit 0x8.
      mDirtyFlags = 0x8L;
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
    // Unknown variable ids fall through and return false, so the caller can tell that this layout
    // does not declare them.
    boolean variableSet = true;
    if (com.renretix.baseui.BR.model == variableId) {
      setModel((com.renretix.baseui.dialogs.uimodel.TwoButtonDialogUiModel) variable);
    }
    else if (com.renretix.baseui.BR.onNegativeClick == variableId) {
      setOnNegativeClick((android.view.View.OnClickListener) variable);
    }
    else if (com.renretix.baseui.BR.onPositiveClick == variableId) {
      setOnPositiveClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.renretix.baseui.dialogs.uimodel.TwoButtonDialogUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // The OR keeps bits from earlier setters that have not been bound yet, so two setters before
      // one pass both take effect.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.renretix.baseui.BR.model);
    super.requestRebind();
  }

  @Override
  public void setOnNegativeClick(@Nullable android.view.View.OnClickListener OnNegativeClick) {
    this.mOnNegativeClick = OnNegativeClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.renretix.baseui.BR.onNegativeClick);
    super.requestRebind();
  }

  @Override
  public void setOnPositiveClick(@Nullable android.view.View.OnClickListener OnPositiveClick) {
    this.mOnPositiveClick = OnPositiveClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.renretix.baseui.BR.onPositiveClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never mark anything dirty here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during this pass marks a new
      // pending change instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renretix.baseui.dialogs.uimodel.TwoButtonDialogUiModel model = mModel;
    android.view.View.OnClickListener onNegativeClick = mOnNegativeClick;
    android.view.View.OnClickListener onPositiveClick = mOnPositiveClick;
    java.lang.String modelTitle = null;
    java.lang.String modelDescription = null;
    java.lang.String modelNegativeText = null;
    java.lang.String modelPositiveText = null;

    // 0x9 is the model bit plus the invalidate bit. After only setModel the flags are 0x1, 0x1 &
    // 0x9 is non-zero so the texts update, and 0x1 & 0xa is zero so the listeners are left alone.
    if ((dirtyFlags & 0x9L) != 0) {
        // With a null model all four strings stay null, and all four views get null text.
        if (model != null) {
          // read model.title()
          modelTitle = model.title();
          // read model.description()
          modelDescription = model.description();
          // read model.negativeText()
          modelNegativeText = model.negativeText();
          // read model.positiveText()
          modelPositiveText = model.positiveText();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTwoButtonsDescription, modelDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTwoButtonsNegative, modelNegativeText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTwoButtonsPositive, modelPositiveText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTwoButtonsTitle, modelTitle);
    }
    // 0xa is the negative-listener bit 0x2 plus the invalidate bit 0x8.
    if ((dirtyFlags & 0xaL) != 0) {
      this.dialogTwoButtonsNegative.setOnClickListener(onNegativeClick);
    }
    // 0xc is the positive-listener bit 0x4 plus the invalidate bit 0x8.
    if ((dirtyFlags & 0xcL) != 0) {
      this.dialogTwoButtonsPositive.setOnClickListener(onPositiveClick);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): onNegativeClick
      flag 2 (0x4L): onPositiveClick
      flag 3 (0x8L): null
  flag mapping end*/
}
