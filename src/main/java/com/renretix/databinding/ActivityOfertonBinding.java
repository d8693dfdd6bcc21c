/*
 * Declares the binding type for the oferton layout: four views held as public final fields set
 * once by the constructor, and a bindable OfertonViewModel that subclasses store through
 * setViewModel. getViewModel returns the last stored value, null until set. The static inflate and
 * bind methods build instances from activity_oferton, either inflating it or wrapping an already
 * inflated view. Overloads without a component use DataBindingUtil's default component.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.ncr.oferton.viewmodel.OfertonViewModel;

public abstract class ActivityOfertonBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final CustomPrimaryToolbar customPrimaryToolbar;

  @NonNull
  public final RecyclerView ofertonRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Bindable so that a new value can be reported as a property change.
   */
  @Bindable
  protected OfertonViewModel  viewModel;

  protected ActivityOfertonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorContainer, CustomPrimaryToolbar customPrimaryToolbar,
      RecyclerView ofertonRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount is the number of observable slots the subclass registers, passed through to
    // the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorContainer = coordinatorContainer;
    this.customPrimaryToolbar = customPrimaryToolbar;
    this.ofertonRecyclerView = ofertonRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable OfertonViewModel viewModel);

  @Nullable
  public OfertonViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityOfertonBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfertonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfertonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their usual LayoutInflater meaning; with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityOfertonBinding>inflateInternal(inflater, R.layout.activity_oferton, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOfertonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfertonBinding>inflateInternal(inflater, R.layout.activity_oferton, null, false, component);
  }

  public static ActivityOfertonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfertonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_oferton.
    return (ActivityOfertonBinding)bind(component, view, R.layout.activity_oferton);
  }
}
