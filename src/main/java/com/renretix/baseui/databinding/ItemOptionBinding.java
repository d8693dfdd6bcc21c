/*
 * Declares the item_option layout binding: a radio button, a title and a subtitle, plus an Option
 * and a row click listener as bindable values. The setters are abstract so that the subclass can
 * record the change and schedule a rebind along with storing the value. The getters return the
 * stored fields directly. The static inflate and bind methods build or attach a binding through
 * the data-binding utility with its default component.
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

public abstract class ItemOptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView textSubtitle;

  @NonNull
  public final android.widget.TextView textTitle;

  /**
   * Holds the last Option passed to setOption; it is null until one is set.
   */
  @Bindable
  protected com.renretix.baseui.components.adapters.Option mOption;

  /**
   * Holds the row click listener; null until setOnItemClick is called.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnItemClick;

  protected ItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton radioButton,
      android.widget.TextView textSubtitle,
      android.widget.TextView textTitle) {
    // The views are assigned after the super call, and each field is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  /**
   * A subclass must store the value in mOption and also trigger a rebind, so that the title,
   * subtitle and checked state follow it.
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
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_option and returns its binding, attached to root only if attachToRoot
    // is true.
    return ViewDataBinding.<ItemOptionBinding>inflateInternal(inflater, R.layout.item_option, root, attachToRoot, component);
  }

  public static ItemOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from the item_option layout.
    return (ItemOptionBinding)bind(component, view, R.layout.item_option);
  }
}
