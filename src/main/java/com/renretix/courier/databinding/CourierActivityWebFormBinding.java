/*
 * Holds the typed view handles for the courier web form layout: an ErrorView, a GenericLoadHelper
 * and a WebView, each assigned once in the constructor and exposed as a final field. The static
 * bind and inflate overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads call ViewDataBinding's bind or inflateInternal with
 * R.layout.courier_activity_web_form and cast the result to this type.
 */
package com.renretix.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.components.views.GenericLoadHelper;
import com.renretix.courier.R;
import com.renretix.courier.view.customviews.ErrorView;

public abstract class CourierActivityWebFormBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView viewError;

  @NonNull
  public final GenericLoadHelper viewLoader;

  @NonNull
  public final WebView wvCourierForm;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * CourierActivityWebFormBindingImpl passes 0.
   */
  protected CourierActivityWebFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorView viewError, GenericLoadHelper viewLoader, WebView wvCourierForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewError = viewError;
    this.viewLoader = viewLoader;
    this.wvCourierForm = wvCourierForm;
  }

  public static CourierActivityWebFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourierActivityWebFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourierActivityWebFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static CourierActivityWebFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a courier_activity_web_form layout.
    return (CourierActivityWebFormBinding)bind(component, view, R.layout.courier_activity_web_form);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CourierActivityWebFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return (CourierActivityWebFormBinding)inflateInternal(inflater, R.layout.courier_activity_web_form, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CourierActivityWebFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached and its root gets
    // no parent-derived layout parameters.
    return (CourierActivityWebFormBinding)inflateInternal(inflater, R.layout.courier_activity_web_form, null, false, component);
  }
}
