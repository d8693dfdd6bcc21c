/*
 * Abstract binding for rating_view that exposes its description and rating TextViews. The static
 * inflate and bind methods pass this layout id to ViewDataBinding, using the default binding
 * component when none is given. RatingViewBindingImpl fills the fields through the protected
 * constructor.
 */
package com.renretix.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.R;

public abstract class RatingViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRatingViewDescription;

  @NonNull
  public final android.widget.TextView tvRatingViewRating;

  protected RatingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRatingViewDescription,
      android.widget.TextView tvRatingViewRating) {
    // The local field count goes to the base class unchanged; the concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRatingViewDescription = tvRatingViewDescription;
    this.tvRatingViewRating = tvRatingViewRating;
  }

  @NonNull
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is inflated from R.layout.rating_view and added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<RatingViewBinding>inflateInternal(inflater, R.layout.rating_view, root, attachToRoot, component);
  }

  public static RatingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds this layout's binding for an inflated view, and the cast narrows it.
    return (RatingViewBinding)bind(component, view, R.layout.rating_view);
  }
}
