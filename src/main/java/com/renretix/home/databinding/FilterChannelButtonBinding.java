/*
 * Declares the typed binding for the filter_channel_button layout: an icon, a name text and their
 * LinearLayout container, plus two bindable variables, a click listener and a title. Callers get
 * an instance through inflate or bind, and every overload targets the same layout resource. The
 * setters are abstract so the concrete subclass can mark which value changed before it rebinds.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.home.R;

public abstract class FilterChannelButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFilterChannelIcon;

  @NonNull
  public final LinearLayout llFilterChannelButtonMain;

  @NonNull
  public final TextView tvFilterChannelName;

  /**
   * Only the subclass setters write these fields. The getters return them as stored, so a value
   * that has been set but not yet bound is already visible here.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected String mTitle;

  /**
   * The three view references are fixed at construction and never reassigned. _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected FilterChannelButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFilterChannelIcon, LinearLayout llFilterChannelButtonMain,
      TextView tvFilterChannelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFilterChannelIcon = ivFilterChannelIcon;
    this.llFilterChannelButtonMain = llFilterChannelButtonMain;
    this.tvFilterChannelName = tvFilterChannelName;
  }

  /**
   * An implementation stores the listener, marks it dirty and requests a rebind. The listener is
   * attached to the container, not to the icon.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the default binding component. Following LayoutInflater rules, the inflated view is added
   * to root only when attachToRoot is true.
   */
  @NonNull
  public static FilterChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterChannelButtonBinding>inflateInternal(inflater, R.layout.filter_channel_button, root, attachToRoot, component);
  }

  @NonNull
  public static FilterChannelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @Deprecated
  @NonNull
  public static FilterChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterChannelButtonBinding>inflateInternal(inflater, R.layout.filter_channel_button, null, false, component);
  }

  public static FilterChannelButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the call relies on view having come from
   * filter_channel_button.
   */
  @Deprecated
  public static FilterChannelButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FilterChannelButtonBinding)bind(component, view, R.layout.filter_channel_button);
  }
}
