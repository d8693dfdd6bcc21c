/*
 * Shows a filterable list of cities for a country and reports the chosen city to the host through
 * SearchActivityInteraction. onCreate injects and starts the presenter. onCreateView reads a
 * country, a city and a closeable flag from the arguments and asks the presenter to load cities,
 * which fill the list through setAdapter. A row tap goes to the presenter through the one-argument
 * onCityClick. The two-argument onCityClick pops the back stack and passes the pair to the host,
 * and the drawer is locked while the screen is started.
 */
package com.renretix.activities.search;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import com.renretix.listadapters.selectcity.CitiesAdapter;
import com.renretix.listadapters.selectcity.SelectCityCallback;
import com.renretix.listadapters.selectcity.viewmodel.CityViewModel;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.search.selectcity.SelectCityContract;
import com.renretix.presenters.search.selectcity.SelectCityPresenter;

import java.util.List;

import javax.inject.Inject;

public class SelectCityFragment extends BaseMVPFragment implements SelectCityContract.View, SelectCityCallback, SearchFilterAction {

    /**
     * Argument keys. The closeable flag uses the literal key fragment_closeable, both in
     * newInstance and in onCreateView.
     */
    private static final String PARAM_COUNTRY = "param_country";
    private static final String PARAM_CITY = "param_city";

    @Inject
    protected SelectCityPresenter presenter;
    @BindView(R.id.close_fragment_header)
    TextView closeHeaderTextView;
    @BindView(R.id.actionbar_search_editText)
    AutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.header_view)
    SearcheableHeaderView headerView;
    @BindView(R.id.cities_recycler_view)
    RecyclerView citiesRecyclerView;

    /**
     * Required host interface, set in onAttach and cleared in onDetach. onStart, onStop and the
     * click handlers use it without a null check, because onAttach throws if the host lacks it.
     */
    private SearchActivityInteraction activityInteraction;
    /**
     * Created by the first showLoading and reused later; hideLoading cancels it but keeps the
     * reference.
     */
    private ProgressDialog dialog;
    /**
     * Null until the first setAdapter, and onFilter skips filtering until then.
     */
    private CitiesAdapter citiesAdapter;
    /**
     * Read in onCreateView; false when there are no arguments.
     */
    private boolean closeable;

    private void finishFragment() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public static SelectCityFragment newInstance(Country country, City city, boolean closeable) {
        SelectCityFragment fragment = new SelectCityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fragment_closeable", closeable);
        bundle.putSerializable(PARAM_COUNTRY, country);
        bundle.putSerializable(PARAM_CITY, city);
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that lacks SearchActivityInteraction fails here with a ClassCastException that
        // names the host.
        try {
            activityInteraction = (SearchActivityInteraction) context;
        } catch (Exception e) {
            throw new ClassCastException(context.toString()
                    + " must implement " + SearchActivityInteraction.class.getName());
        }
    }

    @Override
    public void onCityClick(Country country, City city) {
        // popBackStack is asynchronous, so the host gets the city while the pop is still queued.
        finishFragment();
        activityInteraction.onCitySelected(country, city);
    }

    @OnClick(R.id.close_fragment_header)
    public void onCloseHeaderClick(View v) {
        // Leaves without telling the host, unlike onHeaderClick.
        finishFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before start, since getPresenter returns the injected field. This
        // also makes the presenter ready before onCreateView calls loadCities.
        initializeInjector();
        getPresenter().start(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View viewWithResources = inflater.inflate(R.layout.select_city, container, false);
        ButterKnife.bind(this, viewWithResources);
        // Wired before the arguments are read, so filtering works even when there are no
        // arguments.
        headerView.setFilterAction(this);
        if (getArguments() != null) {
            closeable = getArguments().getBoolean("fragment_closeable");
            Country country = (Country) getArguments().getSerializable(PARAM_COUNTRY);
            City city = (City) getArguments().getSerializable(PARAM_CITY);
            // Country and city are passed to the presenter without a null check.
            getPresenter().loadCities(country, city);
        }
        return viewWithResources;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityInteraction = null;
    }

    @Override
    public void onError(ErrorDialogConfiguration configuration, Retriable retriable) {
        RetriableErrorDialog errorDialog = RetriableErrorDialog.newInstance(configuration);
        errorDialog.setRetriable(retriable);
        errorDialog.show(getChildFragmentManager(), String.valueOf(ActivityActions.DIALOG_ERROR));
    }

    @Override
    public void onFilter(String text) {
        // Text typed before the presenter calls setAdapter is ignored.
        if (citiesAdapter != null) {
            citiesAdapter.getFilter().filter(text);
        }
    }

    @Override
    public void onHeaderClick(Country country) {
        finishFragment();
        // A closeable screen also asks the host to select a country, passing the country given by
        // the header.
        if (closeable) {
            activityInteraction.onSelectCountry(country);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, which unlocks the drawer.
        activityInteraction.lockDrawer();
    }

    @Override
    public void onStop() {
        super.onStop();
        activityInteraction.unlockDrawer();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        KeyboardUtils.forceCloseKeyboard(getContext(), closeHeaderTextView.getWindowToken());

        // Only a non-closeable screen gets the back icon; a closeable one keeps the icon it was
        // inflated with.
        if (!closeable) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_header_back);
            closeHeaderTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @Override
    public void setAdapter(List<CityViewModel> cities) {
        citiesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Replaces the layout manager and the adapter on each call. This fragment is passed as the
        // adapter's SelectCityCallback.
        citiesAdapter = new CitiesAdapter(this.fontsUtil, cities, this);
        citiesRecyclerView.setAdapter(citiesAdapter);
    }

    @Override
    public void showLoading() {
        // The first call builds the dialog, shows it and then swaps in common_progressdialog.
        // Later calls re-show the same dialog, and only hideLoading closes it because it is not
        // cancelable.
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
    protected SelectCityContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCityClick(City city) {
        // The host hears of a choice only through the two-argument onCityClick, not from here.
        getPresenter().cityClick(city);
    }

}
