/*
 * Exposes textPromotionTitle of layout_custom_promotion and three bindable values, a title, a
 * primitive showTitle flag and a click listener, which a subclass applies to the layout. The
 * abstract setters let the subclass mark which value changed, while the getters return the stored
 * fields. The static inflate overloads create the layout and binding together, bind wraps an
 * already inflated view, and overloads without a component pass the default binding component to
 * the deprecated ones.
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

public abstract class LayoutCustomPromotionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textPromotionTitle;

  @Bindable
  protected java.lang.String mTitle;

  /**
   * This is a primitive boolean, so it starts as false and getShowTitle never returns null.
   */
  @Bindable
  protected boolean mShowTitle;

  /**
   * The concrete binding applies this to the root view, not to textPromotionTitle; it stays null
   * until setOnClick is called.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * The subclass locates the text view by id, and it is assigned once.
   */
  protected LayoutCustomPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textPromotionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPromotionTitle = textPromotionTitle;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setShowTitle(@Nullable boolean showTitle);

  @Nullable
  public boolean getShowTitle() {
    return mShowTitle;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutCustomPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomPromotionBinding>inflateInternal(inflater, R.layout.layout_custom_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomPromotionBinding>inflateInternal(inflater, R.layout.layout_custom_promotion, null, false, component);
  }

  public static LayoutCustomPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomPromotionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to layout_custom_promotion.
    return (LayoutCustomPromotionBinding)bind(component, view, R.layout.layout_custom_promotion);
  }
}
