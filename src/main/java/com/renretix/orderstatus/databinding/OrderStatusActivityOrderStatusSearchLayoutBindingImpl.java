/*
 * Keeps the search screen's order-id field and its two click targets in step with a
 * SearchActivityViewModel. The view model's orderId ObservableField flows into the EditText
 * through executeBindings. An inverse text listener writes typed text back into the same field.
 * Clicks on btnCheck and on the root reach checkOrder and closeKeyBoard through one shared
 * callback. Every change path sets bits in mDirtyFlags under the instance lock and calls
 * requestRebind. executeBindings takes the bits and clears them in one locked step, then uses them
 * to choose which view updates to make.
 */
package com.renretix.orderstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renretix.orderstatus.BR;
import com.renretix.orderstatus.R;
import com.renretix.orderstatus.businesslogic.viewmodels.SearchActivityViewModel;
import com.renretix.orderstatus.generated.callback.OnClickListener;

public class OrderStatusActivityOrderStatusSearchLayoutBindingImpl extends OrderStatusActivityOrderStatusSearchLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only iv_logo and cbx_use_map_version need table slots, 3 and 4. Slots 0 to 2 (root,
    // edtOrderId, btnCheck) come from their binding tags, and the constructor clears those tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_logo, 3);
    sViewsWithIds.put(R.id.cbx_use_map_version, 4);
  }

  // fields -------------------------------------------------------------------------------------
  private long mDirtyFlags = -1L;
  /**
   * Click listener created with source id 2, which _internalCallbackOnClick routes to checkOrder.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  /**
   * Source id 1, routed to closeKeyBoard.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // listeners
  private InverseBindingListener edtOrderIdandroidTextAttrChanged = new InverseBindingListener() {
    // Runs on each text edit once executeBindings has installed the watcher. It writes only when
    // both the view model and its orderId field are non-null; otherwise the edit is dropped.
    // Setting the field triggers a rebind that writes the same text back to the EditText, and
    // TextViewBindingAdapter.setText skips that write when the text is unchanged.
    @Override
    public void onChange() {
      // pushes the edited text back into viewModel.orderId
      String callbackArg_0 = TextViewBindingAdapter.getTextString(edtOrderId);
      // localize variables for thread safety
      // viewModel
      SearchActivityViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.orderId != null
      boolean viewModelOrderIdJavaLangObjectNull = false;
      // viewModel.orderId
      ObservableField<String> viewModelOrderId = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelOrderId = viewModel.getOrderId();

        viewModelOrderIdJavaLangObjectNull = (viewModelOrderId) != (null);
        if (viewModelOrderIdJavaLangObjectNull) {

          viewModelOrderId.set(((String) (callbackArg_0)));
        }
      }
    }
  };

  public OrderStatusActivityOrderStatusSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OrderStatusActivityOrderStatusSearchLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 means registration slot 0 is reserved for the view model's orderId
    // field.
    super(bindingComponent, root, 1
        , (Button) bindings[2]
        , (CheckBox) bindings[4]
        , (EditText) bindings[1]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    this.btnCheck.setTag(null);
    this.edtOrderId.setTag(null);
    this.viewReveal.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 2);
    mCallback2 = new OnClickListener(this, 1);
    // Sets bit 0x4, so the first executeBindings wires every listener and sets the initial text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 means a full refresh and is the only case that installs listeners; bit 0x2 marks a
      // new view model, and bit 0x1 marks a changed orderId value.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SearchActivityViewModel) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Example: starting from flags 0, a new model leaves 0x2. That passes the 0x7 test in
      // executeBindings and refreshes the text, but fails the 0x4 test, so the listeners are not
      // reinstalled.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the orderId registration made by updateRegistration in executeBindings.
        return onChangeViewModelOrderId((ObservableField<String>) observable, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelOrderId(ObservableField<String> ViewModelOrderId,
      int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1; any other id returns false and causes no
    // rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    SearchActivityViewModel viewModel = mViewModel;
    // viewModel.orderId != null
    boolean viewModelOrderIdJavaLangObjectNull = false;
    // viewModel.orderId.get()
    String viewModelOrderIdGet = null;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.orderId
    ObservableField<String> viewModelOrderId = null;

    // Re-reads orderId whenever any dirty bit is set, because a new model or a full refresh can
    // mean a different field object.
    if ((dirtyFlags & 0x7L) != 0) {

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelOrderId = viewModel.getOrderId();
      }
      // Moves registration slot 0 to the current orderId and drops the old field's listener; with
      // a null model or field, this only unregisters.
      updateRegistration(0, viewModelOrderId);

      viewModelOrderIdJavaLangObjectNull = (viewModelOrderId) != (null);
      if (viewModelOrderIdJavaLangObjectNull) {

        viewModelOrderIdGet = viewModelOrderId.get();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.btnCheck.setOnClickListener(mCallback3);
      TextViewBindingAdapter.setTextWatcher(this.edtOrderId, null, null, null, edtOrderIdandroidTextAttrChanged);
      this.viewReveal.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null model, field or value writes null text.
      TextViewBindingAdapter.setText(this.edtOrderId, viewModelOrderIdGet);
    }
  }

  // callback impls -----------------------------------------------------------------------------
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    SearchActivityViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Source ids match those given to the OnClickListener instances in the constructor; a null
    // model makes either click a no-op.
    switch(sourceId) {
      case 2: {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.checkOrder();
        }
        break;
      }
      case 1: {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.closeKeyBoard();
        }
        break;
      }
    }
  }
}
