/*
 * Declares the views of the discounts alliance detail layout and a nullable
 * SubscribedAllianceViewModel variable, plus factories that inflate or bind
 * R.layout.fragment_discounts_alliance_detail. The view model is held in mViewModel. getViewModel
 * reads it directly, while setViewModel is left to a subclass, which must store it and request a
 * rebind. Factory methods without a component argument forward
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts call
 * the library's bind or inflateInternal and cast the result to this type.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel;

public abstract class FragmentDiscountsAllianceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout discountsContainer;

  @NonNull
  public final ImageView emptyAllianceIcon;

  @NonNull
  public final TextView emptyAllianceText;

  @NonNull
  public final RecyclerView restaurantsRecycler;

  @Bindable
  protected SubscribedAllianceViewModel mViewModel;

  /**
   * Receives the views already located by the subclass. The view model stays null until
   * setViewModel is called.
   */
  protected FragmentDiscountsAllianceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout discountsContainer, ImageView emptyAllianceIcon,
      TextView emptyAllianceText, RecyclerView restaurantsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountsContainer = discountsContainer;
    this.emptyAllianceIcon = emptyAllianceIcon;
    this.emptyAllianceText = emptyAllianceText;
    this.restaurantsRecycler = restaurantsRecycler;
  }

  public static FragmentDiscountsAllianceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscountsAllianceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns null if no view model has been set yet, or if null was last passed to setViewModel.
   */
  @Nullable
  public SubscribedAllianceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * FragmentDiscountsAllianceDetailBindingImpl stores the value, marks it dirty and requests a
   * rebind, so callers need only this one call.
   */
  public abstract void setViewModel(@Nullable SubscribedAllianceViewModel viewModel);

  @Deprecated
  public static FragmentDiscountsAllianceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding built for this layout id is of this type.
    return (FragmentDiscountsAllianceDetailBinding) bind(component, view, R.layout.fragment_discounts_alliance_detail);
  }

  @Deprecated
  @NonNull
  public static FragmentDiscountsAllianceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDiscountsAllianceDetailBinding) inflateInternal(inflater, R.layout.fragment_discounts_alliance_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscountsAllianceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscountsAllianceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, which leaves the caller to add the returned root view.
    return (FragmentDiscountsAllianceDetailBinding) inflateInternal(inflater, R.layout.fragment_discounts_alliance_detail, null, false, component);
  }
}
