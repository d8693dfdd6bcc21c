/*
 * Holds typed references to the views of the fragment_user_chat layout and the bound
 * UserChatViewModel. Instances come only from the static inflate and bind methods, which go
 * through ViewDataBinding with that layout id and receive the concrete subclass. The views are
 * stored once in the constructor; the subclass implements setViewModel and keeps the views updated
 * from the model. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * then call the deprecated overloads.
 */
package com.renretix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renretix.chat.R;
import com.renretix.chat.view.chat.viewmodel.UserChatViewModel;
import com.renretix.chat.view.customview.BindableView;
import com.renretix.chat.view.customview.ButtonSendChat;

/**
 * Abstract so the subclass can hold the rebinding and observation logic; code outside should only
 * read the public view fields and the model.
 */
public abstract class UserChatBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ConstraintLayout appbarlayout;

  @NonNull
  public final ButtonSendChat buttonGroupChatSend;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerTopLine;

  @NonNull
  public final EditText edittextGroupChatMessage;

  @NonNull
  public final FrameLayout flChatBox;

  @NonNull
  public final ImageView ivChatBack;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RelativeLayout layoutGroupChatRoot;

  @NonNull
  public final Guideline listGuidelineVertical;

  /**
   * Declared as BindableView rather than a platform view, so it is a custom view type from the
   * same app.
   */
  @NonNull
  public final BindableView lnTypingEvent;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline toolbarGuidelineHorizontal;

  @NonNull
  public final TextView tvLocalName;

  @NonNull
  public final TextView tvRiderName;

  @Bindable
  protected UserChatViewModel mViewModel;

  /**
   * The view arguments arrive already looked up and cast by the subclass; _localFieldCount fixes
   * how many observable slots the base class tracks.
   */
  protected UserChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, ConstraintLayout appbarlayout,
      ButtonSendChat buttonGroupChatSend, View dividerLine, View dividerTopLine,
      EditText edittextGroupChatMessage, FrameLayout flChatBox, ImageView ivChatBack,
      ImageView ivUser, RelativeLayout layoutGroupChatRoot, Guideline listGuidelineVertical,
      BindableView lnTypingEvent, ProgressBar progressLoading, RecyclerView recyclerView,
      Guideline toolbarGuidelineHorizontal, TextView tvLocalName, TextView tvRiderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.appbarlayout = appbarlayout;
    this.buttonGroupChatSend = buttonGroupChatSend;
    this.dividerLine = dividerLine;
    this.dividerTopLine = dividerTopLine;
    this.edittextGroupChatMessage = edittextGroupChatMessage;
    this.flChatBox = flChatBox;
    this.ivChatBack = ivChatBack;
    this.ivUser = ivUser;
    this.layoutGroupChatRoot = layoutGroupChatRoot;
    this.listGuidelineVertical = listGuidelineVertical;
    this.lnTypingEvent = lnTypingEvent;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.toolbarGuidelineHorizontal = toolbarGuidelineHorizontal;
    this.tvLocalName = tvLocalName;
    this.tvRiderName = tvRiderName;
  }

  /**
   * Null is accepted and removes the current model from the binding.
   */
  public abstract void setViewModel(@Nullable UserChatViewModel viewModel);

  @Nullable
  public UserChatViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static UserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the tree is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to any parent, so the caller must place getRoot() in the
    // view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserChatBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_user_chat tree, since the lookup
    // is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_user_chat and builds the binding; the type argument only
    // sets the return type.
    return ViewDataBinding.<UserChatBinding>inflateInternal(inflater, R.layout.fragment_user_chat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<UserChatBinding>inflateInternal(inflater, R.layout.fragment_user_chat, null, false, component);
  }

  @Deprecated
  public static UserChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_user_chat; a view from another layout
    // yields another binding type or none.
    return (UserChatBinding)bind(component, view, R.layout.fragment_user_chat);
  }
}
