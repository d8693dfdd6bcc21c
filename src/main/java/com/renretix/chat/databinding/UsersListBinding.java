/*
 * Abstract binding for the fragment_users_list layout. It keeps final references to its views and
 * a bindable UsersListViewModel, which stays null until a subclass's setViewModel stores one. The
 * static inflate and bind methods create or attach the binding, and the overloads without a
 * component argument use DataBindingUtil's default component. The subclass returned by
 * inflateInternal or bind supplies setViewModel and the refresh logic.
 */
package com.renretix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.renretix.chat.view.customview.BindableView;
import com.renretix.chat.view.users.viewmodel.UsersListViewModel;

public abstract class UsersListBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final ConstraintLayout appbarlayout;
    @NonNull
    public final View dividerTopLine;
    @NonNull
    public final ImageView ivChatBack;
    @NonNull
    public final RelativeLayout layoutGroupChatRoot;
    @NonNull
    public final Guideline listGuidelineVertical;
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
    /**
     * Written only by the subclass's setViewModel, so getViewModel returns null until a view model
     * has been set.
     */
    @Bindable
    protected UsersListViewModel mViewModel;

    /**
     * _localFieldCount is passed up to size the base class's observer slots, and each view
     * argument is stored as given.
     */
    protected UsersListBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animation,
            ConstraintLayout appbarlayout, View dividerTopLine,
            ImageView ivChatBack, RelativeLayout layoutGroupChatRoot, Guideline listGuidelineVertical,
            BindableView lnTypingEvent, ProgressBar progressLoading, RecyclerView recyclerView,
            Guideline toolbarGuidelineHorizontal, TextView tvLocalName, TextView tvRiderName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.appbarlayout = appbarlayout;
        this.dividerTopLine = dividerTopLine;
        this.ivChatBack = ivChatBack;
        this.layoutGroupChatRoot = layoutGroupChatRoot;
        this.listGuidelineVertical = listGuidelineVertical;
        this.lnTypingEvent = lnTypingEvent;
        this.progressLoading = progressLoading;
        this.recyclerView = recyclerView;
        this.toolbarGuidelineHorizontal = toolbarGuidelineHorizontal;
        this.tvLocalName = tvLocalName;
        this.tvRiderName = tvRiderName;
    }

    public abstract void setViewModel(@Nullable UsersListViewModel viewModel);

    @Nullable
    public UsersListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates fragment_users_list under root, attaching it only when attachToRoot is true.
     */
    @NonNull
    public static UsersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UsersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated fragment_users_list, since binding is looked up by
     * that layout id.
     */
    public static UsersListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UsersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        // The component is passed through to inflateInternal, which builds the concrete binding
        // for this layout.
        return ViewDataBinding.<UsersListBinding>inflateInternal(inflater, R.layout.fragment_users_list, root,
                                                                 attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static UsersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UsersListBinding>inflateInternal(inflater, R.layout.fragment_users_list, null,
                                                                 false, component);
    }
    @Deprecated
    public static UsersListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup uses this layout's id.
        return (UsersListBinding)bind(component, view, R.layout.fragment_users_list);
    }
}
