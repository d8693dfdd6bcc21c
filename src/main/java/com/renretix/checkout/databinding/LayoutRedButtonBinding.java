/*
 * Binds the layout_red_button layout, whose single Button is buttonSelect, to three variables: a
 * click listener, a Boolean show and a String text. The abstract setters are implemented in
 * LayoutRedButtonBindingImpl, which stores each value in its protected field and schedules a
 * rebind; the getters here only read those fields. The factories mirror the other bindings: the
 * ones without a component pass DataBindingUtil.getDefaultComponent(), and all of them end in
 * inflateInternal or bind with R.layout.layout_red_button.
 */
package com.renretix.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.checkout.R;

public abstract class LayoutRedButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonSelect;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  @Bindable
  protected java.lang.Boolean mShow;

  @Bindable
  protected java.lang.String mText;

  protected LayoutRedButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSelect = buttonSelect;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  /**
   * Returns the last value passed to setOnClick, or null before any call; the other two getters
   * work the same way.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setShow(@Nullable java.lang.Boolean show);

  @Nullable
  public java.lang.Boolean getShow() {
    return mShow;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  @NonNull
  public static LayoutRedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRedButtonBinding>inflateInternal(inflater, R.layout.layout_red_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, the root's layout parameters aren't resolved against one.
    return ViewDataBinding.<LayoutRedButtonBinding>inflateInternal(inflater, R.layout.layout_red_button, null, false, component);
  }

  public static LayoutRedButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRedButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRedButtonBinding)bind(component, view, R.layout.layout_red_button);
  }
}
