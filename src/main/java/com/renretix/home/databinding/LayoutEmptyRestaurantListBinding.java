/*
 * Declares the typed handle for layout_empty_restaurant_list. It holds the layout's icon, title
 * and two buttons, plus three bindable values: the title text, whether the icon shows, and a flag
 * that decides which of the two buttons shows. A subclass implements the setters and applies the
 * values to the views; the getters return the stored values. Static inflate and bind methods
 * create the handle from a new inflation or from a view tree already inflated from this layout.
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

public abstract class LayoutEmptyRestaurantListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView emptyIcon;

  @NonNull
  public final android.widget.TextView textEmptyTitle;

  @NonNull
  public final android.widget.Button buttonExitEmptyView;

  @NonNull
  public final android.widget.Button buttonZrpEmptyView;

  @Bindable
  protected java.lang.String mTitleText;

  @Bindable
  protected boolean mShowLogo;

  /**
   * One flag drives both buttons: true shows buttonZrpEmptyView and hides buttonExitEmptyView, and
   * false does the reverse.
   */
  @Bindable
  protected boolean mZrpButtonVisible;

  /**
   * Receives the views the subclass found in the inflated tree; the base class takes the root and
   * _localFieldCount.
   */
  protected LayoutEmptyRestaurantListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView emptyIcon,
      android.widget.TextView textEmptyTitle,
      android.widget.Button buttonExitEmptyView,
      android.widget.Button buttonZrpEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.textEmptyTitle = textEmptyTitle;
    this.buttonExitEmptyView = buttonExitEmptyView;
    this.buttonZrpEmptyView = buttonZrpEmptyView;
  }

  public abstract void setTitleText(@Nullable java.lang.String titleText);

  @Nullable
  public java.lang.String getTitleText() {
    return mTitleText;
  }

  public abstract void setShowLogo(@Nullable boolean showLogo);

  @Nullable
  public boolean getShowLogo() {
    return mShowLogo;
  }

  public abstract void setZrpButtonVisible(@Nullable boolean zrpButtonVisible);

  @Nullable
  public boolean getZrpButtonVisible() {
    return mZrpButtonVisible;
  }

  @NonNull
  public static LayoutEmptyRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the library so it can supply binding adapters; the non-deprecated
   * overloads pass DataBindingUtil's default instead.
   */
  @Deprecated
  @NonNull
  public static LayoutEmptyRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyRestaurantListBinding>inflateInternal(inflater, R.layout.layout_empty_restaurant_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyRestaurantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent layout
   * parameters yet.
   */
  @Deprecated
  @NonNull
  public static LayoutEmptyRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyRestaurantListBinding>inflateInternal(inflater, R.layout.layout_empty_restaurant_list, null, false, component);
  }

  public static LayoutEmptyRestaurantListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyRestaurantListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutEmptyRestaurantListBinding)bind(component, view, R.layout.layout_empty_restaurant_list);
  }
}
