/*
 * Abstract binding for the fragment_benefits_alliance_detail layout, exposing a
 * NestedScrollingRecyclerView for benefits plus an empty-state ImageView and TextView, with one
 * bindable SubscribedAllianceViewModel. The view model setter is abstract and getViewModel returns
 * what was last stored. The static factories inflate or bind the layout through ViewDataBinding,
 * filling in DataBindingUtil's default component when the caller passes none.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.baseui.components.recyclerview.NestedScrollingRecyclerView;
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel;

public abstract class FragmentBenefitsAllianceDetailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollingRecyclerView benefitsContent;

  @NonNull
  public final ImageView emptyAllianceIcon;

  @NonNull
  public final TextView emptyAllianceText;

  @Bindable
  protected SubscribedAllianceViewModel mViewModel;

  /**
   * Stores the three views passed in by the subclass in final fields; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected FragmentBenefitsAllianceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollingRecyclerView benefitsContent,
      ImageView emptyAllianceIcon, TextView emptyAllianceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsContent = benefitsContent;
    this.emptyAllianceIcon = emptyAllianceIcon;
    this.emptyAllianceText = emptyAllianceText;
  }

  /**
   * Left to the concrete subclass for this layout.
   */
  public abstract void setViewModel(@Nullable SubscribedAllianceViewModel viewModel);

  @Nullable
  public SubscribedAllianceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBenefitsAllianceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload and the component-taking one behave the same
    // when the default is passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBenefitsAllianceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBenefitsAllianceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root only lends its layout
    // params.
    return ViewDataBinding.<FragmentBenefitsAllianceDetailBinding>inflateInternal(inflater, R.layout.fragment_benefits_alliance_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBenefitsAllianceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<FragmentBenefitsAllianceDetailBinding>inflateInternal(inflater, R.layout.fragment_benefits_alliance_detail, null, false, component);
  }

  public static FragmentBenefitsAllianceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBenefitsAllianceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_benefits_alliance_detail inflation for this cast to
    // hold.
    return (FragmentBenefitsAllianceDetailBinding)bind(component, view, R.layout.fragment_benefits_alliance_detail);
  }
}
