/*
 * Data binding class for activity_auto_complete that holds the toolbar and the root
 * ConstraintLayout. Every static inflate or bind overload ends in ViewDataBinding with this
 * layout's id, using DataBindingUtil's default component when the caller gives none.
 */
package com.renretix.location_flows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.location_flows.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;

/**
 * Abstract base that exposes the two views of activity_auto_complete.
 */
public abstract class ActivityAutoCompleteBinding extends ViewDataBinding {
  @NonNull
  public final CustomPrimaryToolbar customToolbarPrimary;

  @NonNull
  public final ConstraintLayout parentConstraint;

  /**
   * Protected, so only a concrete subclass builds it, passing views already found in the inflated
   * layout.
   */
  protected ActivityAutoCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPrimaryToolbar customToolbarPrimary, ConstraintLayout parentConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbarPrimary = customToolbarPrimary;
    this.parentConstraint = parentConstraint;
  }

  /**
   * With attachToRoot true the new view is added to root, and root, when given, also supplies
   * layout params for the top view.
   */
  @NonNull
  public static ActivityAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so layout params on the layout's top view are not applied until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoCompleteBinding>inflateInternal(inflater, R.layout.activity_auto_complete, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both deprecated overloads inflate by layout id through inflateInternal, and this one passes
    // a null root with attachToRoot false.
    return ViewDataBinding.<ActivityAutoCompleteBinding>inflateInternal(inflater, R.layout.activity_auto_complete, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_auto_complete instead of inflating a new one.
   */
  public static ActivityAutoCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAutoCompleteBinding)bind(component, view, R.layout.activity_auto_complete);
  }
}
