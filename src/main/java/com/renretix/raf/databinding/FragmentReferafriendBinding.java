/*
 * Abstract binding for the fragment_referafriend layout. It exposes each view that has an id as a
 * final field, holds the ReferAFriendViewModel variable, and offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding with R.layout.fragment_referafriend.
 * FragmentReferafriendBindingImpl locates the views in the inflated tree and passes them to the
 * constructor here.
 */
package com.renretix.raf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.raf.R;
import com.renretix.raf.delivery.referafriend.ReferAFriendViewModel;

/**
 * Every view field is assigned once in the constructor and never again.
 */
public abstract class FragmentReferafriendBinding extends ViewDataBinding {

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Typed as plain View, as is noTermsConditionsSpace, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View headerContainer;

  @NonNull
  public final View noTermsConditionsSpace;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final LinearLayout viewCodeContainer;

  @NonNull
  public final LinearLayout viewTermsConditions;

  /**
   * Written only through the subclass's setViewModel. It stays null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected ReferAFriendViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentReferafriendBindingImpl passes 0.
   */
  protected FragmentReferafriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonShare, LinearLayout buttonsContainer, View headerContainer,
      View noTermsConditionsSpace, TextView textCode, TextView textDescription,
      LinearLayout viewCodeContainer, LinearLayout viewTermsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShare = buttonShare;
    this.buttonsContainer = buttonsContainer;
    this.headerContainer = headerContainer;
    this.noTermsConditionsSpace = noTermsConditionsSpace;
    this.textCode = textCode;
    this.textDescription = textDescription;
    this.viewCodeContainer = viewCodeContainer;
    this.viewTermsConditions = viewTermsConditions;
  }

  /**
   * FragmentReferafriendBindingImpl implements this by storing the value only.
   */
  public abstract void setViewModel(@Nullable ReferAFriendViewModel viewModel);

  @Nullable
  public ReferAFriendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReferafriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReferafriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferafriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReferafriendBinding>inflateInternal(inflater, R.layout.fragment_referafriend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentReferafriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated root gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentReferafriendBinding>inflateInternal(inflater, R.layout.fragment_referafriend, null, false, component);
  }

  public static FragmentReferafriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferafriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Goes through the merged mappers, so a view whose tag is not "layout/fragment_referafriend_0"
    // makes DataBinderMapperImpl.getDataBinder throw. The cast assumes the returned binding
    // belongs to this layout.
    return (FragmentReferafriendBinding)bind(component, view, R.layout.fragment_referafriend);
  }
}
