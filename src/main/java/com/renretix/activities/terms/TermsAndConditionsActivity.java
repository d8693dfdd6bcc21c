/*
 * Hosts one terms-and-conditions fragment under a custom toolbar and has no presenter of its own.
 * Both the toolbar's navigation icon and the home menu item end in onBackPressed.
 */
package com.renretix.activities.terms;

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

public class TermsAndConditionsActivity extends BaseMVPActivity implements CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    @BindView(R.id.custom_primary_toolbar) CustomPrimaryToolbar toolbar;

    /**
     * Builds an explicit intent with no extras; the caller starts it.
     */
    public static Intent getIntent(Activity activityContext) {
        return new Intent(activityContext, TermsAndConditionsActivity.class);
    }

    @Override
    protected PresenterContract getPresenter() {
        // Returns null because the screen's logic is driven by the fragment's own injected
        // presenter.
        return null;
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from com.renretix.R, but the toolbar and container ids come from
        // com.mobmedianet.appetito24.R, so both must resolve within this layout.
        setContentView(com.renretix.R.layout.activity_terms_and_conditions);
        // Binding must follow setContentView, since it looks the toolbar up in the inflated
        // layout, and the listener set below needs that field.
        ButterKnife.bind(this);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so a second copy is not stacked.
        if (savedInstanceState == null) {
            final TermsAndConditionsFragment termsVP = new TermsAndConditionsFragment();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), termsVP, R.id.fragment_container);
        }


        configureToolbarNavigationClickListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        // After going back for the home item, the result of super is still returned rather than
        // true.
        return super.onOptionsItemSelected(item);
    }

    private void configureToolbarNavigationClickListener() {
        toolbar.setNavigationClickListener(this);
    }

    @Override
    public void onNavigationIconClick() {
        onBackPressed();
    }
}
