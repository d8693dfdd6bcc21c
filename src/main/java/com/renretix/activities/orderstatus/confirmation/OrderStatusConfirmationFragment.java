/*
 * Shows the order-confirmation screen and hands decisions to OrderStatusConfirmationPresenter,
 * which calls back through the View methods here to set the button label, show polls, banners,
 * promotions, errors and loading, and navigate. onCreateView binds views and restores the preorder
 * and poll flags, order, shop and business type from saved state, or else from the arguments
 * newInstance wrote. It then initialises the presenter with the order id, requests a promo check
 * and runs initUI. initUI sets the detail text, asks for either the exit poll or targeting plus
 * app rating, and mounts the challenges widget. A confirmation sound plays on the first onResume,
 * and that flag survives recreation through onSaveInstanceState.
 */
package com.renretix.activities.orderstatus.confirmation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.base.Strings;
import com.renretix.activities.RenreTix;
import com.renretix.activities.customviews.promotions.CustomPromotionView;
import com.renretix.activities.customviews.promotions.PromotionListener;
import com.renretix.activities.dialogs.FragmentWithLoading;
import com.renretix.activities.dialogs.RetriableErrorDialog;
import com.renretix.activities.orderstatus.detail.EnumOrderStatusOrigin;
import com.renretix.activities.orderstatus.dialogs.ExitPollDialog;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.checkout.R;
import com.renretix.commons.flows.challenges.ChallengesView;
import com.renretix.donation.view.customviews.ConfirmDonationView;
import com.renretix.models.models.Poll;
import com.renretix.models.models.banner.BannerPromo;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.orderstatus.confirmation.OrderStatusConfirmationInterface;
import com.renretix.presenters.orderstatus.confirmation.OrderStatusConfirmationPresenter;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class OrderStatusConfirmationFragment extends FragmentWithLoading implements OrderStatusConfirmationInterface.View, ExitPollDialog.PollClickListener, PromotionListener {
    private static final String CHALLENGE_WIDGET_ORIGIN = "transaction";
    @BindView(com.renretix.R.id.txtDetailOrderStatusConfirmation)
    TextView txtDetailOrderStatusConfirmation;
    @BindView(com.renretix.R.id.btnOrderStatusConfirmation)
    Button orderStatusConfirmationButton;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(com.renretix.R.id.bannerPromotion)
    ImageView bannerPromotion;
    @BindView(com.renretix.R.id.promotion)
    CustomPromotionView promotionView;
    @BindView(com.renretix.R.id.donation_confirmation)
    ConfirmDonationView donationConfirmation;
    @BindView(com.mobmedianet.appetito24.R.id.challenge_content)
    FrameLayout challengeContent;
    @Inject
    OrderStatusConfirmationPresenter orderStatusConfirmationPresenter;
    @Inject
    SoundManager soundManager;
    @Inject
    ImageLoader imageLoader;
    /**
     * Resolved through Koin rather than Dagger; the ChallengesView is obtained on the first
     * getValue() in renderChallengeWidget and reused by the second call there.
     */
    private Lazy<ChallengesView> challengesViewLazy = KoinJavaComponent.inject(ChallengesView.class);
    private long orderId;
    /**
     * Read as a primitive long from arguments or saved state, so a missing key gives 0.
     */
    private Long shopId;
    private String businessType;
    /**
     * Keeps the ding-dong sound to one play per screen; it is saved in onSaveInstanceState and
     * restored in onCreateView, so recreation does not replay it.
     */
    private boolean alreadyReproducedSound = false;
    private boolean preorder;
    private boolean hasToShowPoll;

    private void initUI() {

        String title = preorder ? getString(com.renretix.R.string.orderstatus_confirmation_detail_preorder) : getString(com.renretix.R.string.orderstatus_confirmation_detail_sending);
        txtDetailOrderStatusConfirmation.setText(title);
        // With the poll flag set, the exit poll replaces the targeting and app-rating path; initUI
        // never starts both.
        if (hasToShowPoll) {
            getInstancePresenter().getExitPoll();
        } else {
            // The lambda runs only when the presenter invokes it after targeting, so getContext()
            // and getFragmentManager() are read at that later moment.
            orderStatusConfirmationPresenter.getTargeting(() -> orderStatusConfirmationPresenter.showAppRatingFlow(getContext(), getFragmentManager()));

        }
        donationConfirmation.init();
        renderChallengeWidget();
    }

    /**
     * These keys must match the ones onCreateView reads and onSaveInstanceState writes; renaming
     * one alone leaves the value at its default (false, 0 or null).
     */
    public static OrderStatusConfirmationFragment newInstance(boolean preorder, boolean hasToShowPoll, long orderId, long shopId, String businessType) {
        Bundle args = new Bundle();
        args.putBoolean("order_status_confirmation_preorder", preorder);
        args.putLong("order_status_detail", orderId);
        args.putLong("extra_shop_id", shopId);
        args.putString("extra_business_type", businessType);
        args.putBoolean("has_to_show_poll", hasToShowPoll);

        OrderStatusConfirmationFragment fragment = new OrderStatusConfirmationFragment();

        fragment.setArguments(args);

        return fragment;
    }

    private void renderChallengeWidget() {
        // Each emitted value toggles the challenge container; only true also hides the donation
        // confirmation, and false leaves the donation view as it was.
        challengesViewLazy.getValue().isEnabled().observe(currentLifecycleOwner(), isEnabled -> {
            if (isEnabled) {
                challengeContent.setVisibility(View.VISIBLE);
                donationConfirmation.setVisibility(View.GONE);
            } else {
                challengeContent.setVisibility(View.GONE);
            }
        });
        // The entry point is rendered into challengeContent whatever the enabled value is; the
        // observer above decides whether the container is visible.
        challengesViewLazy.getValue().showChallengesEntryPoint(challengeContent, CHALLENGE_WIDGET_ORIGIN);
    }

    @Override
    public void gotoHome() {
        navigationUtils.gotoShopList(getActivity());
        getActivity().finish();
    }

    @Override
    public void gotoOrderStatus() {
        navigationUtils.gotoOrderStatusDetail(getActivity(), orderId, false, true, EnumOrderStatusOrigin.ORIGIN_ORDER_STATUS_CONFIRMATION.getValue(), false);
        getActivity().finish();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initializeInjectorFragment() {
        ((RenreTix) getActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void loadGotoHomeButton() {
        orderStatusConfirmationButton.setText(com.renretix.R.string.checkout_successful_go_to_root);
    }

    @Override
    public void loadViewOrderButton() {
        orderStatusConfirmationButton.setText(com.renretix.R.string.orderstatus_confirmation_btn);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(com.renretix.R.layout.fragment_order_status_confirmation, container, false);

        ButterKnife.bind(this, v);

        // Saved state takes priority over the original arguments; only this branch restores
        // alreadyReproducedSound, so a fresh screen starts with it false.
        if (savedInstanceState != null) {
            preorder = savedInstanceState.getBoolean("order_status_confirmation_preorder");
            orderId = savedInstanceState.getLong("order_status_detail");
            shopId = savedInstanceState.getLong("extra_shop_id");
            businessType = savedInstanceState.getString("extra_business_type");
            hasToShowPoll = savedInstanceState.getBoolean("has_to_show_poll");
            alreadyReproducedSound = savedInstanceState.getBoolean("already_reproduced_sound");
        } else {
            preorder = getArguments().getBoolean("order_status_confirmation_preorder", false);
            orderId = getArguments().getLong("order_status_detail");
            shopId = getArguments().getLong("extra_shop_id");
            businessType = getArguments().getString("extra_business_type");
            hasToShowPoll = getArguments().getBoolean("has_to_show_poll", false);
        }

        // Runs first so the presenter has this view and the order id before existsPromo and initUI
        // call into it.
        getInstancePresenter().initPresenter(this, orderId);

        // A promo lookup needs both a shop and a non-empty business type; the activity's
        // three-argument intent leaves the type null, so no lookup is made in that case.
        if (shopId != null && !Strings.isNullOrEmpty(businessType)) {
            getInstancePresenter().existsPromo(shopId, businessType);
        }

        initUI();

        return v;
    }

    @Override
    public void onError(ErrorDialogConfiguration configuration, Retriable retriable) {
        RetriableErrorDialog errorDialog = RetriableErrorDialog.newInstance(configuration);
        errorDialog.setRetriable(retriable);
        errorDialog.show(getChildFragmentManager(), String.valueOf(ActivityActions.DIALOG_ERROR));
    }

    @Override
    public void onLoadPromotion(BannerPromo data) {
        getInstancePresenter().bannerLoad(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume plays the sound; later resumes, and recreations that restored the
        // flag as true, skip it.
        if (!alreadyReproducedSound) {
            soundManager.playSound(com.renretix.R.raw.ding_dong);
            alreadyReproducedSound = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("already_reproduced_sound", alreadyReproducedSound);
        outState.putBoolean("order_status_confirmation_preorder", preorder);
        outState.putLong("order_status_detail", orderId);
        outState.putLong("extra_shop_id", shopId);
        outState.putString("extra_business_type", businessType);
        outState.putBoolean("has_to_show_poll", hasToShowPoll);
    }

    @Override
    public void onSendSelectPoll(Long pollQuestion, int selectedPollAnswerPosition) {
        getInstancePresenter().sendExitPoll(pollQuestion, selectedPollAnswerPosition);
    }

    @Override
    public void showBannerOferton(String imageUrl) {
        imageLoader.load(imageUrl).placeholderAndError(com.renretix.R.drawable.oferton_banner_placeholder).into(bannerPromotion);
        bannerPromotion.setVisibility(View.VISIBLE);
        // The click logs the banner and opens the oferton screen with the current shop and order
        // ids; unlike onClickPromotion, it does not finish the activity.
        bannerPromotion.setOnClickListener(v -> {
            getInstancePresenter().bannerOfertonClick(shopId);
            navigationUtils.gotoOferton(getActivity(), shopId, orderId);
        });
    }

    @Override
    public void showExitPoll(ArrayList<Poll> polls) {
        ExitPollDialog dialog = ExitPollDialog.newInstance(polls);
        // Shown on the child fragment manager with this fragment as PollClickListener, so answers
        // come back through onSendSelectPoll.
        dialog.show(getChildFragmentManager(), String.valueOf(55), this);
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    @Override
    public void showPromotion(BannerPromo data) {
        // Passing this as the listener routes banner taps back to onClickPromotion.
        promotionView.setData(data, this);
    }

    @Override
    public void onClickPromotion(BannerPromo banner) {
        getInstancePresenter().bannerClick(banner);
        // Navigates with the banner's own deeplink, then finish() closes the confirmation
        // activity.
        navigationUtils.goToDeeplinkActivity(getActivity(), banner.getDeeplink());
        getActivity().finish();
    }

    @Override
    public OrderStatusConfirmationInterface.Presenter getInstancePresenter() {
        return orderStatusConfirmationPresenter;
    }

    @OnClick(com.renretix.R.id.btnOrderStatusConfirmation)
    public void onClickViewOrder(View v) {
        // The presenter chooses what happens next; gotoHome and gotoOrderStatus are the navigation
        // callbacks it has on this view, and each finishes the activity.
        getInstancePresenter().onConfirmationClick();
    }

    @OnClick(R.id.animation_view)
    public void onClickAnimation() {
        // Each tap plays the Lottie animation again.
        animationView.playAnimation();
    }
}
