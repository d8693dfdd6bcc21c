/*
 * Shows the referral program's terms and conditions as a vertical list. newInstance stores the
 * list in the arguments bundle under one key, and onCreateView reads it back under the same key
 * and hands it to the injected adapter. The close button asks the ReferralProgramListener, when
 * one was set, to go back.
 */
package com.renretix.activities.referralprogram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.listadapters.referralprogram.TermsAndConditionAdapter;
import com.renretix.models.models.referral.TermsAndCondition;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Lists the terms and conditions of the referral program.
 */
public class ReferralProgramTermsConditionFragment extends BaseMVPFragment {

    /**
     * Bundle key shared by newInstance and onCreateView; both must use this same constant.
     */
    private static final String TERMS_AND_CONDITIONS = "referral_program_terms_condition";

    @Inject
    TermsAndConditionAdapter termsAndConditionAdapter;

    private ReferralProgramListener activityListener;

    public static ReferralProgramTermsConditionFragment newInstance(ArrayList<TermsAndCondition> termsAndConditions) {
        ReferralProgramTermsConditionFragment fragment = new ReferralProgramTermsConditionFragment();
        Bundle bundle = new Bundle();
        // The ArrayList is stored as a Serializable, so each TermsAndCondition must also be
        // serializable whenever the bundle is written out.
        bundle.putSerializable(TERMS_AND_CONDITIONS, termsAndConditions);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setActivityListener(ReferralProgramListener activityListener) {
        this.activityListener = activityListener;
    }

    @Override
    protected PresenterContract getPresenter() {
        return null;
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) requireActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral_program_terms_condition, container, false);
        RecyclerView list = view.findViewById(R.id.terms_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without arguments the adapter keeps whatever data it already held. The cast is unchecked
        // because the bundle only returns a plain Serializable.
        if (getArguments() != null) {
            termsAndConditionAdapter.setData((ArrayList<TermsAndCondition>) getArguments().getSerializable(TERMS_AND_CONDITIONS));
        }
        list.setAdapter(termsAndConditionAdapter);
        view.findViewById(R.id.close).setOnClickListener(v -> {
            // With no listener set, the close button does nothing.
            if (activityListener != null) {
                activityListener.backPress();
            }
        });
        return view;
    }
}
