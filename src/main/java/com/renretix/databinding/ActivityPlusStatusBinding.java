/*
 * Declares the binding type for the plus status layout, exposing its frame layout as a public
 * final field and holding a bindable PlusStatusViewModel. Subclasses store the view model through
 * setViewModel, and getViewModel returns the last stored value, null until set. The static inflate
 * and bind overloads create instances from activity_plus_status, using DataBindingUtil's default
 * component when none is given.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.plus.viewmodel.PlusStatusViewModel;

public abstract class ActivityPlusStatusBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout plusStatusFragmentContainer;

  @Bindable
  protected PlusStatusViewModel  viewModel;

  protected ActivityPlusStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout plusStatusFragmentContainer) {
    // _localFieldCount is passed straight to the base class, which sizes its observable slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.plusStatusFragmentContainer = plusStatusFragmentContainer;
  }

  public abstract void setViewModel(@Nullable PlusStatusViewModel viewModel);

  @Nullable
  public PlusStatusViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityPlusStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlusStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlusStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlusStatusBinding>inflateInternal(inflater, R.layout.activity_plus_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPlusStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityPlusStatusBinding>inflateInternal(inflater, R.layout.activity_plus_status, null, false, component);
  }

  public static ActivityPlusStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlusStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_plus_status.
    return (ActivityPlusStatusBinding)bind(component, view, R.layout.activity_plus_status);
  }
}
