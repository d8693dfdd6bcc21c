/*
 * Exposes the views of the item_vertical layout as typed final fields and holds one bindable
 * String, mTitle, which a concrete subclass writes into the layout. The static inflate overloads
 * create the view tree and its binding in one step, while bind attaches a binding to a view
 * already inflated from the same layout. Overloads without a component argument pass the default
 * binding component to the deprecated ones, so every path ends in inflateInternal or the inherited
 * bind with R.layout.item_vertical.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.R;

/**
 * Typed handle on item_vertical.
 */
public abstract class ItemVerticalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout verticalsItem;

  @NonNull
  public final View verticalItemBackground;

  @NonNull
  public final ImageView verticalsItemImage;

  @NonNull
  public final TextView verticalsItemText;

  /**
   * Read by the subclass whenever it rebinds; it is set through setTitle, so getTitle returns the
   * last value passed in, or null before any call.
   */
  @Bindable
  protected String mTitle;

  /**
   * Receives views the subclass has already located by id, so each field is assigned once here and
   * refers to the same view for the binding's whole life; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout verticalsItem,
      View verticalItemBackground,
      ImageView verticalsItemImage,
      TextView verticalsItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalsItem = verticalsItem;
    this.verticalItemBackground = verticalItemBackground;
    this.verticalsItemImage = verticalsItemImage;
    this.verticalsItemText = verticalsItemText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVerticalBinding>inflateInternal(inflater, R.layout.item_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVerticalBinding>inflateInternal(inflater, R.layout.item_vertical, null, false, component);
  }

  public static ItemVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_vertical, so the binding found for that
    // layout is of this type.
    return (ItemVerticalBinding)bind(component, view, R.layout.item_vertical);
  }
}
