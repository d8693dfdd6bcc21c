/*
 * Binds a LinearLayout-rooted layout that holds three text views, an image view and an included
 * header-info layout, and fills the texts from a HeaderInfo variable. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, rewrites the texts, and then runs the nested header binding.
 * invalidateAll and hasPendingBindings also reach into the nested binding, so the outer and inner
 * bindings refresh together.
 */
package com.renretix.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;

public class LayoutCollapsableContainerBindingImpl extends LayoutCollapsableContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the six binding slots used below: slot 0 is the root, slots 1–4 are id-mapped views
    // and slot 5 is the include.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits directly under the root at index 0, and its binding lands in slot 5, which
    // the private constructor casts to LayoutHeaderInfoBinding.
    sIncludes.setIncludes(0,
        new String[] {"layout_header_info"},
        new int[] {5},
        new int[] {com.renretix.detail.R.layout.layout_header_info});
    // Maps view ids to slots 1–4; these numbers must match the indexes cast in the private
    // constructor, or the casts pick up the wrong views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renretix.detail.R.id.textInfoTitle, 1);
    sViewsWithIds.put(com.renretix.detail.R.id.textInfoFirstSubtitle, 2);
    sViewsWithIds.put(com.renretix.detail.R.id.textInfoSecondSubtitle, 3);
    sViewsWithIds.put(com.renretix.detail.R.id.imageHeader, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 marks closed changed, 0x2 marks info changed and 0x4 marks a full refresh; the -1L
   * start value is replaced by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public LayoutCollapsableContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns the six-slot array that the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutCollapsableContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the slot numbers in the static tables: bindings[1..4] are the
    // id-mapped views and bindings[5] is the nested binding.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.renretix.detail.databinding.LayoutHeaderInfoBinding) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's tag now that the view is held in a field.
    this.mboundView0.setTag(null);
    // Registers the included binding as a child of this one before the first invalidation, so the
    // child is already attached when it is invalidated and executed.
    setContainedBinding(this.headerInfo);
    setRootTag(root);
    // Forces a first pass, so the texts are written even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, so any pending bits collapse into the single 0x4 full-refresh
      // bit; any nonzero value triggers the full rewrite in executeBindings.
      mDirtyFlags = 0x4L;
    }
    // Without this the included header would keep stale bindings after a full invalidation.
    headerInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The outer binding counts as pending while the nested one still is.
    if (headerInfo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false so the caller can tell the variable is not in this layout; a value
    // of the wrong type fails at the cast.
    if (BR.closed == variableId) {
      setClosed((java.lang.Boolean) variable);
    }
    else if (BR.info == variableId) {
      setInfo((com.renretix.detail.entities.ui.header.HeaderInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClosed(@Nullable java.lang.Boolean Closed) {
    this.mClosed = Closed;
    synchronized(this) {
      // Any set bit makes the flag check in executeBindings nonzero, which rewrites all three
      // texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.closed);
    super.requestRebind();
  }

  @Override
  public void setInfo(@Nullable com.renretix.detail.entities.ui.header.HeaderInfo Info) {
    this.mInfo = Info;
    synchronized(this) {
      // For example, after a single setInfo call the flags equal 0x2, so the next pass reads
      // title, firstSubtitle and secondSubtitle from the new value.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.info);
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
      // Clearing inside the lock means a setter racing with this pass sets fresh bits that the
      // next pass will see.
      mDirtyFlags = 0;
    }
    if (dirtyFlags != 0) {
      // A null mInfo passes null to every setText instead of failing on the accessor calls.
      textInfoTitle.setText(mInfo != null ? mInfo.title() : null); textInfoFirstSubtitle.setText(mInfo != null ? mInfo.firstSubtitle() : null); textInfoSecondSubtitle.setText(mInfo != null ? mInfo.secondSubtitle() : null);
    }
    // Runs the child's pending bindings after this binding's own work, whether or not any local
    // bit was set.
    executeBindingsOn(headerInfo);
  }
}
