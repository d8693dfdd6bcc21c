/*
 * Defines the billing screen's contract. The view forwards the accept button, the billing checkbox
 * and document-field edits to the presenter. The presenter answers through the view by loading and
 * enabling fields, showing validation errors, toggling loading, raising error dialogs and moving
 * on to checkout.
 */
package com.renretix.presenters.billing;

import androidx.annotation.NonNull;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.models.profile.UserBilling;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;

public interface BillingContract {

    interface Presenter<T extends BaseView> extends PresenterContract<T> {

        void onClickButtonAccept(String companyName, String companyNumber, boolean checkBoxBillingChecked);

        void checkBoxBillingStateChange(boolean checkBoxBillingChecked);

        /**
         * Receives the document field's raw text after each edit; the presenter replies through
         * clearDocumentText only when the text needs rewriting.
         */
        void clearText(@NonNull CharSequence s);
    }

    interface View extends BaseView{

        void loadFields(UserBilling userBilling);

        void setEnableOrDisableFields(boolean enable);

        void errorValidationCompanyName();

        /**
         * The int comes from the country's document validation strategy, which has separate values
         * for an empty number and a malformed one.
         */
        void errorValidationCompanyNumber(int errorMessage);

        void clearDocumentText(@NonNull String tmp);

        void cleanErrors();

        void gotoCheckout();

        void showLoading();

        void hideLoading();
	
        void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable);
    }

}
