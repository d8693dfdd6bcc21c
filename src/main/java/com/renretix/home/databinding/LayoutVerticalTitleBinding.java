/*
 * Declares the typed binding for layout_vertical_title, which carries one bindable string.
 * getTitle returns the cached mTitle field. The subclass implements setTitle, which stores the
 * value and triggers the text update. The inflate and bind overloads fill in the default component
 * when none is given, then inflate or wrap the view for this layout id.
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

/**
 * Typed handle on layout_vertical_title.
 */
public abstract class LayoutVerticalTitleBinding extends ViewDataBinding {
  /**
   * Latest value passed to setTitle; it stays null until a title is set.
   */
  @Bindable
  protected String mTitle;

  protected LayoutVerticalTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementing subclass writes mTitle, marks it dirty and schedules a pass.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the stored value, not the text currently on screen, so it can run ahead of a pending
    // rebind.
    return mTitle;
  }

  @NonNull
  public static LayoutVerticalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_vertical_title. With attachToRoot false, a non-null root only provides
    // layout params.
    return ViewDataBinding.<LayoutVerticalTitleBinding>inflateInternal(inflater, R.layout.layout_vertical_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false; the caller adds the view to a parent.
    return ViewDataBinding.<LayoutVerticalTitleBinding>inflateInternal(inflater, R.layout.layout_vertical_title, null, false, component);
  }

  public static LayoutVerticalTitleBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class's binding for this layout id on the view.
    return (LayoutVerticalTitleBinding)bind(component, view, R.layout.layout_vertical_title);
  }
}
