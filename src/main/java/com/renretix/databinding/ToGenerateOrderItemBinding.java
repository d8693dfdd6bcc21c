/*
 * Holds the views of the to_generate_order_item layout: a side arrow image, three text views and
 * the constraint layout container. It also carries a bindable SubscribedAllianceViewModel. The
 * static bind and inflate overloads default the component and hand R.layout.to_generate_order_item
 * to the library, which builds the concrete subclass. setViewModel is left for that subclass to
 * implement.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel;

public abstract class ToGenerateOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewSideArrow;

  @NonNull
  public final TextView orderDatePrice;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final ConstraintLayout toGenerateContainer;

  @NonNull
  public final TextView toGenerateCountDate;

  /**
   * Same view-model type as the subscribed-alliance screen binding; getViewModel returns whatever
   * the subclass last stored, or null.
   */
  @Bindable
  protected SubscribedAllianceViewModel viewModel;

  /**
   * No field is a nested binding, so the constructor only assigns the fields.
   */
  protected ToGenerateOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewSideArrow, TextView orderDatePrice, TextView restaurantName,
      ConstraintLayout toGenerateContainer, TextView toGenerateCountDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSideArrow = imageViewSideArrow;
    this.orderDatePrice = orderDatePrice;
    this.restaurantName = restaurantName;
    this.toGenerateContainer = toGenerateContainer;
    this.toGenerateCountDate = toGenerateCountDate;
  }

  /**
   * Abstract so that the concrete subclass decides whether storing the model marks anything dirty.
   */
  public abstract void setViewModel(@Nullable SubscribedAllianceViewModel viewModel);

  @Nullable
  public SubscribedAllianceViewModel getViewModel() {
    return viewModel;
  }

  public static ToGenerateOrderItemBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToGenerateOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with false lets it supply layout parameters while leaving attachment to the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToGenerateOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToGenerateOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the view against R.layout.to_generate_order_item; the cast relies on that
    // layout producing this type.
    return (ToGenerateOrderItemBinding)bind(component, view, R.layout.to_generate_order_item);
  }

  @Deprecated
  @NonNull
  public static ToGenerateOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ToGenerateOrderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.to_generate_order_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToGenerateOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate a detached tree, and the caller must add getRoot() itself.
    return (ToGenerateOrderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.to_generate_order_item, null, false, component);
  }
}
