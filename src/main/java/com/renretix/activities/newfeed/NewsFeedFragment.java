/*
 * Shows the news feed as a vertical list with pull-to-refresh and an empty-state layout. When its
 * view is created, it binds the views, attaches itself to the injected presenter and asks for all
 * cards. The presenter answers through onNewsfeedLoaded or loadEmptyResult, which switch between
 * the list and the empty layout on the UI thread. A flag in CurrentState decides whether the cards
 * go straight to a list adapter or are first wrapped by the presenter for a second adapter. Item
 * clicks are tracked, and a card with a URL becomes a deep link that comes back through
 * openDeeplink.
 */
package com.renretix.activities.newfeed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.mobmedianet.appetito24.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.dialogs.FragmentWithLoading;
import com.renretix.activities.dialogs.RetriableErrorDialog;
import com.renretix.activities.newfeed.dialog.NewsfeedTermsAndCondDialog;
import com.renretix.baseui.components.layoutmanager.NpaLinearLayoutManager;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.listadapters.newsfeed.NewsFeedItemWrapperAdapter;
import com.renretix.listadapters.newsfeed.NewsfeedListAdapter;
import com.renretix.listadapters.newsfeed.NewsfeedListListener;
import com.renretix.models.models.newsfeed.NewsfeedCard;
import com.renretix.models.models.newsfeed.NewsfeedListCard;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.tracking.NewsfeedDataTracking;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.newfeed.NewsfeedInterface;
import com.renretix.presenters.newfeed.NewsfeedPresenter;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class NewsFeedFragment extends FragmentWithLoading implements NewsfeedInterface.View, NewsfeedListListener {

    private static final String ARG_IS_FROM_DEEPLINK = "is_from_deeplink";

    @Inject
    NewsfeedPresenter presenter;

    @Inject
    CurrentState mCurrentState;

    @Inject
    ImageLoader mImageLoader;

    @Inject
    NewsfeedListAdapter newsfeedListAdapter;

    @Inject
    NewsFeedItemWrapperAdapter newsFeedItemWrapperAdapter;

    @BindView(com.renretix.R.id.newsfeed_recycler_view)
    RecyclerView verticalRecycleView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeToRefreshLayout;

    @BindView(R.id.empty_layout)
    ConstraintLayout emptyLayout;

    /**
     * The deep-link flag is stored in the fragment arguments so that it survives recreation;
     * onCreateView reads it and assumes the arguments were set here.
     */
    public static NewsFeedFragment newInstance(boolean isFromDeeplink) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_FROM_DEEPLINK, isFromDeeplink);
        NewsFeedFragment fragment = new NewsFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before the layout manager is set and before the presenter starts,
        // because this fragment's load callbacks use these views.
        View fragmentView = inflater.inflate(com.renretix.R.layout.fragment_newsfeed, container, false);
        ButterKnife.bind(this, fragmentView);

        verticalRecycleView.setVerticalFadingEdgeEnabled(false);
        verticalRecycleView.setLayoutManager(new NpaLinearLayoutManager(verticalRecycleView.getContext()));
        // The presenter must know its view before getAllNewsfeed is called, since results are
        // delivered back to it.
        presenter.initPresenter(this);
        presenter.getAllNewsfeed();
        presenter.setIsFromDeeplink(getArguments().getBoolean(ARG_IS_FROM_DEEPLINK, false));
        initSwipeToRefresh();
        return fragmentView;
    }

    @Override
    public void initializeInjectorFragment() {
        RenreTix newsFeedApplication = (RenreTix) getActivity().getApplication();
        newsFeedApplication.getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public NewsfeedInterface.Presenter getInstancePresenter() {
        return presenter;
    }

    @Override
    public void onError(ErrorDialogConfiguration dialogConfiguration, Retriable presenterRetriable) {
        // The dialog is shown in the child fragment manager and holds the presenter's Retriable,
        // so a retry goes back to the presenter.
        RetriableErrorDialog dialog = RetriableErrorDialog.newInstance(dialogConfiguration);
        dialog.setRetriable(presenterRetriable);
        dialog.show(getChildFragmentManager(), String.valueOf(ActivityActions.DIALOG_ERROR));
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner as well as the loading dialog, so no indicator stays
        // visible whichever one was showing.
        swipeToRefreshLayout.setRefreshing(false);
        hideLoadingDialog();
    }

    @Override
    public void onNewsfeedLoaded(ArrayList<NewsfeedListCard> items) {
        // Results may arrive off the main thread, so the view changes are posted to it.
        getActivity().runOnUiThread(() -> {
                    hideLoading();
                    verticalRecycleView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    // When the flag is false, the raw cards go to the list adapter. When it is
                    // true, presenter.getItemsWrapped converts them first and the wrapper adapter
                    // also receives the image loader. Either adapter gets this fragment as its
                    // click listener.
                    if (!mCurrentState.isFwfNewsFeedListMode()) {
                        newsfeedListAdapter.init(items, NewsFeedFragment.this);
                        verticalRecycleView.setAdapter(newsfeedListAdapter);
                    } else {
                        newsFeedItemWrapperAdapter.init(presenter.getItemsWrapped(items), mImageLoader, NewsFeedFragment.this);
                        verticalRecycleView.setAdapter(newsFeedItemWrapperAdapter);
                    }
                }
        );
    }

    @Override
    public void loadEmptyResult() {
        getActivity().runOnUiThread(() -> {
            hideLoading();
            verticalRecycleView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onItemClicked(NewsfeedCard card, NewsfeedDataTracking newsfeedDataTracking) {
        // Every click is tracked, but a deep link is built only when the URL is neither null nor
        // empty; a card whose url is "" produces only the tracking event.
        getInstancePresenter().sendTrackEventClick(newsfeedDataTracking);

        if (!Strings.isNullOrEmpty(card.getCard().getUrl())) {
            getInstancePresenter().buildDeeplink(card.getCard().getUrl());
        }
    }

    @Override
    public void openDeeplink(Intent deeplink) {
        getActivity().startActivity(deeplink);
    }

    private void initSwipeToRefresh() {
        swipeToRefreshLayout.setColorSchemeResources(com.renretix.R.color.red,
                com.renretix.R.color.red,
                com.renretix.R.color.red,
                com.renretix.R.color.red);
        // The swipe spinner is stopped before the refetch starts, and hideLoading clears it again
        // when the result arrives.
        swipeToRefreshLayout.setOnRefreshListener(() -> {
            swipeToRefreshLayout.setRefreshing(false);
            getInstancePresenter().getAllNewsfeed();
        });
    }

    @Override
    public void onItemTermsAndCondClicked(String terms) {
        NewsfeedTermsAndCondDialog dialog = NewsfeedTermsAndCondDialog.newInstance(terms);
        // The terms dialog is shown in the child fragment manager and tagged with its class's
        // simple name.
        dialog.show(getChildFragmentManager(), NewsfeedTermsAndCondDialog.class.getSimpleName());
    }
}
