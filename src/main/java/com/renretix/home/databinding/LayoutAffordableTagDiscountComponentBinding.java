/*
 * Gives typed access to the two views of layout_affordable_tag_discount_component, tagContainer
 * and textAffordableDiscountAmount, and declares no bindable variables, so these views are filled
 * directly in code. The static inflate overloads build the view tree and the binding together, and
 * bind wraps a view already inflated from this layout. Overloads without a component pass the
 * default binding component to the deprecated ones, which hand the layout id to inflateInternal or
 * to the inherited bind.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.R;

/**
 * Typed handle on layout_affordable_tag_discount_component.
 */
public abstract class LayoutAffordableTagDiscountComponentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView textAffordableDiscountAmount;

  /**
   * Both views come from the subclass after it has located them by id; each is assigned once and
   * never replaced.
   */
  protected LayoutAffordableTagDiscountComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tagContainer,
      TextView textAffordableDiscountAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagContainer = tagContainer;
    this.textAffordableDiscountAmount = textAffordableDiscountAmount;
  }

  @NonNull
  public static LayoutAffordableTagDiscountComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAffordableTagDiscountComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAffordableTagDiscountComponentBinding>inflateInternal(inflater, R.layout.layout_affordable_tag_discount_component, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAffordableTagDiscountComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAffordableTagDiscountComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached and without layout
    // parameters taken from any parent.
    return ViewDataBinding.<LayoutAffordableTagDiscountComponentBinding>inflateInternal(inflater, R.layout.layout_affordable_tag_discount_component, null, false, component);
  }

  public static LayoutAffordableTagDiscountComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAffordableTagDiscountComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAffordableTagDiscountComponentBinding)bind(component, view, R.layout.layout_affordable_tag_discount_component);
  }
}
