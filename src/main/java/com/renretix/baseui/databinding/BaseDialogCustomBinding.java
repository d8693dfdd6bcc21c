/*
 * Holds the views of the base_dialog_custom layout as final fields: an image, a title, a message,
 * a separator and two containers. Instances are made either by inflating that layout or by binding
 * a view already inflated from it. The layout has no binding variables, so the object only gives
 * typed access to its views.
 */
package com.renretix.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.R;

public abstract class BaseDialogCustomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView customDialogImage;

  @NonNull
  public final TextView customDialogMessage;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final LinearLayout relativeBody;

  @NonNull
  public final LinearLayout relativeButtons;

  @NonNull
  public final View separatorView;

  protected BaseDialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView customDialogImage, TextView customDialogMessage, TextView customDialogTitle,
      LinearLayout relativeBody, LinearLayout relativeButtons, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customDialogImage = customDialogImage;
    this.customDialogMessage = customDialogMessage;
    this.customDialogTitle = customDialogTitle;
    this.relativeBody = relativeBody;
    this.relativeButtons = relativeButtons;
    this.separatorView = separatorView;
  }

  @NonNull
  public static BaseDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, with attachToRoot, becomes the parent, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<BaseDialogCustomBinding>inflateInternal(inflater, R.layout.base_dialog_custom, root, attachToRoot, component);
  }

  public static BaseDialogCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from base_dialog_custom. The result is cast to
    // this type.
    return (BaseDialogCustomBinding)bind(component, view, R.layout.base_dialog_custom);
  }
}
