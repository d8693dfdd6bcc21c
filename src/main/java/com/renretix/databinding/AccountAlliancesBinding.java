/*
 * Binds the account alliances section: the alliances RecyclerView and the
 * AccountAlliancesViewModel that supplies its adapter. The inflate methods build the views from
 * account_alliances, bind wraps an existing view tree, and the forms without a component pass
 * DataBindingUtil's default.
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

public abstract class AccountAlliancesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView alliancesList;

  @Bindable
  protected com.renretix.loyalties.viewmodels.AccountAlliancesViewModel mViewModel;

  protected AccountAlliancesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView alliancesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alliancesList = alliancesList;
  }

  /**
   * The implementation stores the model and requests a rebind that puts the model's adapter on the
   * list. Null removes the adapter.
   */
  public abstract void setViewModel(@Nullable com.renretix.loyalties.viewmodels.AccountAlliancesViewModel viewModel);

  @Nullable
  public com.renretix.loyalties.viewmodels.AccountAlliancesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountAlliancesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountAlliancesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates account_alliances and returns its binding. With attachToRoot false,
    // root only lends layout parameters.
    return ViewDataBinding.<AccountAlliancesBinding>inflateInternal(inflater, R.layout.account_alliances, root, attachToRoot, component);
  }

  public static AccountAlliancesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountAlliancesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from account_alliances.
    return (AccountAlliancesBinding)bind(component, view, R.layout.account_alliances);
  }
}
