/*
 * Typed binding for the vouchers fragment_my_coupons layout. inflate turns the layout into views,
 * joined to root only when attachToRoot is true, and bind covers a root view inflated elsewhere.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones that accept one.
 */
package com.renretix.vouchers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyCouponsBinding extends ViewDataBinding {

  protected FragmentMyCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCouponsBinding>inflateInternal(inflater, com.renretix.vouchers.R.layout.fragment_my_coupons, root, attachToRoot, component);
  }

  public static FragmentMyCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given this layout's id, and the result is narrowed from ViewDataBinding by the cast.
    return (FragmentMyCouponsBinding)bind(component, view, com.renretix.vouchers.R.layout.fragment_my_coupons);
  }
}
