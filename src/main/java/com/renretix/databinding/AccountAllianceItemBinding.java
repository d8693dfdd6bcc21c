/*
 * Binds one row of the account alliances list. It holds the row's image view and two variables,
 * the row position and the AccountAlliancesViewModel, which subclasses store and then rebind. The
 * inflate methods build the row from account_alliance_item, bind wraps an existing row, and the
 * forms without a component use DataBindingUtil's default.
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

public abstract class AccountAllianceItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView accountAllianceImage;

  /**
   * The position that the row's click binding passes to the view model's onItemClick.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected com.renretix.loyalties.viewmodels.AccountAlliancesViewModel mViewModel;

  protected AccountAllianceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView accountAllianceImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAllianceImage = accountAllianceImage;
  }

  /**
   * The implementation stores the value and requests a rebind, so views change on the next binding
   * pass rather than at once.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Null is allowed. The row then gets no click listener on the next rebind.
   */
  public abstract void setViewModel(@Nullable com.renretix.loyalties.viewmodels.AccountAlliancesViewModel viewModel);

  @Nullable
  public com.renretix.loyalties.viewmodels.AccountAlliancesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountAllianceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountAllianceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the row is not added to it.
    return ViewDataBinding.<AccountAllianceItemBinding>inflateInternal(inflater, R.layout.account_alliance_item, root, attachToRoot, component);
  }

  public static AccountAllianceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountAllianceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountAllianceItemBinding)bind(component, view, R.layout.account_alliance_item);
  }
}
