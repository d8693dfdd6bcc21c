/*
 * Abstract data binding for layout activity_auth_landing_v1. It holds the logo, the toolbar and
 * four buttons as final view fields, plus one bindable AuthLandingViewModel that a subclass's
 * setVm fills in. The static inflate and bind factories go through ViewDataBinding with the
 * default binding component and this layout's id, so the object they return is the concrete
 * subclass for that layout.
 */
package com.renretix.useraccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;

import com.renretix.useraccount.R;

public abstract class ActivityAuthLandingV1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button emailLoginBtn;

  @NonNull
  public final Button facebookLoginBtn;

  @NonNull
  public final Button googleLoginBtn;

  @NonNull
  public final Button newUserBtn;

  /**
   * Holds the model that getVm reads back; it is null until setVm assigns it.
   */
  @androidx.databinding.Bindable
  protected com.renretix.useraccount.v1.delivery.auth.AuthLandingViewModel mVm;

  /**
   * The six views arrive already found and cast by the subclass, and they are stored without
   * further lookup.
   */
  protected ActivityAuthLandingV1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logo, Toolbar toolbar, Button emailLoginBtn, Button facebookLoginBtn, Button googleLoginBtn, Button newUserBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.toolbar = toolbar;
    this.emailLoginBtn = emailLoginBtn;
    this.facebookLoginBtn = facebookLoginBtn;
    this.googleLoginBtn = googleLoginBtn;
    this.newUserBtn = newUserBtn;
  }

  public abstract void setVm(@Nullable com.renretix.useraccount.v1.delivery.auth.AuthLandingViewModel vm);

  @Nullable
  public com.renretix.useraccount.v1.delivery.auth.AuthLandingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAuthLandingV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when it is true, the inflated tree is added to
    // root.
    return ViewDataBinding.<ActivityAuthLandingV1Binding>inflateInternal(inflater, R.layout.activity_auth_landing_v1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAuthLandingV1Binding bind(@NonNull View view) {
    // The cast expects view to be the root of an inflated activity_auth_landing_v1 tree.
    return (ActivityAuthLandingV1Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_auth_landing_v1);
  }
}
