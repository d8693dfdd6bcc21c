/*
 * Typed entry point for the layout_information_content layout, which exposes no view fields.
 * inflate builds the views and binding together; InformationActivity calls it with attachToRoot
 * true to add the content to its container. bind wraps a view already inflated from that layout.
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

public abstract class LayoutInformationContentBinding extends ViewDataBinding {
  protected LayoutInformationContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutInformationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutInformationContentBinding>inflateInternal(inflater, R.layout.layout_information_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutInformationContentBinding bind(@NonNull View view) {
    // Expects a view inflated from layout_information_content, and the cast assumes that match.
    return (LayoutInformationContentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_information_content);
  }
}
