/*
 * Exposes the buttonGoto view of layout_button_goto_restaurant and two bindable values, a String
 * label and a Boolean visibility, which a subclass applies to the button. The setters are abstract
 * so the subclass can record which value changed, while the getters just return the stored fields.
 * The static inflate overloads create the layout and binding together, bind wraps an already
 * inflated view, and the overloads without a component pass the default binding component to the
 * deprecated ones.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.R;

/**
 * Typed handle on layout_button_goto_restaurant.
 */
public abstract class LayoutButtonGotoRestaurantBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGoto;

  @Bindable
  protected String mText;

  /**
   * This is a boxed Boolean, so it can be null; getVisible returns null until setVisible is
   * called.
   */
  @Bindable
  protected Boolean mVisible;

  /**
   * The subclass passes the button it located by id; it is assigned once and stays fixed.
   */
  protected LayoutButtonGotoRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonGoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoto = buttonGoto;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static LayoutButtonGotoRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutButtonGotoRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonGotoRestaurantBinding>inflateInternal(inflater, R.layout.layout_button_goto_restaurant, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonGotoRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutButtonGotoRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonGotoRestaurantBinding>inflateInternal(inflater, R.layout.layout_button_goto_restaurant, null, false, component);
  }

  public static LayoutButtonGotoRestaurantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonGotoRestaurantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_button_goto_restaurant.
    return (LayoutButtonGotoRestaurantBinding)bind(component, view, R.layout.layout_button_goto_restaurant);
  }
}
