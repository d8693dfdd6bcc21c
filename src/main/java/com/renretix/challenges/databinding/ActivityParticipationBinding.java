/*
 * Typed entry point for the activity_participation layout, which exposes no view fields. inflate
 * creates the view tree and binding in one call, and bind attaches a binding to a view already
 * inflated from that layout. Both use the default binding component.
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

public abstract class ActivityParticipationBinding extends ViewDataBinding {
  protected ActivityParticipationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityParticipationBinding>inflateInternal(inflater, R.layout.activity_participation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityParticipationBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_participation, and the cast assumes ViewDataBinding
    // returned the binding for that layout.
    return (ActivityParticipationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_participation);
  }
}
