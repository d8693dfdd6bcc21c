/*
 * Abstract typed view holder for layout_image_partner that exposes an ImageView and a TextView as
 * final fields. Its static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and its bind overloads look up the binding of an existing view.
 * Each overload without a component argument uses DataBindingUtil.getDefaultComponent. The
 * subclass builds the instance by passing the views it found to the protected constructor.
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.launcher.R;

/**
 * Typed handle on layout_image_partner.
 */
public abstract class LayoutImagePartnerBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view the subclass mapped.
   */
  @NonNull
  public final ImageView imagePartner;

  @NonNull
  public final TextView textViewNew;

  /**
   * The counts and views go straight through; _localFieldCount tells ViewDataBinding how many
   * observable fields it tracks, and the subclass passes 0.
   */
  protected LayoutImagePartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePartner,
      TextView textViewNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePartner = imagePartner;
    this.textViewNew = textViewNew;
  }

  @NonNull
  public static LayoutImagePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the current default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImagePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still lends layout params to the inflated view.
    return ViewDataBinding.<LayoutImagePartnerBinding>inflateInternal(inflater, R.layout.layout_image_partner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImagePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImagePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached and without parent layout params.
    return ViewDataBinding.<LayoutImagePartnerBinding>inflateInternal(inflater, R.layout.layout_image_partner, null, false, component);
  }

  public static LayoutImagePartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImagePartnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up a binding keyed by layout_image_partner for view, then casts it, so view should be
    // the root of that layout.
    return (LayoutImagePartnerBinding)bind(component, view, R.layout.layout_image_partner);
  }
}
