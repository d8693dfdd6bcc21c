/*
 * Copies an EmptyViewModel's icon, title, description and action label into the empty-state views.
 * setViewModel stores the model, sets bit 0x1 under the lock and requests a rebind.
 * executeBindings takes the bits, reads all four values from the model, and writes them together.
 * No observable fields are registered, so only setViewModel or invalidateAll trigger a refresh.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomEmptyViewBindingImpl extends CustomEmptyViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CustomEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 holds the root in slot 0 and the four bound views in slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CustomEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The binding tags were needed only to locate the views. Clearing them leaves each view's tag
    // free for other code.
    this.emptyViewButton.setTag(null);
    this.emptyViewDescription.setTag(null);
    this.emptyViewIcon.setTag(null);
    this.emptyViewTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit and is part of the 0x3 mask below.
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
    if (com.renretix.BR.viewModel == variableId) {
      setViewModel((com.renretix.activities.customviews.emptyview.EmptyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.renretix.activities.customviews.emptyview.EmptyViewModel ViewModel) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renretix.activities.customviews.emptyview.EmptyViewModel viewModel = mViewModel;
    android.graphics.drawable.Drawable viewModelIcon = null;
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelDescription = null;
    java.lang.String viewModelAction = null;

    // One check covers all four values because they come from a single variable: either 0x1 (model
    // set) or 0x2 (full refresh) refreshes them all. A null model leaves all four locals null,
    // which clears the texts and removes the icon drawable.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.icon
          viewModelIcon = viewModel.getIcon();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
          // read viewModel.description
          viewModelDescription = viewModel.getDescription();
          // read viewModel.action
          viewModelAction = viewModel.getAction();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText returns early when the new text matches the current
      // contents, so an unchanged value does not reset the view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyViewButton, viewModelAction);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyViewDescription, viewModelDescription);
      this.emptyViewIcon.setImageDrawable(viewModelIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyViewTitle, viewModelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
