/*
 * Gives typed access to the search layout: the five views that have ids, plus the bindable
 * SearchActivityViewModel. The concrete subclass fills the view fields through the protected
 * constructor and implements setViewModel, which stores the model in mViewModel; getViewModel
 * reads it back. Inflation and binding of an existing view both go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;
import com.renretix.orderstatus.businesslogic.viewmodels.SearchActivityViewModel;

public abstract class OrderStatusActivityOrderStatusSearchLayoutBinding extends ViewDataBinding {

  // views --------------------------------------------------------------------------------------
  @NonNull
  public final Button btnCheck;
  @NonNull
  public final CheckBox cbxUseMapVersion;
  @NonNull
  public final EditText edtOrderId;
  @NonNull
  public final ImageView ivLogo;
  /**
   * Root of the layout; the subclass attaches a click listener to it.
   */
  @NonNull
  public final ConstraintLayout viewReveal;
  // variables ----------------------------------------------------------------------------------
  @Bindable
  protected SearchActivityViewModel mViewModel;

  /**
   * The views arrive already resolved by the subclass's mapBindings call; _localFieldCount sizes
   * the observable registrations the subclass may make.
   */
  protected OrderStatusActivityOrderStatusSearchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCheck, CheckBox cbxUseMapVersion, EditText edtOrderId,
      ImageView ivLogo, ConstraintLayout viewReveal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.cbxUseMapVersion = cbxUseMapVersion;
    this.edtOrderId = edtOrderId;
    this.ivLogo = ivLogo;
    this.viewReveal = viewReveal;
  }

  /**
   * Null is accepted; the subclass then binds null text and turns clicks into no-ops.
   */
  public abstract void setViewModel(@Nullable SearchActivityViewModel viewModel);

  @Nullable
  public SearchActivityViewModel getViewModel() {
    // Null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static OrderStatusActivityOrderStatusSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderStatusActivityOrderStatusSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusActivityOrderStatusSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<OrderStatusActivityOrderStatusSearchLayoutBinding>inflateInternal(inflater, R.layout.order_status_activity_order_status_search_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderStatusActivityOrderStatusSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrderStatusActivityOrderStatusSearchLayoutBinding>inflateInternal(inflater, R.layout.order_status_activity_order_status_search_layout, null, false, component);
  }

  public static OrderStatusActivityOrderStatusSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusActivityOrderStatusSearchLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (OrderStatusActivityOrderStatusSearchLayoutBinding)bind(component, view, R.layout.order_status_activity_order_status_search_layout);
  }
}
