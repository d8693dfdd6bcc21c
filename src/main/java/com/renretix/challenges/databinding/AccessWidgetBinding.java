/*
 * Data-binding class for the access_widget layout. It holds three of the layout's views as
 * non-null fields. Its static inflate and bind entry points return the concrete binding through
 * the default binding component.
 */
package com.renretix.challenges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretix.challenges.R;

public abstract class AccessWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout widgetLayout;

  @NonNull
  public final TextView accessTitle;

  @NonNull
  public final TextView accessContent;

  /**
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected AccessWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout widgetLayout, TextView accessTitle, TextView accessContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.widgetLayout = widgetLayout;
    this.accessTitle = accessTitle;
    this.accessContent = accessContent;
  }

  @NonNull
  public static AccessWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root at once.
    return ViewDataBinding.<AccessWidgetBinding>inflateInternal(inflater, R.layout.access_widget, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AccessWidgetBinding bind(@NonNull View view) {
    // Binds a view already inflated from access_widget. The cast assumes the view came from that
    // layout.
    return (AccessWidgetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_widget);
  }
}
