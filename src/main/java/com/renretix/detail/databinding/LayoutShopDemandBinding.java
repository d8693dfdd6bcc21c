/*
 * Holds typed references to six views of the shop-demand layout, so callers reach them without
 * looking them up by id: the background ConstraintLayout, the close and timer images, the
 * container, and the title and subtitle text. It declares no bindable variables. The static
 * helpers inflate or bind layout_shop_demand through ViewDataBinding, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.renretix.detail.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.renretix.detail.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutShopDemandBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView timer;

  @NonNull
  public final TextView title;

  /**
   * Each view is stored once into a final field, so the fields refer to the views of one inflated
   * hierarchy for the life of the binding. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected LayoutShopDemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background,
      ImageView closeButton,
      LinearLayout container,
      TextView subtitle,
      ImageView timer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.closeButton = closeButton;
    this.container = container;
    this.subtitle = subtitle;
    this.timer = timer;
    this.title = title;
  }

  @NonNull
  public static LayoutShopDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. The caller's attachToRoot choice is kept.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShopDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutShopDemandBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_shop_demand, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShopDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShopDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so getRoot() must be added to a hierarchy by the caller.
    return ViewDataBinding.<LayoutShopDemandBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_shop_demand, null, false, component);
  }

  public static LayoutShopDemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShopDemandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_shop_demand.
    return (LayoutShopDemandBinding)bind(component, view, com.renretix.detail.R.layout.layout_shop_demand);
  }
}
