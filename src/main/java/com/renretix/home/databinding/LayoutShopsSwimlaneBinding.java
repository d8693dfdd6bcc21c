/*
 * Typed binding for layout_shops_swimlane that exposes a title TextView and a RecyclerView list.
 * Both are set once by the constructor from views the subclass found. The static inflate and bind
 * overloads fill in DataBindingUtil's default component when none is passed and hand this layout's
 * id to ViewDataBinding.inflateInternal or bind.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.home.R;

public abstract class LayoutShopsSwimlaneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textSwimlaneShopTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView swimlaneShopList;

  /**
   * A subclass passes the observed field count and the two child views in that order.
   */
  protected LayoutShopsSwimlaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textSwimlaneShopTitle,
      androidx.recyclerview.widget.RecyclerView swimlaneShopList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textSwimlaneShopTitle = textSwimlaneShopTitle;
    this.swimlaneShopList = swimlaneShopList;
  }

  @NonNull
  public static LayoutShopsSwimlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShopsSwimlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the view stays detached.
    return ViewDataBinding.<LayoutShopsSwimlaneBinding>inflateInternal(inflater, R.layout.layout_shops_swimlane, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShopsSwimlaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShopsSwimlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so attaching the root is the caller's job.
    return ViewDataBinding.<LayoutShopsSwimlaneBinding>inflateInternal(inflater, R.layout.layout_shops_swimlane, null, false, component);
  }

  public static LayoutShopsSwimlaneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShopsSwimlaneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_shops_swimlane for the cast to hold.
    return (LayoutShopsSwimlaneBinding)bind(component, view, R.layout.layout_shops_swimlane);
  }
}
