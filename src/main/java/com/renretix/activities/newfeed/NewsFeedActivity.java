/*
 * Hosts the news feed screen. A static method builds an intent that carries a deep-link flag, and
 * on first creation the activity places a NewsFeedFragment built from that flag into the fragment
 * container below a custom toolbar. The toolbar icon, the home menu item and system back all end
 * in onBackPressed, which closes the screen with a slide-up exit animation.
 */
package com.renretix.activities.newfeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobmedianet.appetito24.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.view.ActivityUtils;
import com.renretix.baseui.views.BaseInitializedActivity;

public class NewsFeedActivity extends BaseMVPActivity implements CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    /**
     * Key for the deep-link extra; the fragment uses its own constant with the same text as the
     * key for its arguments.
     */
    private static final String ARG_IS_FROM_DEEPLINK = "is_from_deeplink";

    @BindView(R.id.custom_primary_toolbar)
    CustomPrimaryToolbar toolbar;

    /**
     * The flag travels as a boolean extra and onCreate reads it back, with false as the default
     * when the extra is absent.
     */
    public static Intent getIntent(Activity activity, boolean isFromDeeplink) {
        Intent intent = new Intent(activity, NewsFeedActivity.class);
        intent.putExtra(ARG_IS_FROM_DEEPLINK, isFromDeeplink);
        return intent;
    }

    @Override
    protected PresenterContract getPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The next screen stays still while this one slides out upward.
        overridePendingTransition(com.renretix.R.anim.no_change, com.renretix.R.anim.slide_out_up);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Light mode is switched on before super.onCreate runs.
        BaseInitializedActivity.Companion.setUseLightMode(true);
        super.onCreate(savedInstanceState);
        setContentView(com.renretix.R.layout.activity_news_feed);
        ButterKnife.bind(this);
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), NewsFeedFragment.newInstance(getIntent().getBooleanExtra(ARG_IS_FROM_DEEPLINK, false)),
                    R.id.fragment_container);
        }
        configureToolbarNavigationClickListener();
    }

    @Override
    public void initializeInjector() {
        RenreTix application = (RenreTix) getApplication();
        application.getDaggerWrapper().getUiComponent().inject(this);
    }

    /**
     * Configures the listener to navigate back when is clicked the navigation icon
     * in the toolbar.
     */
    private void configureToolbarNavigationClickListener() {
        toolbar.setNavigationClickListener(this);
    }

    @Override
    public void onNavigationIconClick() {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes back and still passes through to the superclass, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
