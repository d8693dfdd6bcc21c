/*
 * Shows the user's referral code with a title and description, a horizontal list of share options,
 * and buttons to copy the code, share it and open the terms. The injected ReferralProgramPresenter
 * drives the screen. It is attached with start(this) once the views exist and detached with
 * dropView when they go. In between it calls the View methods here to toggle loading, fill the
 * texts and share list, show a toast, launch an Intent or open the terms screen. Failures come
 * back as a retriable error dialog.
 */
package com.renretix.activities.referralprogram;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.dialogs.RetriableErrorDialog;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.listadapters.referralprogram.ShareSocialAdapter;
import com.renretix.models.models.referral.TermsAndCondition;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.referralprogram.ReferralProgramContract;
import com.renretix.presenters.referralprogram.ReferralProgramPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the user's referral code, copies it, and shares it through the apps that can send text.
 */
public class ReferralProgramFragment extends BaseMVPFragment implements ReferralProgramContract.View {

    /**
     * Package-private so the members injector in the same package can assign them, and both must
     * be set before onCreateView reads them.
     */
    @Inject
    ReferralProgramPresenter presenter;

    @Inject
    ShareSocialAdapter shareSocialAdapter;

    private ReferralProgramListener activityListener;
    private View content;
    private View loading;
    private TextView code;
    private TextView title;
    private TextView description;

    public static ReferralProgramFragment newInstance() {
        return new ReferralProgramFragment();
    }

    public void setActivityListener(ReferralProgramListener activityListener) {
        this.activityListener = activityListener;
    }

    @Override
    protected PresenterContract getPresenter() {
        return presenter;
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) requireActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral_program, container, false);
        content = view.findViewById(R.id.referral_content);
        loading = view.findViewById(R.id.progressBar);
        code = view.findViewById(R.id.referral_code);
        title = view.findViewById(R.id.referral_title);
        description = view.findViewById(R.id.referral_description);
        RecyclerView shareList = view.findViewById(R.id.share_list);
        shareList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        shareList.setAdapter(shareSocialAdapter);
        // Each button only forwards the tap to the presenter; the screen changes only when the
        // presenter calls back into one of the View methods below.
        view.findViewById(R.id.copy_code).setOnClickListener(v -> presenter.copyReferralCode());
        view.findViewById(R.id.share_app).setOnClickListener(v -> presenter.sendIntent());
        view.findViewById(R.id.terms_and_conditions).setOnClickListener(v -> presenter.clickTermsAndCondtion());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here rather than in onCreateView, so every view field above is already assigned
        // when the presenter first calls back.
        presenter.start(this);
    }

    @Override
    public void onDestroyView() {
        // The view is dropped before super, so the presenter has let go of this view before its
        // widgets are torn down.
        presenter.dropView();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void loadView(@NonNull String code, @NonNull String description, @NonNull String title) {
        this.code.setText(code);
        this.description.setText(description);
        this.title.setText(title);
    }

    @Override
    public void setVisibilityView() {
        // Reveals the content block; nothing in this class hides it again.
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadAdapter(@NonNull List<? extends ResolveInfo> shareOptions) {
        // The incoming list is copied into a new ArrayList before the adapter gets it, then the
        // whole list is redrawn because no finer change is reported.
        shareSocialAdapter.setData(new ArrayList<>(shareOptions));
        shareSocialAdapter.notifyDataSetChanged();
    }

    @Override
    public void goToTermsAndCondition(@NonNull ArrayList<TermsAndCondition> termsAndConditions) {
        startActivity(ReferralProgramTermsConditionActivity.getIntent(requireActivity(), termsAndConditions));
    }

    @Override
    public void onCopyReferralCode() {
        Toast.makeText(getContext(), R.string.copied_code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSendIntent(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onError(@NonNull ErrorDialogConfiguration configuration, @NonNull Retriable retriable) {
        // The dialog keeps the retriable so its retry action can re-run the failed call. It is
        // shown in the child fragment manager, tagged with the DIALOG_ERROR value turned into
        // text.
        RetriableErrorDialog errorDialog = RetriableErrorDialog.newInstance(configuration);
        errorDialog.setRetriable(retriable);
        errorDialog.show(getChildFragmentManager(), String.valueOf(ActivityActions.DIALOG_ERROR));
    }
}
