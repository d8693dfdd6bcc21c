/*
 * Typed entry point for the activity_information layout, which exposes no view fields. inflate
 * builds the view tree and its binding together, and bind wraps a view already inflated from that
 * layout. Both go through ViewDataBinding with the default binding component.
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

public abstract class ActivityInformationBinding extends ViewDataBinding {
  protected ActivityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInformationBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_information, and the cast assumes ViewDataBinding
    // returned the binding for that layout.
    return (ActivityInformationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_information);
  }
}
