/*
 * Gives typed access to the account_alliances_joined_fragment layout: its single RecyclerView and
 * a view-model variable. Callers obtain it through inflate or bind, then call setViewModel. The
 * implementation class then places the model's list adapter into the recycler when bindings run.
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

public abstract class AccountAlliancesJoinedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView alliancesJoinedRecycler;

  /**
   * Holds the value last passed to setViewModel and is null until one is set. The implementation
   * reads it only during a binding pass.
   */
  @Bindable
  protected com.renretix.loyalties.viewmodels.AccountAlliancesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class watches. The implementation
   * passes 0.
   */
  protected AccountAlliancesJoinedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView alliancesJoinedRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alliancesJoinedRecycler = alliancesJoinedRecycler;
  }

  public abstract void setViewModel(@Nullable com.renretix.loyalties.viewmodels.AccountAlliancesViewModel viewModel);

  @Nullable
  public com.renretix.loyalties.viewmodels.AccountAlliancesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountAlliancesJoinedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component, which stays null unless one was registered
    // with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountAlliancesJoinedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path ends in the base class with this layout's resource ID. That ID
    // selects the matching implementation class.
    return ViewDataBinding.<AccountAlliancesJoinedFragmentBinding>inflateInternal(inflater, R.layout.account_alliances_joined_fragment, root, attachToRoot, component);
  }

  public static AccountAlliancesJoinedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountAlliancesJoinedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountAlliancesJoinedFragmentBinding)bind(component, view, R.layout.account_alliances_joined_fragment);
  }
}
