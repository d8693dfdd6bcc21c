/*
 * Holds the two views of the challenges content layout, a LinearLayout and a FrameLayout, for a
 * concrete subclass to fill in through the protected constructor. This class offers no static
 * inflate or bind factories.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;

public abstract class OrderStatusChallengesContentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout challengesContent;
    @NonNull
    public final android.widget.LinearLayout content;

  /**
   * Receives the already cast views from the subclass and passes the binding component, root and
   * local field count to ViewDataBinding.
   */
  protected OrderStatusChallengesContentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout challengesContent,
      android.widget.LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengesContent = challengesContent;
    this.content = content;
  }
}
