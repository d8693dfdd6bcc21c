/*
 * Holds the views of the fragment_walktrough_page layout (two buttons, an illustration and two
 * text views) together with a bindable WalkthroughViewModel, and offers static helpers that
 * inflate or bind that layout. A subclass supplies setViewModel. The short inflate and bind
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the
 * work against the layout resource.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.access.walkthrough.WalkthroughViewModel;

public abstract class FragmentWalktroughPageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected WalkthroughViewModel mViewModel;

  /**
   * View arguments arrive in field order; _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  protected FragmentWalktroughPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAction, Button btnSkip, ImageView ivIllustration,
      TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnSkip = btnSkip;
    this.ivIllustration = ivIllustration;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable WalkthroughViewModel viewModel);

  @Nullable
  public WalkthroughViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWalktroughPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWalktroughPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWalktroughPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalktroughPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and adds the result to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentWalktroughPageBinding>inflateInternal(inflater, R.layout.fragment_walktrough_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWalktroughPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<FragmentWalktroughPageBinding>inflateInternal(inflater, R.layout.fragment_walktrough_page, null, false, component);
  }

  @Deprecated
  public static FragmentWalktroughPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind result is cast to this type; passing the layout id selects this binding.
    return (FragmentWalktroughPageBinding)bind(component, view, R.layout.fragment_walktrough_page);
  }
}
