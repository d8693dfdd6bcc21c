/*
 * Base fragment for MVP screens that also hands out view models. Its font, navigation and injector
 * helpers are taken from Koin when the instance is created. Subclasses supply the presenter and
 * their own injection step. View models come from a ViewModelProvider that uses the injector as
 * its factory. Each one is then passed to the injector and added as an observer of this fragment's
 * lifecycle. Progress calls reach the host only when it is a BaseInitializedActivity; otherwise
 * they do nothing.
 */
package com.renretix.baseui.deprecated.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.renretix.baseui.deprecated.interfaces.ViewModelSupport;
import com.renretix.baseui.deprecated.navigation.NavigationCommandI;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.di.ViewModelFactoryInjector;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.viewmodel.BaseViewModel;
import com.renretix.baseui.views.BaseInitializedActivity;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

/**
 * Fragment of the MVP screens: injected in onCreate, its presenter drops the view in onDestroy.
 * Progress dialogs are the host activity's.
 */
public abstract class BaseMVPFragment extends Fragment implements ViewModelSupport, BaseView {
    /**
     * These fields resolve when the fragment object is built, so Koin must already be running at
     * that point.
     */
    protected FontsUtil fontsUtil = KoinJavaComponent.get(FontsUtil.class);
    protected NavigationCommandI navigationUtils = KoinJavaComponent.get(NavigationCommandI.class);
    /**
     * This object must also implement ViewModelProvider.Factory, or the casts in getViewModel and
     * getSharedViewModel throw ClassCastException.
     */
    private ViewModelFactoryInjector viewModelFactoryInjector = KoinJavaComponent.get(ViewModelFactoryInjector.class);

    protected abstract PresenterContract getPresenter();

    public abstract void initializeInjector();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so injected members exist before the base Fragment's
        // creation work.
        initializeInjector();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PresenterContract presenter = getPresenter();
        // A null presenter is skipped.
        if (presenter != null) {
            presenter.dropView();
        }
    }

    @Override
    public void showProgressDialog() {
        if (getActivity() instanceof BaseInitializedActivity) {
            ((BaseInitializedActivity) getActivity()).showProgressDialog();
        }
    }

    @Override
    public void cancelProgressDialog() {
        if (getActivity() instanceof BaseInitializedActivity) {
            ((BaseInitializedActivity) getActivity()).cancelProgressDialog();
        }
    }

    @Override
    public void processUnavailableError() {
        // Uses the host activity, which getActivity returns as null once the fragment is detached.
        navigationUtils.gotoUnavailableServicePage(getActivity());
    }

    @NotNull
    @Override
    public LifecycleOwner currentLifecycleOwner() {
        return this;
    }

    @NotNull
    @Override
    public <T extends BaseViewModel> T getViewModel(@NotNull Class<T> modelClazz) {
        // The provider is scoped to this fragment, so the model lives as long as the fragment
        // does.
        return inject(ViewModelProviders.of(this, (ViewModelProvider.Factory) viewModelFactoryInjector).get(modelClazz));
    }

    /**
     * Scoped to the host activity, so its fragments share the model.
     */
    @NotNull
    @Override
    public <T extends BaseViewModel> T getSharedViewModel(@NotNull Class<T> classViewModel) {
        return inject(ViewModelProviders.of(requireActivity(), (ViewModelProvider.Factory) viewModelFactoryInjector).get(classViewModel));
    }

    private <T extends BaseViewModel> T inject(T viewModel) {
        viewModelFactoryInjector.inject(viewModel);
        // inject runs on every call, even when the provider returns a model it already holds. For
        // a shared model, the observer is still this fragment's lifecycle.
        getLifecycle().addObserver(viewModel);
        return viewModel;
    }
}
