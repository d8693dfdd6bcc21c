/*
 * Fills a title-only option row from an Option, setting the title text and the radio button's
 * checked state, and puts a click listener on the row root. Bit 0x1 marks the option, 0x2 the
 * listener, and 0x4 comes from invalidateAll to refresh everything. executeBindings clears the
 * bits under the lock and applies only what changed.
 */
package com.renretix.baseui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemOptionOnlyTitleBindingImpl extends ItemOptionOnlyTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemOptionOnlyTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects 3 views: 0 is the root LinearLayout, 1 the radio button and 2 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemOptionOnlyTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.radioButton.setTag(null);
    this.textTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone is enough, because both masks in executeBindings, 0x5 and 0x6, contain it.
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
    // Unknown ids return false and leave the state as it was.
    boolean variableSet = true;
    if (com.renretix.baseui.BR.option == variableId) {
      setOption((com.renretix.baseui.components.adapters.Option) variable);
    }
    else if (com.renretix.baseui.BR.onItemClick == variableId) {
      setOnItemClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOption(@Nullable com.renretix.baseui.components.adapters.Option Option) {
    this.mOption = Option;
    synchronized(this) {
      // OR keeps other pending bits until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.renretix.baseui.BR.option);
    super.requestRebind();
  }

  @Override
  public void setOnItemClick(@Nullable android.view.View.OnClickListener OnItemClick) {
    this.mOnItemClick = OnItemClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.renretix.baseui.BR.onItemClick);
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
      // Reading and clearing together under the lock keeps a setter that runs mid-pass from being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renretix.baseui.components.adapters.Option option = mOption;
    android.view.View.OnClickListener onItemClick = mOnItemClick;
    // 0x5 is option 0x1 plus invalidate 0x4. With flags 0x2 from the listener alone, 0x2 & 0x5 is
    // 0, so the title and radio button are skipped.
    if ((dirtyFlags & 0x5L) != 0) {
      java.lang.String optionTitle = null;
      boolean optionIsSelected = false;
      // A null option leaves the title null and the radio button unchecked.
      if (option != null) {
          // read option.title, option.isSelected
          optionTitle = option.getTitle();
          optionIsSelected = option.isSelected();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, optionTitle);
      this.radioButton.setChecked(optionIsSelected);
    }
    // 0x6 is listener 0x2 plus invalidate 0x4. The listener goes on the root, so the whole row is
    // the tap target.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView0.setOnClickListener(onItemClick);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): option
      flag 1 (0x2L): onItemClick
      flag 2 (0x4L): null
  flag mapping end*/
}
