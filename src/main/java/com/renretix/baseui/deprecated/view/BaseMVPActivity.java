/*
 * Serves as the base activity for presenter-driven screens. It wires in analytics and in-app
 * messaging around the lifecycle: the in-app message manager is registered in onResumeFragments
 * and unregistered in onPause, and the Appboy session is closed in onStop, all only while the
 * context wrapper reports Appboy enabled. It also builds a styled custom action bar title and
 * hands out ViewModels scoped to the activity. The ViewModel provider is created in onCreate, so
 * getViewModel and getSharedViewModel only work after that point. On destroy the subclass's
 * presenter, if any, gets dropView.
 */
package com.renretix.baseui.deprecated.view;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.appboy.Appboy;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.renretix.baseui.R;
import com.renretix.baseui.deprecated.interfaces.ContextWrapperI;
import com.renretix.baseui.deprecated.interfaces.FabricLogHelperI;
import com.renretix.baseui.deprecated.interfaces.ViewModelSupport;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.viewmodel.BaseViewModel;
import com.renretix.baseui.views.BaseInitializedActivity;
import com.renretix.models.models.shopping.Shop;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public abstract class BaseMVPActivity extends BaseInitializedActivity implements ViewModelSupport {
    protected ActionBar actionBar;
    protected ContextWrapperI contextWrapper;
    protected FabricLogHelperI fabricLogHelper;
    private ViewModelProvider viewModelFactory;
    protected Shop shop;

    public BaseMVPActivity() {
        // Both helpers are resolved from Koin when the activity object is constructed, so they are
        // already set before onCreate and every lifecycle callback below.
        contextWrapper = KoinJavaComponent.get(ContextWrapperI.class);
        fabricLogHelper = KoinJavaComponent.get(FabricLogHelperI.class);
    }

    protected abstract PresenterContract getPresenter();

    protected void loadActionBarTitle(String title, final boolean isBlack, final ViewGroup containerId, final boolean onlyTitle, FontsUtil fontsUtil) {
        // Clearing any previous custom view first means repeated calls replace the title view
        // instead of stacking views.
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setElevation(0);
        actionBar.setCustomView(null);

        actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.actionbar_background_with_stroke));

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // containerId only supplies layout parameters; the view is not attached to it and goes
        // into the action bar at the end.
        View actionBarTitle = inflater.inflate(R.layout.actionbar_title, containerId, false);
        TextView title2 = actionBarTitle.findViewById(R.id.textViewActionBarCommonTitle);
        // The address-search title is allowed to scroll, and one literal title string is swapped
        // for the R.string.option resource before it is shown.
        if (title.equals(getString(R.string.drawer_find_by_address))) {
            title2.setMovementMethod(new ScrollingMovementMethod());
        } else if (title.equals("Opción")) {
            title = getString(R.string.option);
        }
        title2.setText(title);
        if (isBlack)
            title2.setTextColor(ContextCompat.getColor(this, R.color.primary));
        title2.setTypeface(fontsUtil.getExtraBold());

        // With onlyTitle set, the home and up buttons are hidden and the title text is set to
        // GONE; otherwise both the buttons and the title are shown.
        if (onlyTitle) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            title2.setVisibility(View.GONE);
        } else {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            title2.setVisibility(View.VISIBLE);
        }

        actionBar.setCustomView(actionBarTitle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // localeUtils comes from the base class and is reapplied on every creation, including
        // recreation after a configuration change.
        localeUtils.invalidateCurrentLocale(this);
        // ViewModels come from the activity's own store through the application-aware factory, so
        // they outlive configuration changes for this activity.
        viewModelFactory = ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PresenterContract presenter = getPresenter();
        if (presenter != null) {
            // Only called when the subclass returns a presenter; subclasses may return null.
            getPresenter().dropView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (contextWrapper.isAppboyEnabled()) {
            AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(this);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Refreshes the log helper's context each time fragments resume, before the in-app
        // messages are registered.
        fabricLogHelper.updateContext();
        if (contextWrapper.isAppboyEnabled()) {
            AppboyInAppMessageManager.getInstance().registerInAppMessageManager(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The simple class name tells the context wrapper which screen has started.
        contextWrapper.onStart(getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (contextWrapper.isAppboyEnabled()) {
            Appboy.getInstance(this).closeSession(this);
        }
    }

    @NotNull
    @Override
    public LifecycleOwner currentLifecycleOwner() {
        return this;
    }

    @NotNull
    @Override
    public <T extends BaseViewModel> T getSharedViewModel(@NotNull Class<T> fragmentViewModel) {
        // Shared and plain requests are the same here: both use the activity-scoped provider.
        return getViewModel(fragmentViewModel);
    }

    @Override
    public <T extends BaseViewModel> T getViewModel(Class<T> viewModelClass) {
        // viewModelFactory is only set in onCreate, so this must not run before then.
        BaseViewModel viewModel = viewModelFactory.get(viewModelClass);
        // Each returned model gets its members injected and is added as an observer of this
        // activity's lifecycle, on every call and not only the first.
        viewModelFactoryInjector.inject(viewModel);
        getLifecycle().addObserver(viewModel);
        return (T) viewModel;
    }
}
