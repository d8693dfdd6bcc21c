/*
 * Gives typed access to the pills item, which exposes one Material Chip. A subclass constructor
 * stores the chip once. The static inflate and bind overloads create or wrap an instance for
 * R.layout.item_pills, with the component-less forms forwarding
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.Chip;
import com.renretix.launcher.R;

/**
 * Typed handle on item_pills.
 */
public abstract class ItemPillsBinding extends ViewDataBinding {
  /**
   * The single chip of the item. It is final once the constructor has set it.
   */
  @NonNull
  public final Chip chipItem;

  /**
   * Stores the chip and passes the local field count on to ViewDataBinding.
   */
  protected ItemPillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipItem = chipItem;
  }

  @NonNull
  public static ItemPillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_pills. The view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemPillsBinding>inflateInternal(inflater, R.layout.item_pills, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller places the returned root view.
    return ViewDataBinding.<ItemPillsBinding>inflateInternal(inflater, R.layout.item_pills, null, false, component);
  }

  public static ItemPillsBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPillsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an item_pills tree so that the returned binding matches this cast.
    return (ItemPillsBinding)bind(component, view, R.layout.item_pills);
  }
}
