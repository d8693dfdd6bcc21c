/*
 * Opens the referral program screen. getIntent builds the launching Intent. onCreate inflates the
 * layout and, on a first start only, adds a new ReferralProgramFragment to fragment_container with
 * this activity as its ReferralProgramListener. backPress routes a fragment's request to go back
 * through the normal back handling.
 */
package com.renretix.activities.referralprogram;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.view.ActivityUtils;

/**
 * Hosts the referral program screen (the user's code and the ways to share it).
 */
public class ReferralProgramActivity extends BaseMVPActivity implements ReferralProgramListener {

    public static Intent getIntent(Context context) {
        return new Intent(context, ReferralProgramActivity.class);
    }

    @Override
    protected PresenterContract getPresenter() {
        return null;
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_referral_program);
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the existing fragment, so adding another here would stack a second copy.
        if (bundle == null) {
            ReferralProgramFragment fragment = ReferralProgramFragment.newInstance();
            fragment.setActivityListener(this);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
    }

    @Override
    public void backPress() {
        onBackPressed();
    }
}
