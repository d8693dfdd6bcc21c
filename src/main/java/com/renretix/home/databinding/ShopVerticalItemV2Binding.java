/*
 * Declares the typed binding for shop_vertical_item_v2: a root LinearLayout, an icon ImageView, a
 * name TextView, and a bindable title string. The constructor stores the three views once from
 * what the subclass mapped. getTitle reads the cached mTitle, and the subclass implements
 * setTitle, which also pushes the title into the name view. The inflate and bind overloads supply
 * the default component when none is given.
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

public abstract class ShopVerticalItemV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llVerticalButtonMain;

  @NonNull
  public final android.widget.ImageView ivVerticalIcon;

  @NonNull
  public final android.widget.TextView tvVerticalName;

  @Bindable
  protected java.lang.String mTitle;

  protected ShopVerticalItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llVerticalButtonMain,
      android.widget.ImageView ivVerticalIcon,
      android.widget.TextView tvVerticalName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVerticalButtonMain = llVerticalButtonMain;
    this.ivVerticalIcon = ivVerticalIcon;
    this.tvVerticalName = tvVerticalName;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and queues a pass.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    // Returns the stored value, which may be newer than the displayed text if a pass is still
    // pending.
    return mTitle;
  }

  @NonNull
  public static ShopVerticalItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopVerticalItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates shop_vertical_item_v2. With attachToRoot false, a non-null root only supplies
    // layout params.
    return ViewDataBinding.<ShopVerticalItemV2Binding>inflateInternal(inflater, R.layout.shop_vertical_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ShopVerticalItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopVerticalItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false; the caller attaches the returned view.
    return ViewDataBinding.<ShopVerticalItemV2Binding>inflateInternal(inflater, R.layout.shop_vertical_item_v2, null, false, component);
  }

  public static ShopVerticalItemV2Binding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopVerticalItemV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding returned for this layout id on the view.
    return (ShopVerticalItemV2Binding)bind(component, view, R.layout.shop_vertical_item_v2);
  }
}
