/*
 * Hosts one ReferralProgramTermsConditionFragment that shows a list of TermsAndCondition items
 * passed in the launching intent. The static getIntent stores the list as a serializable extra,
 * onCreate reads it back, and a new fragment is built with it. The activity registers itself as
 * the fragment's listener, so the fragment's backPress request ends in the normal back handling.
 */
package com.renretix.activities.referralprogram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.mobmedianet.appetito24.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.view.ActivityUtils;
import com.renretix.models.models.referral.TermsAndCondition;

import java.util.ArrayList;

public class ReferralProgramTermsConditionActivity extends BaseMVPActivity implements ReferralProgramListener {
    private ReferralProgramTermsConditionFragment fragment;
    private ArrayList<TermsAndCondition> termsAndConditions;

    @Override
    protected PresenterContract getPresenter() {
        // This screen supplies no presenter object to the base class.
        return null;
    }

    @Override // com.renretix.baseui.deprecated.view.BaseMVPActivity
    public void initializeInjector() {
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.renretix.R.layout.activity_referral_program_terms_condition);

        ButterKnife.bind(this);
        // getBundleInfo must run before setFragment, because the fragment is built from the
        // termsAndConditions field it fills.
        getBundleInfo();
        setFragment();
    }

    private void getBundleInfo() {
        // With no extras or no such key, termsAndConditions stays null and the fragment is created
        // with null.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("referral_program_terms_condition")) {
            // The key must match the one written in getIntent; the raw ArrayList cast is
            // unchecked.
            this.termsAndConditions = (ArrayList) getIntent().getExtras().getSerializable("referral_program_terms_condition");
        }
    }

    public static Intent getIntent(Activity activity, ArrayList<TermsAndCondition> arrayList) {
        Intent intent = new Intent(activity, ReferralProgramTermsConditionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("referral_program_terms_condition", arrayList);
        intent.putExtras(bundle);
        return intent;
    }

    private void setFragment() {
        // A fresh fragment is created and added on every onCreate call, including when the
        // activity is recreated.
        ReferralProgramTermsConditionFragment newInstance = ReferralProgramTermsConditionFragment.newInstance(this.termsAndConditions);
        this.fragment = newInstance;
        newInstance.setActivityListener(this);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), this.fragment, R.id.fragment_container);
    }

    @Override // com.renretix.activities.referralprogram.ReferralProgramListener
    public void backPress() {
        // Lets the fragment trigger the same back handling as the system back button.
        onBackPressed();
    }
}
