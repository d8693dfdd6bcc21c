/*
 * Declares the handle for layout_generic_loader and exposes a LinearLayout, an ImageView, a Lottie
 * animation view and two TextViews as public fields. It declares no bindable values, so callers
 * drive these views directly. Static inflate and bind methods create the handle from a new
 * inflation or from a view tree already inflated from this layout.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.home.R;

public abstract class LayoutGenericLoaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout linearLayoutLoaderLoading;

  @NonNull
  public final android.widget.ImageView imageViewLoaderLoading;

  /**
   * Typed as the Lottie view, so callers get its animation methods without casting.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

  @NonNull
  public final android.widget.TextView textViewLoaderLoading;

  @NonNull
  public final android.widget.TextView textViewLoaderAddress;

  /**
   * Takes the five views the subclass found in the inflated tree; the root and _localFieldCount go
   * to the base class.
   */
  protected LayoutGenericLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout linearLayoutLoaderLoading,
      android.widget.ImageView imageViewLoaderLoading,
      com.airbnb.lottie.LottieAnimationView loadingAnimation,
      android.widget.TextView textViewLoaderLoading,
      android.widget.TextView textViewLoaderAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutLoaderLoading = linearLayoutLoaderLoading;
    this.imageViewLoaderLoading = imageViewLoaderLoading;
    this.loadingAnimation = loadingAnimation;
    this.textViewLoaderLoading = textViewLoaderLoading;
    this.textViewLoaderAddress = textViewLoaderAddress;
  }

  /**
   * With attachToRoot true the layout joins root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutGenericLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the library for binding adapters; the non-deprecated overloads pass
   * DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static LayoutGenericLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGenericLoaderBinding>inflateInternal(inflater, R.layout.layout_generic_loader, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGenericLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGenericLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGenericLoaderBinding>inflateInternal(inflater, R.layout.layout_generic_loader, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_generic_loader; the layout id tells the library
   * which binding to build.
   */
  public static LayoutGenericLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGenericLoaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutGenericLoaderBinding)bind(component, view, R.layout.layout_generic_loader);
  }
}
