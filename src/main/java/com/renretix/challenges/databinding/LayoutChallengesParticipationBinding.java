/*
 * Typed entry point for the layout_challenges_participation layout, which exposes no view fields.
 * inflate builds the views and binding together, optionally attaching them to a parent, and bind
 * wraps a view already inflated from that layout. Both use the default binding component.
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

public abstract class LayoutChallengesParticipationBinding extends ViewDataBinding {
  protected LayoutChallengesParticipationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutChallengesParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutChallengesParticipationBinding>inflateInternal(inflater, R.layout.layout_challenges_participation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutChallengesParticipationBinding bind(@NonNull View view) {
    // The cast assumes the view came from layout_challenges_participation, the layout id passed
    // here.
    return (LayoutChallengesParticipationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_challenges_participation);
  }
}
