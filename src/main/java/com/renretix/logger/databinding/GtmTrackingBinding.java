/*
 * Base binding type for the logger_gtmtracking_fragment layout. It keeps a reference to its
 * RecyclerView and holds a bindable GtmTrackingViewModel. The static inflate methods build the
 * layout through ViewDataBinding.inflateInternal, and the bind methods attach to a view that is
 * already inflated. Both cast the result to this type, and the concrete subclass supplies
 * setViewModel.
 */
package com.renretix.logger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.logger.R;
import com.renretix.logger.businesslogic.viewmodels.gtmtracking.GtmTrackingViewModel;

public abstract class GtmTrackingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected GtmTrackingViewModel mViewModel;

  protected GtmTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so the subclass decides what a new model changes in the views.
   */
  public abstract void setViewModel(@Nullable GtmTrackingViewModel viewModel);

  @Nullable
  public GtmTrackingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GtmTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set as default on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GtmTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not applied.
    return (GtmTrackingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.logger_gtmtracking_fragment, null, false, component);
  }

  @NonNull
  public static GtmTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GtmTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GtmTrackingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.logger_gtmtracking_fragment, root, attachToRoot, component);
  }

  /**
   * The view must carry the "layout/logger_gtmtracking_fragment_0" tag, or the mapper throws.
   */
  public static GtmTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GtmTrackingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout id and casts it, so a view from another layout fails here.
    return (GtmTrackingBinding)bind(component, view, R.layout.logger_gtmtracking_fragment);
  }
}
