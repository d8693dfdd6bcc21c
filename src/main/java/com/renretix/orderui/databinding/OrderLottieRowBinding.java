/*
 * Gives typed access to the Lottie row layout's views: a root LinearLayout, a LottieAnimationView,
 * a second LinearLayout that acts as the button container, and a TextView. It also holds one
 * bindable variable, onAction, the click listener that OrderLottieRowBindingImpl puts on the
 * button container. getOnAction reads the shared mOnAction field, while OrderLottieRowBindingImpl
 * implements setOnAction. The factories inflate or bind R.layout.order_lottie_row, and the short
 * overloads pass DataBindingUtil.getDefaultComponent().
 */
package com.renretix.orderui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderui.R;

public abstract class OrderLottieRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout lottieItemContainer;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.LinearLayout buttonActionContainer;
    @NonNull
    public final android.widget.TextView buttonText;
  /**
   * Stays null until setOnAction runs. The view only receives it on the next executeBindings, so
   * getOnAction can return a value not yet on the view.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnAction;

  protected OrderLottieRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.LinearLayout lottieItemContainer,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.LinearLayout buttonActionContainer,
      android.widget.TextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieItemContainer = lottieItemContainer;
    this.animationView = animationView;
    this.buttonActionContainer = buttonActionContainer;
    this.buttonText = buttonText;
  }

  /**
   * Implementations must store the listener and mark the binding dirty so the next rebind applies
   * it. A null listener clears the container's click handler on that rebind.
   */
  public abstract void setOnAction(@Nullable android.view.View.OnClickListener OnAction);

  @Nullable
  public android.view.View.OnClickListener getOnAction() {
    return mOnAction;
  }

  @NonNull
  public static OrderLottieRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderLottieRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderLottieRowBinding>inflateInternal(inflater, R.layout.order_lottie_row, root, attachToRoot, component);
  }

  public static OrderLottieRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderLottieRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderLottieRowBinding)bind(component, view, R.layout.order_lottie_row);
  }
}
