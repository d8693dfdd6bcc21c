/*
 * Gives typed access to the nine views of the info card layout: the root ConstraintLayout, an
 * express image, a RoundedImageView logo and six text views. Its static factories either inflate
 * R.layout.info_card or wrap a view already built from it. The short overloads fill in
 * DataBindingUtil.getDefaultComponent(). InfoCardBindingImpl maps the inflated views and passes
 * them into the protected constructor in a fixed order.
 */
package com.renretix.orderui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderui.R;

public abstract class InfoCardBinding extends ViewDataBinding {
    /**
     * InfoCardBindingImpl fills this from slot 0 of the mapped views, the layout root itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentInfoCard;
    @NonNull
    public final android.widget.ImageView imageViewExpress;
    @NonNull
    public final com.renretix.baseui.components.views.imageview.RoundedImageView imageViewLogo;
    @NonNull
    public final android.widget.TextView textViewMinimum;
    @NonNull
    public final android.widget.TextView textViewName;
    @NonNull
    public final android.widget.TextView textViewSeparator;
    @NonNull
    public final android.widget.TextView textViewSeparatorMinimum;
    @NonNull
    public final android.widget.TextView textViewShipping;
    @NonNull
    public final android.widget.TextView textViewTime;

  /**
   * Parameter order must match the casts in InfoCardBindingImpl, because each argument is taken
   * from a fixed slot of the mapped views. Six of the parameters are TextViews, so a swapped order
   * would still compile but bind the wrong view to a field.
   */
  protected InfoCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout contentInfoCard,
      android.widget.ImageView imageViewExpress,
      com.renretix.baseui.components.views.imageview.RoundedImageView imageViewLogo,
      android.widget.TextView textViewMinimum,
      android.widget.TextView textViewName,
      android.widget.TextView textViewSeparator,
      android.widget.TextView textViewSeparatorMinimum,
      android.widget.TextView textViewShipping,
      android.widget.TextView textViewTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInfoCard = contentInfoCard;
    this.imageViewExpress = imageViewExpress;
    this.imageViewLogo = imageViewLogo;
    this.textViewMinimum = textViewMinimum;
    this.textViewName = textViewName;
    this.textViewSeparator = textViewSeparator;
    this.textViewSeparatorMinimum = textViewSeparatorMinimum;
    this.textViewShipping = textViewShipping;
    this.textViewTime = textViewTime;
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates info_card and returns the binding made for it. With attachToRoot false, a non-null
    // root only supplies layout params.
    return ViewDataBinding.<InfoCardBinding>inflateInternal(inflater, R.layout.info_card, root, attachToRoot, component);
  }

  public static InfoCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InfoCardBinding)bind(component, view, R.layout.info_card);
  }
}
