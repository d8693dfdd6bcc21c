/*
 * Typed entry point for the vouchers activity_fake_channel layout. inflate builds the layout's
 * views and adds them to root only when attachToRoot is true; bind wraps views that already exist.
 * The shorter overloads pass DataBindingUtil's default component into the deprecated ones, which
 * do the work.
 */
package com.renretix.vouchers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFakeChannelBinding extends ViewDataBinding {

  protected ActivityFakeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFakeChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFakeChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFakeChannelBinding>inflateInternal(inflater, com.renretix.vouchers.R.layout.activity_fake_channel, root, attachToRoot, component);
  }

  public static ActivityFakeChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFakeChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this type.
    return (ActivityFakeChannelBinding)bind(component, view, com.renretix.vouchers.R.layout.activity_fake_channel);
  }
}
