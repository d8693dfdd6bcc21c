/*
 * Typed binding for the option_item layout that exposes a single view, imageOption. inflate builds
 * the views and binding together, and bind wraps a view already inflated from option_item. Both go
 * through ViewDataBinding with the default binding component.
 */
package com.renretix.challenges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;

import com.renretix.challenges.R;

public abstract class OptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageOption;

  /**
   * imageOption is handed in by the subclass from its mapped view array, not looked up here.
   */
  protected OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOption = imageOption;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<OptionItemBinding>inflateInternal(inflater, R.layout.option_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static OptionItemBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from option_item.
    return (OptionItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.option_item);
  }
}
