/*
 * Declares typed view references and a view model slot for the online help layout, with static
 * helpers that inflate the layout or attach to an existing view. A subclass passes the four views
 * into the constructor, which keeps them in final fields, and supplies setViewModel. Each inflate
 * and bind overload ends in the framework's inflateInternal or bind for the online help layout
 * resource, with the default binding component filled in when none is passed.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel;

public abstract class OrderStatusOnlineHelpLayoutBinding extends ViewDataBinding {
    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout clOnlineHelp;
    @NonNull

    public final android.widget.ImageView imageHelp;
    @NonNull

    public final android.widget.TextView needHelpText;
    @NonNull

    public final View viewActionEnableHelpCenter;
  /**
   * Subclasses write this in setViewModel. It stays null until then, and getViewModel returns it
   * as is.
   */
  @Bindable
  protected OrderStatusViewModel mViewModel;

  protected OrderStatusOnlineHelpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clOnlineHelp,
      android.widget.ImageView imageHelp, android.widget.TextView needHelpText,
      View viewActionEnableHelpCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOnlineHelp = clOnlineHelp;
    this.imageHelp = imageHelp;
    this.needHelpText = needHelpText;
    this.viewActionEnableHelpCenter = viewActionEnableHelpCenter;
  }

  public abstract void setViewModel(@Nullable OrderStatusViewModel ViewModel);

  @Nullable
  public OrderStatusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing attachToRoot false uses root only for layout parameters, while true also adds the
   * inflated view to it.
   */
  @NonNull
  public static OrderStatusOnlineHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusOnlineHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderStatusOnlineHelpLayoutBinding>inflateInternal(inflater, R.layout.order_status_online_help_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static OrderStatusOnlineHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusOnlineHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderStatusOnlineHelpLayoutBinding>inflateInternal(inflater, R.layout.order_status_online_help_layout, null, false, component);
  }

  /**
   * Works only on a view inflated from the online help layout, since the result is cast to this
   * type.
   */
  public static OrderStatusOnlineHelpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusOnlineHelpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderStatusOnlineHelpLayoutBinding)bind(component, view, R.layout.order_status_online_help_layout);
  }
}
