/*
 * Hosts the billing form fragment under a custom toolbar whose title depends on the session's
 * country. onCreate sets the layout, binds the toolbar and adds the fragment only on a first
 * creation, then configures the toolbar, which reads the injected Session. Back, whether from the
 * system or from the toolbar's navigation icon, finishes the activity with a slide animation.
 */
package com.renretix.activities.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.activities.RenreTix;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.view.ActivityUtils;
import com.renretix.fwf.R;
import com.renretix.model.utils.CountryEnum;
import com.renretix.models.models.Session;

import javax.inject.Inject;

public class BillingActivity extends BaseMVPActivity
        implements CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    @BindView(R.id.toolbar)
    CustomPrimaryToolbar toolbar;
    @Inject
    protected Session session;

    private void configureToolbar() {

        String title = getString(com.renretix.R.string.drawer_billing);

        // The Dominican Republic and Bolivia get the fiscal billing title. Every other result of
        // getEnum keeps the default title.
        if (CountryEnum.getEnum(session.returnCountryCode()) == CountryEnum.REPUBLICA_DOMINICANA
                || CountryEnum.getEnum(session.returnCountryCode()) == CountryEnum.BOLIVIA) {

            title = getString(com.renretix.R.string.drawer_billing_fiscal);
        }

        toolbar.setTitle(title);
        toolbar.setNavigationClickListener(this);
    }

    public static Intent getIntent(@NonNull Activity activity) {

        return new Intent(activity, BillingActivity.class);
    }

    @Override
    protected PresenterContract getPresenter() {
        // No presenter is given at activity level; the form's presenter belongs to the fragment.
        return null;
    }

    private void setFragment() {

        BillingFragment billingFragment = BillingFragment.newInstance();

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), billingFragment,
                com.mobmedianet.appetito24.R.id.fragment_container);
    }

    /**
     * Fills the session field from the application's UI component. configureToolbar relies on
     * session having been set here.
     */
    @Override
    public void initializeInjector() {
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onBackPressed() {

        finish();

        // Called right after finish, so closing uses the slide-up animation pair instead of the
        // default transition.
        overridePendingTransition(com.renretix.R.anim.slide_in_up, com.renretix.R.anim.slide_out_up);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Call superclass
        super.onCreate(savedInstanceState);

        // Layout
        setContentView(com.renretix.R.layout.activity_billing);

        ButterKnife.bind(this);

        // Fragment
        if (savedInstanceState == null) {
            setFragment();
        }

        // ActionBar
        configureToolbar();
    }

    @Override
    public void onNavigationIconClick() {

        onBackPressed();
    }
}
