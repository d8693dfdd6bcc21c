/*
 * Holds the views of the subscribed_alliance_activity layout: the coordinator root, a frame layout
 * named fragmentContainer and a custom toolbar. It also carries a bindable
 * SubscribedAllianceViewModel. The bind and inflate overloads default the component and pass
 * R.layout.subscribed_alliance_activity to the library, which builds the concrete subclass. The
 * view model is supplied afterwards through setViewModel.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel;

public abstract class SubscribedAllianceActivityBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CustomPrimaryToolbar toolbar;

  /**
   * Read through getViewModel and written only by the subclass's setViewModel; it is null until
   * set.
   */
  @Bindable
  protected SubscribedAllianceViewModel viewModel;

  /**
   * No field is a nested binding, so unlike the header bindings there is no setContainedBinding
   * call.
   */
  protected SubscribedAllianceActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorContainer, FrameLayout fragmentContainer,
      CustomPrimaryToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorContainer = coordinatorContainer;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so that the concrete subclass decides what storing the model triggers.
   */
  public abstract void setViewModel(@Nullable SubscribedAllianceViewModel viewModel);

  @Nullable
  public SubscribedAllianceViewModel getViewModel() {
    return viewModel;
  }

  public static SubscribedAllianceActivityBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscribedAllianceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscribedAllianceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribedAllianceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the view against R.layout.subscribed_alliance_activity; the cast relies on
    // that layout producing this type.
    return (SubscribedAllianceActivityBinding)bind(component, view, R.layout.subscribed_alliance_activity);
  }

  @Deprecated
  @NonNull
  public static SubscribedAllianceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SubscribedAllianceActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscribed_alliance_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SubscribedAllianceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached to any parent.
    return (SubscribedAllianceActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscribed_alliance_activity, null, false, component);
  }
}
