/*
 * Abstract typed view holder for layout_rating that exposes a LinearLayout and a TextView as final
 * fields. Its static inflate overloads route to ViewDataBinding.inflateInternal with that layout
 * id, and its bind overloads return the binding attached to an existing root view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent. The subclass passes the two views
 * it found to the protected constructor.
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.launcher.R;

/**
 * Typed handle on layout_rating.
 */
public abstract class LayoutRatingBinding extends ViewDataBinding {
  /**
   * Final, and set once from the view the subclass mapped by id.
   */
  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView textRatingValue;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observable-field tracking; the subclass
   * passes 0.
   */
  protected LayoutRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ratingContainer,
      TextView textRatingValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingContainer = ratingContainer;
    this.textRatingValue = textRatingValue;
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even without attaching, root provides layout params to the inflated view.
    return ViewDataBinding.<LayoutRatingBinding>inflateInternal(inflater, R.layout.layout_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view without parent layout params.
    return ViewDataBinding.<LayoutRatingBinding>inflateInternal(inflater, R.layout.layout_rating, null, false, component);
  }

  public static LayoutRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding under layout_rating and casts it, so view should be that layout's root.
    return (LayoutRatingBinding)bind(component, view, R.layout.layout_rating);
  }
}
