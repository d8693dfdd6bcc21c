/*
 * Implements the sort dialog binding by recording which of its three variables changed as bits in
 * a mask and applying only those to the views on the next binding pass. Each setter stores its
 * value, ORs its bit into mDirtyFlags under the instance lock and asks for a rebind.
 * executeBindings later swaps the mask to zero and updates the accept button, the cancel button or
 * the title text whose own bit, or the full-rebind bit, is set. The constructor locates every view
 * once, from the array that mapBindings builds.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;
import com.renretix.detail.R;

public class DialogSortOptionBindingImpl extends DialogSortOptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have an ID but no binding expression get slots 4 to 6; slot 0 is the root and
    // slots 1 to 3 are the title and the two buttons.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_element_separator_pm, 4);
    sViewsWithIds.put(R.id.list_of_options, 5);
    sViewsWithIds.put(R.id.button_container, 6);
  }

  public DialogSortOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a seven-slot array, one slot per view this class
    // references.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogSortOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[4]
        );
    // Clears the marker tags mapBindings used to find the bound views, so they are not left on the
    // views.
    this.buttonAccept.setTag(null);
    this.buttonCancel.setTag(null);
    this.relativeLayoutElementPickerMultiple.setTag(null);
    this.textTitle.setTag(null);
    // Stores this binding on the root view, so a later lookup from that view returns this
    // instance.
    setRootTag(root);
    // Sets the full-rebind bit, so the first pass applies all three variables even while they are
    // still null.
    invalidateAll();
  }

  /**
   * Bit 0x1 is title, 0x2 onCancel, 0x4 onAccept and 0x8 a full rebind; zero means nothing is
   * pending. The initializer runs before the constructor body, so invalidateAll there replaces -1
   * with 0x8.
   */
  private long mDirtyFlags = -1L;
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.onCancel == variableId) {
      setOnCancel((android.view.View.OnClickListener) variable);
    }
    else if (BR.onAccept == variableId) {
      setOnAccept((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Bits accumulate until the next pass: setting title and then onAccept leaves 0x5, and a
      // single pass updates both views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    // Schedules executeBindings instead of running it now, so several setters in a row lead to one
    // pass.
    super.requestRebind();
  }
  @Override
  public void setOnCancel(@Nullable View.OnClickListener OnCancel) {
    this.mOnCancel = OnCancel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onCancel);
    super.requestRebind();
  }
  @Override
  public void setOnAccept(@Nullable View.OnClickListener OnAccept) {
    this.mOnAccept = OnAccept;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onAccept);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the mask in one locked step; a setter that runs during the pass sets its
    // bit again and is applied on the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    android.view.View.OnClickListener onCancel = mOnCancel;
    android.view.View.OnClickListener onAccept = mOnAccept;
    // 0xc is onAccept or a full rebind. After only setOnCancel the mask is 0x2, which fails this
    // test and passes the 0xa test below, so only the cancel button is touched.
    if ((dirtyFlags & 0xcL) != 0) {
      this.buttonAccept.setOnClickListener(onAccept);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.buttonCancel.setOnClickListener(onCancel);
    }
    // 0x9 is title or a full rebind; a null title goes to the adapter as is.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, title);
    }
  }
}
