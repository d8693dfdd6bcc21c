/*
 * Typed entry point for the layout_participation_error layout, which exposes no view fields.
 * inflate creates the view tree and binding in one call, optionally attaching them to a parent.
 * bind wraps a view already inflated from that layout, and both use the default binding component.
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

public abstract class LayoutParticipationErrorBinding extends ViewDataBinding {
  protected LayoutParticipationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutParticipationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutParticipationErrorBinding>inflateInternal(inflater, R.layout.layout_participation_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutParticipationErrorBinding bind(@NonNull View view) {
    // Expects a view inflated from layout_participation_error, and the cast assumes the binding
    // matches that layout.
    return (LayoutParticipationErrorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_participation_error);
  }
}
