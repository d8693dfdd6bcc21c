/*
 * Abstract binding for the fragment_account_subscribed layout, exposing its title TextView,
 * confirm Button and subscription RecyclerView along with one bindable AccountAlliancesViewModel.
 * The setter is left to the subclass, which marks the view model dirty and requests a rebind that
 * reconnects the list adapter; getViewModel returns the last stored value. The static inflate and
 * bind factories fill in DataBindingUtil's default component when none is given, then pass the
 * layout id to ViewDataBinding.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel;

public abstract class FragmentAccountSubscribedBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountSubscribedTitle;

  @NonNull
  public final Button confirmDataButton;

  @NonNull
  public final RecyclerView subscriptionDetailsList;

  @Bindable
  protected AccountAlliancesViewModel mViewModel;

  /**
   * Stores the views handed over by the subclass in final fields, so these references stay fixed
   * for the life of the binding; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentAccountSubscribedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountSubscribedTitle, Button confirmDataButton,
      RecyclerView subscriptionDetailsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSubscribedTitle = accountSubscribedTitle;
    this.confirmDataButton = confirmDataButton;
    this.subscriptionDetailsList = subscriptionDetailsList;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind that re-reads the
   * subscription list adapter.
   */
  public abstract void setViewModel(@Nullable AccountAlliancesViewModel viewModel);

  @Nullable
  public AccountAlliancesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root immediately, as with
    // LayoutInflater.inflate; with false, root only lends its layout params.
    return ViewDataBinding.<FragmentAccountSubscribedBinding>inflateInternal(inflater, R.layout.fragment_account_subscribed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add binding.getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<FragmentAccountSubscribedBinding>inflateInternal(inflater, R.layout.fragment_account_subscribed, null, false, component);
  }

  public static FragmentAccountSubscribedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSubscribedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_account_subscribed inflation, because the binding
    // class is resolved from this layout id and then cast.
    return (FragmentAccountSubscribedBinding)bind(component, view, R.layout.fragment_account_subscribed);
  }
}
