/*
 * Declares the item_option_only_title layout binding, which has a radio button and a title but no
 * subtitle. Its bindable values are an Option and a row click listener. The abstract setters let
 * the subclass record each change and schedule a rebind. The static inflate and bind methods
 * create or attach the binding through the data-binding utility with its default component.
 */
package com.renretix.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.R;

public abstract class ItemOptionOnlyTitleBinding extends ViewDataBinding {
  /**
   * The radio button whose checked state follows the bound Option.
   */
  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView textTitle;

  /**
   * Last Option passed to setOption; null until set.
   */
  @Bindable
  protected com.renretix.baseui.components.adapters.Option mOption;

  @Bindable
  protected android.view.View.OnClickListener mOnItemClick;

  protected ItemOptionOnlyTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton radioButton,
      android.widget.TextView textTitle) {
    // Assigns the two views after the super call; both are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.textTitle = textTitle;
  }

  /**
   * A subclass must store the value in mOption and trigger a rebind so that the title and the
   * checked state refresh.
   */
  public abstract void setOption(@Nullable com.renretix.baseui.components.adapters.Option option);

  @Nullable
  public com.renretix.baseui.components.adapters.Option getOption() {
    return mOption;
  }

  public abstract void setOnItemClick(@Nullable android.view.View.OnClickListener onItemClick);

  @Nullable
  public android.view.View.OnClickListener getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static ItemOptionOnlyTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionOnlyTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_option_only_title and returns its binding, attached to root only if
    // attachToRoot is true.
    return ViewDataBinding.<ItemOptionOnlyTitleBinding>inflateInternal(inflater, R.layout.item_option_only_title, root, attachToRoot, component);
  }

  public static ItemOptionOnlyTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOptionOnlyTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from the item_option_only_title layout.
    return (ItemOptionOnlyTitleBinding)bind(component, view, R.layout.item_option_only_title);
  }
}
