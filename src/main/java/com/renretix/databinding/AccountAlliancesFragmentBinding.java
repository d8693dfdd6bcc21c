/*
 * Binding for the account_alliances_fragment layout, which exposes no views with ids and no
 * variables, only its root. The inflate methods build the layout, bind wraps an existing view
 * tree, and the short forms pass DataBindingUtil's default component.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public abstract class AccountAlliancesFragmentBinding extends ViewDataBinding {
  /**
   * Takes no views, because the layout has none with an id. The local field count comes from the
   * subclass.
   */
  protected AccountAlliancesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccountAlliancesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountAlliancesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates account_alliances_fragment. With attachToRoot false, root only lends layout
    // parameters.
    return ViewDataBinding.<AccountAlliancesFragmentBinding>inflateInternal(inflater, R.layout.account_alliances_fragment, root, attachToRoot, component);
  }

  public static AccountAlliancesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountAlliancesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountAlliancesFragmentBinding)bind(component, view, R.layout.account_alliances_fragment);
  }
}
