/*
 * Shows the terms and conditions in a WebView whose address comes from the injected presenter. On
 * view creation it binds views, hands itself to the presenter, opens a loading dialog and asks for
 * the URL for the stored country code; the presenter answers through setTermsURL or onError. The
 * loading dialog closes when the WebView reports a finished page.
 */
package com.renretix.activities.terms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.dialogs.FragmentWithLoading;
import com.renretix.activities.dialogs.RetriableErrorDialog;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.terms.TermsAndConditionsInterface;
import com.renretix.presenters.terms.TermsAndConditionsPresenter;
import com.renretix.utils.Preferences;

import javax.inject.Inject;

public class TermsAndConditionsFragment extends FragmentWithLoading implements TermsAndConditionsInterface.View {

    @Inject TermsAndConditionsPresenter presenter;
    @BindView(R.id.webViewTermsAndConditions) WebView webViewTerms;

    /**
     * Attaches an empty argument bundle; the activity in this package constructs the fragment
     * directly instead.
     */
    public static TermsAndConditionsFragment newInstance() {
        Bundle args = new Bundle();
        TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initializeInjectorFragment() {
        // getActivity() must be non-null here, so this works only once the fragment is attached.
        RenreTix application = (RenreTix) getActivity().getApplication();
        application.getDaggerWrapper().getUiComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
        ButterKnife.bind(this, rootView);
        // initPresenter must precede initUI, because initUI asks the presenter for the URL and the
        // reply calls back into this view.
        getInstancePresenter().initPresenter(this);
        initUI();
        return rootView;
    }

    private void initUI() {
        showLoading();

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page load, including later navigation inside the
                // WebView, so hideLoading may be called more than once.
                TermsAndConditionsFragment.this.hideLoading();
            }
        };
        webViewTerms.setWebViewClient(webViewClient);
        webViewTerms.getSettings().setBuiltInZoomControls(false);
        webViewTerms.getSettings().setJavaScriptEnabled(true);

        // The stored country code is the only input the presenter gets for choosing the URL.
        String typeUg = Preferences.getCountryCode();
        getInstancePresenter().getTermsURL(typeUg);
    }


    @Override
    public void setTermsURL(String url) {
        webViewTerms.loadUrl(url);
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(ErrorDialogConfiguration configuration, Retriable retriable) {
        RetriableErrorDialog errorFragment = RetriableErrorDialog.newInstance(configuration);
        errorFragment.setRetriable(retriable);
        // Shown in the child fragment manager, tagged with the DIALOG_ERROR constant turned into
        // text.
        errorFragment.show(getChildFragmentManager(), String.valueOf(ActivityActions.DIALOG_ERROR));
    }

    @Override
    public TermsAndConditionsInterface.Presenter getInstancePresenter() {
        return presenter;
    }
}
