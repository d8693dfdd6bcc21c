/*
 * Shows the areas of one city in a filterable list and reports the chosen area to the host
 * activity. newInstance packs a country, a city and a closeable flag into the arguments.
 * onCreateView reads them, starts the presenter and asks it to load areas, and the presenter fills
 * the screen through setAdapter, showLoading, hideLoading and onError. Row taps and header taps
 * are handed to the presenter. The View methods onAreaSelected and onCloseFragment pop the back
 * stack and then notify the host, and the navigation drawer is locked between onStart and onStop.
 */
package com.renretix.activities.search;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.customviews.filterlist.SearchFilterAction;
import com.renretix.activities.customviews.filterlist.SearcheableHeaderView;
import com.renretix.activities.dialogs.RetriableErrorDialog;
import com.renretix.activities.search.interfaces.SearchActivityInteraction;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.baseui.utils.KeyboardUtils;
import com.renretix.listadapters.selectarea.UrbanizationAdapter;
import com.renretix.listadapters.selectarea.viewmodel.AreaViewModel;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.search.selectarea.SelectAreaContract;
import com.renretix.presenters.search.selectarea.SelectAreaPresenter;
import com.renretix.uimodels.CountryUIEnum;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * The adapter's SelectAreaCallback is written fully qualified because the nested
 * SelectAreaCallback declared at the end of this class takes that simple name inside it.
 */
public class SelectAreaFragment extends BaseMVPFragment implements SelectAreaContract.View, com.renretix.listadapters.selectarea.SelectAreaCallback, SearchFilterAction {

    @Inject
    SelectAreaPresenter presenter;
    @BindView(R.id.areas_recycler_view)
    RecyclerView areasRecyclerView;
    @BindView(R.id.close_fragment_header)
    TextView closeHeaderTextView;
    @BindView(R.id.header_view)
    SearcheableHeaderView headerView;
    /**
     * The host activity, cast in onAttach; it receives the chosen area or a close of a closeable
     * screen, and is kept after detach.
     */
    private SelectAreaCallback callback;
    /**
     * Drawer control from the host, set in onAttach and cleared in onDetach, so onStart and onStop
     * check it for null.
     */
    private SearchActivityInteraction activityInteraction;
    /**
     * Created by the first showLoading and reused afterwards; hideLoading cancels it but keeps the
     * reference.
     */
    private ProgressDialog dialog;
    /**
     * Read from the arguments in onCreateView, before onViewCreated uses it to pick the header
     * icon; false when there are no arguments.
     */
    private boolean closeable;
    /**
     * Replaced on each setAdapter; onFilter filters whichever instance was set last.
     */
    private UrbanizationAdapter adapter;

    /**
     * Both exit callbacks call this before notifying the host.
     */
    private void finishFragment() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * These keys must match the ones read in onCreateView. closeable goes in through
     * putSerializable as a boxed Boolean, which getBoolean still reads back; a missing key reads
     * as false.
     */
    public static SelectAreaFragment newInstance(Country country, City city, boolean closeable) {
        SelectAreaFragment fragment = new SelectAreaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_country", country);
        bundle.putSerializable("extra_city", city);
        bundle.putSerializable("fragment_closeable", closeable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void initializeInjector() {
        RenreTix application = (RenreTix) getActivity().getApplication();
        application.getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onAreaClick(Area area) {
        // The area goes to the presenter, not the host; the host hears of a choice only through
        // onAreaSelected.
        getPresenter().selectArea(area);
    }

    @Override
    public void onAreaSelected(Country country, City city, Area area) {
        // popBackStack is asynchronous, so the pop is only queued when the host receives the
        // selection.
        finishFragment();
        callback.onAreaSelected(country, city, area);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host lacks either interface, the cast throws and the exception is printed. The
        // field whose cast failed, and any assigned after it, stays null.
        try {
            callback = (SelectAreaCallback) context;
            activityInteraction = (SearchActivityInteraction) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCloseFragment(Country country, City city) {
        finishFragment();
        // A non-closeable screen only pops; a closeable one also passes the country and city to
        // the host's onCityHeaderClick.
        if (closeable) {
            callback.onCityHeaderClick(country, city);
        }
    }

    @OnClick(R.id.close_fragment_header)
    public void onCloseHeaderClick() {
        // The presenter's close pops this screen, through onCloseFragment.
        getPresenter().closeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.select_urbanization, container, false);
        ButterKnife.bind(this, rootView);
        // Runs each time the view is created, before loadAreas asks for data.
        getPresenter().start(this);

        if (getArguments() != null) {
            closeable = getArguments().getBoolean("fragment_closeable");
            // A null country still reaches loadAreas, and requireNonNull below then throws before
            // the title is set.
            Country country = (Country) getArguments().get("extra_country");
            City city = (City) getArguments().getSerializable("extra_city");
            getPresenter().loadAreas(country, city);
            String countryCode = Objects.requireNonNull(country).getCode();
            headerView.setTitle(getString(CountryUIEnum.getSearchViewText(countryCode, R.string.drawer_find_by_address_pa)));
        }

        // Set even without arguments, so typing in the header always reaches onFilter.
        headerView.setFilterAction(this);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only activityInteraction is cleared; callback keeps its host reference after detach.
        activityInteraction = null;
    }

    @Override
    public void onError(ErrorDialogConfiguration configuration, Retriable retriable) {
        // The dialog goes into the child fragment manager under the DIALOG_ERROR tag, with the
        // presenter's retriable attached.
        RetriableErrorDialog errorDialog = RetriableErrorDialog.newInstance(configuration);
        errorDialog.setRetriable(retriable);
        errorDialog.show(getChildFragmentManager(), String.valueOf(ActivityActions.DIALOG_ERROR));
    }

    @Override
    public void onFilter(String text) {
        adapter.getFilter().filter(text);
    }

    @Override
    public void onHeaderClick(City city) {
        // Like the close header, this leaves the whole close to the presenter.
        getPresenter().closeFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, which unlocks the drawer. The null check covers a host that failed
        // the cast in onAttach, and a detached fragment.
        if (activityInteraction != null) {
            activityInteraction.lockDrawer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (activityInteraction != null) {
            activityInteraction.unlockDrawer();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides the soft keyboard using the close header's window token.
        KeyboardUtils.forceCloseKeyboard(getContext(), closeHeaderTextView.getWindowToken());

        // closeable is already set, because onCreateView runs before this. A closeable screen gets
        // the back icon; any other gets the black close icon.
        Drawable drawable = !closeable ? ContextCompat.getDrawable(getContext(), R.drawable.close_icon_black) : ContextCompat.getDrawable(getContext(), R.drawable.icon_header_back);
        closeHeaderTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void setAdapter(List<AreaViewModel> areasList) {
        // Each call sets a new layout manager and a new adapter, so the whole list is replaced.
        // This fragment is the row click callback, which leads to onAreaClick.
        areasRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UrbanizationAdapter(areasList, this.fontsUtil, this);
        areasRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // The first call builds the dialog, shows it and only then swaps in common_progressdialog
        // as content. Later calls re-show the same dialog. Because it is not cancelable, only
        // hideLoading closes it.
        if (dialog == null) {
            dialog = new ProgressDialog(getContext(), R.style.ProgressDialogTheme);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(R.layout.common_progressdialog);
        } else {
            dialog.show();
        }
    }

    @Override
    protected SelectAreaContract.Presenter getPresenter() {
        return presenter;
    }

    /**
     * The host activity implements this; onAttach casts the context to it. onAreaSelected reports
     * a chosen area, and onCityHeaderClick reports a close of a closeable screen.
     */
    public interface SelectAreaCallback {
        void onAreaSelected(Country country, City city, Area area);

        void onCityHeaderClick(Country country, City city);
    }
}
