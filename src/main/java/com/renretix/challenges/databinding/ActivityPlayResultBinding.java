/*
 * Typed entry point for the activity_play_result layout, with no view fields. inflate builds the
 * views and binding together, and bind wraps a view already inflated from that layout. Both pass
 * the default binding component to ViewDataBinding.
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

public abstract class ActivityPlayResultBinding extends ViewDataBinding {
  protected ActivityPlayResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPlayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPlayResultBinding>inflateInternal(inflater, R.layout.activity_play_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlayResultBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from activity_play_result.
    return (ActivityPlayResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_play_result);
  }
}
