/*
 * Declares the handles for a delay notice layout (title text, message text and a close image) and
 * three bindable variables: title, text and a close-click listener. The setters are abstract so an
 * implementation can mark its own dirty bits and schedule a rebind. The getters return the last
 * stored values, which are null until set. Static inflate and bind methods obtain a binding for
 * item_delay_layout, and the short forms add DataBindingUtil's default component.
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

public abstract class ItemDelayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textDelayTitle;

  @NonNull
  public final android.widget.TextView textDelayMessage;

  @NonNull
  public final android.widget.ImageView imageDelayClose;

  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected java.lang.String mText;

  @Bindable
  protected android.view.View.OnClickListener mOnCloseClick;

  protected ItemDelayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textDelayTitle,
      android.widget.TextView textDelayMessage,
      android.widget.ImageView imageDelayClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDelayTitle = textDelayTitle;
    this.textDelayMessage = textDelayMessage;
    this.imageDelayClose = imageDelayClose;
  }

  /**
   * Implementations store the string and schedule a rebind; the TextView is updated on the next
   * pass.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  /**
   * The listener is meant for the close image; it is stored here and applied later by the
   * implementation.
   */
  public abstract void setOnCloseClick(@Nullable android.view.View.OnClickListener onCloseClick);

  @Nullable
  public android.view.View.OnClickListener getOnCloseClick() {
    // Null until setOnCloseClick has been called.
    return mOnCloseClick;
  }

  @NonNull
  public static ItemDelayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDelayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<ItemDelayLayoutBinding>inflateInternal(inflater, R.layout.item_delay_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDelayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDelayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated tree is detached.
    return ViewDataBinding.<ItemDelayLayoutBinding>inflateInternal(inflater, R.layout.item_delay_layout, null, false, component);
  }

  public static ItemDelayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDelayLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the framework which binding to build for the view.
    return (ItemDelayLayoutBinding)bind(component, view, R.layout.item_delay_layout);
  }
}
