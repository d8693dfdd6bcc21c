/*
 * Abstract binding for the second-layer layout. It exposes the included shimmer placeholder as
 * progressBar and the list as recyclerView, plus a nullable Boolean loading that a subclass turns
 * into visibility changes. The inflate and bind overloads without a component argument forward to
 * the ones that take one, passing DataBindingUtil's default component.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.detail.R;

public abstract class LayoutSecondLayerViewBinding extends ViewDataBinding {

  @NonNull
  public final SecondLayerShimmerBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /** Alterable Variables **/
  @Bindable
  protected Boolean loading;

  protected LayoutSecondLayerViewBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final SecondLayerShimmerBinding progressBar,
      final RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    // Registers the include as a contained child binding of this one. recyclerView is a plain view
    // and gets no such registration.
    this.setContainedBinding(this.progressBar);
    this.recyclerView = recyclerView;
  }

  @Nullable
  public Boolean getLoading() {
    return this.loading;
  }

  /**
   * Implementations record the change and schedule a rebind; the views update later.
   */
  public abstract void setLoading(@Nullable final Boolean loading);

  @NonNull
  public static LayoutSecondLayerViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return LayoutSecondLayerViewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSecondLayerViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable ViewGroup root, final boolean attachToRoot) {
    return LayoutSecondLayerViewBinding.inflate(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSecondLayerViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent with attach set to false leaves the root's XML layout params unresolved
    // against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_second_layer_view, null, false,
        component);
  }

  @SuppressWarnings("unused")
  @Deprecated
  @NonNull
  public static LayoutSecondLayerViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot true the tree is added to root at once. With false, root only supplies
    // layout params.
    return (LayoutSecondLayerViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_second_layer_view, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutSecondLayerViewBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (LayoutSecondLayerViewBinding) ViewDataBinding.bind(component, view, R.layout.layout_second_layer_view);
  }

  public static LayoutSecondLayerViewBinding bind(@NonNull final View view) {
    // Binds a view already inflated from this layout, using the default component.
    return LayoutSecondLayerViewBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

}
