/*
 * Shows a list of countries to pick from and reports the choice to the host activity. Arguments
 * built by newInstance carry the current country and two flags; onCreateView reads them, starts
 * the presenter and asks it to load countries. The presenter answers through setCountriesAdapter,
 * showLoading and finishFragment(Country). A tapped row comes back through onSelectCountryClick,
 * which pops this fragment and tells the host through the nested callback. The host activity is
 * expected to implement both that callback and SearchActivityInteraction, held only between
 * onAttach and onDetach.
 */
package com.renretix.activities.search;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.search.interfaces.SearchActivityInteraction;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.baseui.utils.KeyboardUtils;
import com.renretix.listadapters.selectcountry.CountriesAdapter;
import com.renretix.models.models.location.Country;
import com.renretix.presenters.search.selectcountry.SelectCountryContract;
import com.renretix.presenters.search.selectcountry.SelectCountryPresenter;

import java.util.List;

import javax.inject.Inject;

public class SelectCountryFragment extends BaseMVPFragment implements SelectCountryContract.View,
        com.renretix.listadapters.selectcountry.SelectCountryCallback,
        CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    @Inject
    protected SelectCountryPresenter presenter;
    @BindView(R.id.countries_recycler_view)
    RecyclerView countriesRecyclerView;
    @BindView(R.id.close_fragment_header)
    TextView closeHeaderTextView;
    @BindView(com.mobmedianet.appetito24.R.id.custom_primary_toolbar)
    CustomPrimaryToolbar customPrimaryToolbar;
    /**
     * Country read from the arguments; given to the presenter when loading and to the adapter when
     * it is built.
     */
    private Country country;
    private SelectCountryCallback callback;
    private SearchActivityInteraction activityInteraction;
    private CountriesAdapter adapter;
    private ProgressDialog dialog;
    /**
     * When closeable is false, onViewCreated removes the close affordances and onCloseHeaderClick
     * does nothing; when smsValidation is true, the header is hidden and the flag is passed to the
     * presenter with each selection.
     */
    private boolean closeable;
    private boolean smsValidation;

    /**
     * popBackStack only queues the pop, so callers can still use callback right after this call.
     */
    private void finishFragment() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * The three keys here must match the ones read in onCreateView.
     */
    public static SelectCountryFragment newInstance(final Country selectedCountry, final boolean closeable, final boolean smsValidation) {
        final SelectCountryFragment fragment = new SelectCountryFragment();
        final Bundle arguments = new Bundle();
        arguments.putSerializable("extra_country", selectedCountry);
        arguments.putBoolean("fragment_closeable", closeable);
        arguments.putBoolean("sms_validation", smsValidation);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.select_country, container, false);
        ButterKnife.bind(this, view);
        // The presenter gets its view before loadCountries so it can answer through
        // setCountriesAdapter.
        getPresenter().start(this);

        // With no arguments both flags stay false and no countries are requested, so the list
        // stays empty and the header is not closeable.
        if(getArguments() != null) {
            closeable = getArguments().getBoolean("fragment_closeable");
            country = (Country) getArguments().getSerializable("extra_country");
            smsValidation = getArguments().getBoolean("sms_validation");
            getPresenter().loadCountries(country);
        }

        if (smsValidation) {
            closeHeaderTextView.setVisibility(View.GONE);
        }

        return view;
    }

    @OnClick(R.id.close_fragment_header)
    public void onCloseHeaderClick() {
        // onViewCreated also makes the header unclickable when not closeable; this check keeps a
        // click inert either way.
        if (closeable) {
            getPresenter().onFinishFragment();
        }
    }

    @Override
    protected SelectCountryContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onSelectCountryClick(final Country clickedCountry) {
        // Order: pop first, then the host learns the country, then the presenter stores it
        // together with the smsValidation flag.
        finishFragment();
        callback.onCountrySelected(clickedCountry);
        presenter.setCountry(clickedCountry, smsValidation);
    }

    @Override
    public void onStart() {
        super.onStart();

        //Forbidden drawer slide
        if(activityInteraction != null) {
            activityInteraction.lockDrawer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //Allow drawer slide again
        if(activityInteraction != null) {
            activityInteraction.unlockDrawer();
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so closeable already holds the argument value here; callback
        // comes from onAttach.
        callback.removeToolbar();
        customPrimaryToolbar.setTitle(getString(R.string.select_country));
        customPrimaryToolbar.setNavigationClickListener(this);
        // The header's window token is used to close any open soft keyboard.
        KeyboardUtils.forceCloseKeyboard(getContext(), closeHeaderTextView.getWindowToken());

        if (!closeable) {
            closeHeaderTextView.setCompoundDrawables(null, null, null, null);
            closeHeaderTextView.setClickable(false);
            customPrimaryToolbar.removeNavigationIcon();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // callback is cast before activityInteraction, so a context implementing only the nested
        // callback leaves activityInteraction null, which onStart and onStop tolerate.
        try {
            callback = (SelectCountryCallback) context;
            activityInteraction = (SearchActivityInteraction) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Avoid leaking of context
        callback = null;
        activityInteraction = null;
    }

    @Override
    public void onNavigationIconClick() {
        finishFragment();
        callback.onBackClicked();
    }

    @Override
    public void setCountriesAdapter(final List<Country> countryList) {
        // Each call builds a new layout manager and adapter over the given list, passing this as
        // the row click handler and the argument country, then closes any loading dialog.
        countriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CountriesAdapter(getContext(), countryList, fontsUtil, this, country);
        countriesRecyclerView.setAdapter(adapter);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused; the custom layout is set after show because the
        // dialog builds its own content on first show.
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

    /**
     * Fills presenter from the application's UI component; presenter stays null until this runs.
     */
    @Override
    public void initializeInjector() {
        ((RenreTix) getActivity().getApplication())
                .getDaggerWrapper()
                .getUiComponent()
                .inject(this);
    }

    public void hideLoading() {
        // Before the first showLoading there is no dialog, so this does nothing.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * The field and the cast in onAttach resolve to this nested interface, a different type from
     * the adapter callback named with its full package in the implements clause.
     */
    public interface SelectCountryCallback {
        void onBackClicked();

        void onCountrySelected(Country country);

        void removeToolbar();
    }

    @Override
    public void finishFragment(Country country) {
        finishFragment();
        callback.onCountrySelected(country);
    }
}
