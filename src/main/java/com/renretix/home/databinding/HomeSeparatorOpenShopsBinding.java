/*
 * Gives typed access to the home_separator_open_shops layout. It exposes a title TextView and a
 * second TextView that receives an action, along with two bindable variables: the title string and
 * an OnClickListener. The setters are abstract and implemented by a subclass that schedules view
 * updates, while the getters return the stored fields. The inflate and bind factories all hand
 * this layout's id to ViewDataBinding, and the shorter overloads use DataBindingUtil's default
 * component.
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

public abstract class HomeSeparatorOpenShopsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView homeSeparatorTitle;

  @NonNull
  public final android.widget.TextView cuisinesViewAll;

  /**
   * Written only through setTitle, so every change comes with a rebind request. It may be null.
   */
  @Bindable
  protected java.lang.String mTitle;

  /**
   * The listener the subclass attaches to cuisinesViewAll, not to the title view.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnChangeAction;

  /**
   * Both TextViews come from the mapped layout. The root is not stored here, only in the subclass.
   */
  protected HomeSeparatorOpenShopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView homeSeparatorTitle,
      android.widget.TextView cuisinesViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSeparatorTitle = homeSeparatorTitle;
    this.cuisinesViewAll = cuisinesViewAll;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setOnChangeAction(@Nullable android.view.View.OnClickListener onChangeAction);

  @Nullable
  public android.view.View.OnClickListener getOnChangeAction() {
    return mOnChangeAction;
  }

  @NonNull
  public static HomeSeparatorOpenShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSeparatorOpenShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only sized by it.
    return ViewDataBinding.<HomeSeparatorOpenShopsBinding>inflateInternal(inflater, R.layout.home_separator_open_shops, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSeparatorOpenShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSeparatorOpenShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view.
    return ViewDataBinding.<HomeSeparatorOpenShopsBinding>inflateInternal(inflater, R.layout.home_separator_open_shops, null, false, component);
  }

  public static HomeSeparatorOpenShopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSeparatorOpenShopsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being an inflated home_separator_open_shops.
    return (HomeSeparatorOpenShopsBinding)bind(component, view, R.layout.home_separator_open_shops);
  }
}
