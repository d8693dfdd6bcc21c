/*
 * Declares the binding for filter_channels_view: a flexbox container and a title text view. It has
 * two bindable variables, the title string and a nullable Boolean that controls whether the title
 * is visible. The static inflate and bind helpers all target the same layout resource and default
 * component. The abstract setters leave change tracking and rebinding to the generated subclass.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.renretix.home.R;

public abstract class FilterChannelsViewBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout fbFilterButtonsContainer;

  @NonNull
  public final TextView tvFiltersPaymentModeTitle;

  /**
   * This is a boxed Boolean, so it can be null. The subclass unboxes null to false and hides the
   * title.
   */
  @Bindable
  protected Boolean mShowTitle;

  @Bindable
  protected String mTitle;

  /**
   * Only the flexbox and the title text are exposed here. The root LinearLayout is held privately
   * by the subclass.
   */
  protected FilterChannelsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout fbFilterButtonsContainer, TextView tvFiltersPaymentModeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbFilterButtonsContainer = fbFilterButtonsContainer;
    this.tvFiltersPaymentModeTitle = tvFiltersPaymentModeTitle;
  }

  /**
   * Passing null hides the title, the same as passing false.
   */
  public abstract void setShowTitle(@Nullable Boolean showTitle);

  @Nullable
  public Boolean getShowTitle() {
    return mShowTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * With attachToRoot true the view is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FilterChannelsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterChannelsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterChannelsViewBinding>inflateInternal(inflater, R.layout.filter_channels_view, root, attachToRoot, component);
  }

  @NonNull
  public static FilterChannelsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterChannelsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root parameters are not applied against any container.
    return ViewDataBinding.<FilterChannelsViewBinding>inflateInternal(inflater, R.layout.filter_channels_view, null, false, component);
  }

  public static FilterChannelsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterChannelsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FilterChannelsViewBinding)bind(component, view, R.layout.filter_channels_view);
  }
}
