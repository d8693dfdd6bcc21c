/*
 * Typed entry point for the dialog_challenge_terms layout, which exposes no view fields. inflate
 * creates the view tree and binding at once, and bind wraps a view already inflated from that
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

public abstract class DialogChallengeTermsBinding extends ViewDataBinding {
  protected DialogChallengeTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogChallengeTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogChallengeTermsBinding>inflateInternal(inflater, R.layout.dialog_challenge_terms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChallengeTermsBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_challenge_terms, and the cast assumes the binding
    // returned matches that layout.
    return (DialogChallengeTermsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_challenge_terms);
  }
}
