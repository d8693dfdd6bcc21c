/*
 * Typed entry point for the layout_information_error layout, which exposes no view fields. inflate
 * builds views and binding together; InformationActivity calls it with attachToRoot true to place
 * the error view in its container. bind wraps a view already inflated from that layout.
 */
package com.renretix.challenges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.renretix.challenges.R;

public abstract class LayoutInformationErrorBinding extends ViewDataBinding {
  protected LayoutInformationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutInformationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutInformationErrorBinding>inflateInternal(inflater, R.layout.layout_information_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutInformationErrorBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from layout_information_error.
    return (LayoutInformationErrorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_information_error);
  }
}
