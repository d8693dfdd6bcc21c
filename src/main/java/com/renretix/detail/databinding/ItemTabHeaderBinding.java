/*
 * Typed holder for the item_tab_header layout, exposing its frame container, its title text view
 * and two bindable values: a header tab model and a click listener. The static inflate and bind
 * factories return the concrete subclass for this layout id. Callers then set values through
 * setOption and setOnClick. The getters return only the last stored values and are null until a
 * setter runs.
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

public abstract class ItemTabHeaderBinding extends ViewDataBinding {
  /**
   * Root frame of the layout; the subclass puts the click listener here, so it receives taps
   * anywhere on the tab.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Tab model whose title the subclass writes into the title view on each rebind.
   */
  @Bindable
  protected com.renretix.detail.entities.ui.header.tabs.HeaderTabsUiModel mOption;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * Both views arrive already cast by the subclass from its binding array: container from slot 0
   * and title from slot 1.
   */
  protected ItemTabHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
  }

  /**
   * The subclass stores the model, sets dirty bit 0x1 and schedules a rebind, so the title text
   * changes later, not within this call.
   */
  public abstract void setOption(@Nullable com.renretix.detail.entities.ui.header.tabs.HeaderTabsUiModel option);

  @Nullable
  public com.renretix.detail.entities.ui.header.tabs.HeaderTabsUiModel getOption() {
    return mOption;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemTabHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component and returns the binding for the newly inflated tab
    // header.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this class ends here with the item_tab_header id; attachToRoot true
    // adds the new view to root right away.
    return ViewDataBinding.<ItemTabHeaderBinding>inflateInternal(inflater, com.renretix.detail.R.layout.item_tab_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemTabHeaderBinding>inflateInternal(inflater, com.renretix.detail.R.layout.item_tab_header, null, false, component);
  }

  /**
   * Binds a view that was already inflated from item_tab_header instead of inflating a new one.
   */
  public static ItemTabHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTabHeaderBinding)bind(component, view, com.renretix.detail.R.layout.item_tab_header);
  }
}
