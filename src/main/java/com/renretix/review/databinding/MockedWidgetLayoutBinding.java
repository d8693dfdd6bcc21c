/*
 * A typed holder for the mocked_widget_layout views: the constructor stores its two TextViews and
 * its RadioGroup. The static inflate and bind factories are how instances are made. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones. Those hand
 * the layout id to ViewDataBinding.
 */
package com.renretix.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MockedWidgetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.RadioGroup toggleGroup;

  /**
   * Each view field is set once here from the inflated layout and stays non-null for the binding's
   * life.
   */
  protected MockedWidgetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView subtitleText,
      android.widget.TextView titleText,
      android.widget.RadioGroup toggleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toggleGroup = toggleGroup;
  }

  @NonNull
  public static MockedWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters even when attachToRoot is false; with true, the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MockedWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MockedWidgetLayoutBinding>inflateInternal(inflater, com.renretix.review.R.layout.mocked_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MockedWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MockedWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no container layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<MockedWidgetLayoutBinding>inflateInternal(inflater, com.renretix.review.R.layout.mocked_widget_layout, null, false, component);
  }

  public static MockedWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockedWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated mocked_widget_layout; the layout id tells
    // ViewDataBinding which binding to create, and the result is cast to this type.
    return (MockedWidgetLayoutBinding)bind(component, view, com.renretix.review.R.layout.mocked_widget_layout);
  }
}
