/*
 * Typed holder for the item_sort_option layout that exposes its text view and two bindable values:
 * a sort option model and a click listener. Callers get an instance from the inflate or bind
 * factories and then pass values through setOption and setOnClick. A concrete subclass implements
 * those setters and copies the values onto the views. The getters only return what was last
 * stored, so they read null until a setter has run.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSortOptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textOption;

  /**
   * Model last passed to setOption; the subclass reads its title and selected flag from here on
   * each rebind.
   */
  @Bindable
  protected com.renretix.detail.entities.ui.shelve.SortOptionUiModel mOption;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  protected ItemSortOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOption = textOption;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the views change on a
   * later pass rather than inside this call.
   */
  public abstract void setOption(@Nullable com.renretix.detail.entities.ui.shelve.SortOptionUiModel option);

  @Nullable
  public com.renretix.detail.entities.ui.shelve.SortOptionUiModel getOption() {
    return mOption;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates item_sort_option with the library's default binding component; attachToRoot decides
   * whether the new view is added to root at once.
   */
  @NonNull
  public static ItemSortOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component and is marked deprecated; every inflate path for this
   * layout ends in inflateInternal with the item_sort_option id.
   */
  @NonNull
  @Deprecated
  public static ItemSortOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSortOptionBinding>inflateInternal(inflater, com.renretix.detail.R.layout.item_sort_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the inflated root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  @Deprecated
  public static ItemSortOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSortOptionBinding>inflateInternal(inflater, com.renretix.detail.R.layout.item_sort_option, null, false, component);
  }

  public static ItemSortOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks the binding library for the binding registered for item_sort_option on an already
   * inflated view; the cast assumes the view came from that layout.
   */
  @Deprecated
  public static ItemSortOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSortOptionBinding)bind(component, view, com.renretix.detail.R.layout.item_sort_option);
  }
}
