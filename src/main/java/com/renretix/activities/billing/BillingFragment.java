/*
 * Shows the billing form: a checkbox that enables billing data, and fields for company number and
 * name. Each user action goes to an injected BillingPresenter, and this fragment implements the
 * View callbacks that the presenter calls back. onCreateView inflates and binds the views, sets
 * country-specific texts and starts the presenter; only afterwards does onViewCreated attach the
 * checkbox and text listeners. Editing a field clears its error, and each change to the number is
 * also passed to the presenter. Accept hands over both texts and the checkbox state, and
 * gotoCheckout closes the host activity with RESULT_OK.
 */
package com.renretix.activities.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.renretix.activities.RenreTix;
import com.renretix.activities.dialogs.FragmentWithLoading;
import com.renretix.activities.dialogs.RetriableErrorDialog;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.checkout.R;
import com.renretix.model.utils.CountryEnum;
import com.renretix.models.models.profile.UserBilling;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.billing.BillingContract;
import com.renretix.presenters.billing.BillingPresenter;

import javax.inject.Inject;

public class BillingFragment extends FragmentWithLoading implements BillingContract.View {

    @BindView(com.renretix.R.id.companyNumberField)
    TextInputLayout companyNumberField;
    @BindView(com.renretix.R.id.companyNameField)
    TextInputLayout companyNameField;
    @BindView(com.renretix.R.id.editTextCompanyNumber)
    EditText editTextCompanyNumber;
    @BindView(com.renretix.R.id.editTextCompanyName)
    EditText editTextCompanyName;
    @BindView(com.renretix.R.id.checkBoxBilling)
    CheckBox checkBoxBilling;
    @BindView(R.id.buttonAccept)
    Button buttonAccept;
    @BindView(com.renretix.R.id.relativeLayoutContent)
    RelativeLayout relativeLayoutContent;
    @Inject
    BillingPresenter billingPresenter;

    /**
     * The fiscal checkbox title and the social-name hint are set first. The Dominican Republic and
     * Bolivia keep them and only get their own number hint, while every other country overwrites
     * all three texts with the general ones.
     */
    private void loadTextConfigurations() {

        checkBoxBilling.setText(getString(com.renretix.R.string.billing_checkbox_title_fiscal));
        editTextCompanyName.setHint(getString(com.renretix.R.string.billing_hit_companyname_social));

        if (billingPresenter.getSelectedCountry() == CountryEnum.REPUBLICA_DOMINICANA) {
            editTextCompanyNumber.setHint(getString(com.renretix.R.string.billing_hit_companynumber_do));
        }

        else if (billingPresenter.getSelectedCountry() == CountryEnum.BOLIVIA) {
            editTextCompanyNumber.setHint(getString(com.renretix.R.string.billing_hit_companynumber_bo));
        }

        else {

            checkBoxBilling.setText(getString(com.renretix.R.string.billing_checkbox_title));
            editTextCompanyNumber.setHint(getString(com.renretix.R.string.billing_hit_companynumber));
            editTextCompanyName.setHint(getString(com.renretix.R.string.billing_hit_companyname));

        }
    }

    public static BillingFragment newInstance() {

        return new BillingFragment();
    }

    /**
     * Each watcher clears its field's error just before the text changes, so an error disappears
     * on the first edit.
     */
    private void setListenerOnTextChange() {

        editTextCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                companyNameField.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        editTextCompanyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                companyNumberField.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every number edit goes to the presenter. If the presenter answers with
                // clearDocumentText, that setText runs this watcher again with the new text.
                billingPresenter.clearText(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    private void setOnChangeListenerCheckbox() {

        checkBoxBilling.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Calls made during start in onCreateView happen before onViewCreated attaches
                // this listener, so toggles made by setEnableOrDisableFields at that point are not
                // reported.
                getInstancePresenter().checkBoxBillingStateChange(b);
            }
        });
    }

    @Override
    public void cleanErrors() {
        // Lays the content out again and removes both field errors.
        relativeLayoutContent.requestLayout();
        companyNumberField.setError(null);
        companyNameField.setError(null);
    }

    @Override
    public void clearDocumentText(String text) {
        editTextCompanyNumber.setText(text);
        // Moves the cursor to the end of the replaced text; text must not be null because its
        // length is read.
        editTextCompanyNumber.setSelection(text.length());
    }

    @Override
    public void errorValidationCompanyName() {
        companyNameField.setError(getString(com.renretix.R.string.billing_companyname_error));
    }

    @Override
    public void errorValidationCompanyNumber(final int errorId) {

        // errorId is a string resource id, resolved here into the error message.
        final String errorMessage = getString(errorId);
        companyNumberField.setError(errorMessage);

    }

    @Override
    public void gotoCheckout() {
        // The result intent is empty, so the caller learns of success only through RESULT_OK.
        // getActivity must not be null, so this has to be called while the fragment is attached.
        Intent data = new Intent();
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();

        getActivity().overridePendingTransition(com.renretix.R.anim.slide_in_up, com.renretix.R.anim.slide_out_up);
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
    public void loadFields(final UserBilling userBilling) {
        // Setting the number text also runs the number watcher, so the loaded value passes through
        // clearText.
        editTextCompanyNumber.setText(userBilling.getCompanyNumber());
        editTextCompanyName.setText(userBilling.getCompanyName());
    }

    @OnClick(R.id.buttonAccept)
    public void onClickButtonAccept() {
        String companyName = editTextCompanyName.getText().toString();
        String companyNumber = editTextCompanyNumber.getText().toString();
        // The texts are sent as shown together with the checkbox state, even while the fields are
        // disabled.
        getInstancePresenter().onClickButtonAccept(companyName, companyNumber, checkBoxBilling.isChecked());
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {

        final View view = inflater.inflate(com.renretix.R.layout.fragment_billing, container, false);

        // Binding must come before loadTextConfigurations and start, because both use the bound
        // views.
        ButterKnife.bind(this, view);

        loadTextConfigurations();

        // The presenter gets this fragment as its view, so its callbacks may run before
        // onViewCreated attaches the listeners.
        getInstancePresenter().start(this);

        return view;
    }

    @Override
    public void onError(final ErrorDialogConfiguration errorConfiguration, final Retriable retryCallback) {
        final RetriableErrorDialog dialog = RetriableErrorDialog.newInstance(errorConfiguration);
        dialog.setRetriable(retryCallback);
        // The child fragment manager ties the dialog to this fragment. Its tag is the DIALOG_ERROR
        // value written as text.
        dialog.show(getChildFragmentManager(), String.valueOf(ActivityActions.DIALOG_ERROR));
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOnChangeListenerCheckbox();
        setListenerOnTextChange();
        // Focus moves to the container and both fields drop it, so no field starts out focused.
        relativeLayoutContent.requestFocus();
        editTextCompanyName.clearFocus();
        editTextCompanyNumber.clearFocus();
    }

    @Override
    public void setEnableOrDisableFields(boolean booleanState) {
        editTextCompanyName.setEnabled(booleanState);
        editTextCompanyNumber.setEnabled(booleanState);
        // The checkbox follows the same state. Once its listener is attached, a change in the
        // checked value is reported back to the presenter.
        checkBoxBilling.setChecked(booleanState);
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    @Override
    public BillingContract.Presenter getInstancePresenter() {
        // Every presenter call in this class goes through here, except getSelectedCountry and
        // clearText, which use the field directly.
        return billingPresenter;
    }

}
