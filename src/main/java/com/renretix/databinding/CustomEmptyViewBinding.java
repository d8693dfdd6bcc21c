/*
 * Gives typed access to the custom_empty_view layout: an icon, a title, a description and an
 * action button, all filled from an EmptyViewModel. Callers inflate or bind it, then call
 * setViewModel. The implementation copies the model's icon, title, description and action label
 * into the four views at the next binding pass. Nothing here sets a click listener on the button.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.activities.customviews.emptyview.EmptyViewModel;

public abstract class CustomEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final Button emptyViewButton;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final ImageView emptyViewIcon;

  @NonNull
  public final TextView emptyViewTitle;

  /**
   * Holds the last model passed to setViewModel. Its values are read only during a binding pass,
   * so changes made inside the model appear only after another setViewModel or invalidateAll.
   */
  @Bindable
  protected EmptyViewModel mViewModel;

  /**
   * Arguments are in alphabetical order (button, description, icon, title), and the
   * implementation's casts follow that order.
   */
  protected CustomEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button emptyViewButton, TextView emptyViewDescription, ImageView emptyViewIcon,
      TextView emptyViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewButton = emptyViewButton;
    this.emptyViewDescription = emptyViewDescription;
    this.emptyViewIcon = emptyViewIcon;
    this.emptyViewTitle = emptyViewTitle;
  }

  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

  @Nullable
  public EmptyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout's resource ID to select the matching implementation class.
    return ViewDataBinding.<CustomEmptyViewBinding>inflateInternal(inflater, R.layout.custom_empty_view, root, attachToRoot, component);
  }

  public static CustomEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomEmptyViewBinding)bind(component, view, R.layout.custom_empty_view);
  }
}
