/*
 * Supplies the text and state for the billing cell of the checkout list. The title depends on the
 * session's country. The option label and subtitle come from whatever billing data the checkout
 * state repository holds at the moment of each call. Cell type, enabled flag and tap listener are
 * plain state set from outside, and a tap is forwarded to that listener.
 */
package com.renretix.presenters.checkout.billing;

import android.content.Context;

import com.renretix.R;
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.model.utils.CountryEnum;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.profile.UserBilling;
import com.renretix.presenters.checkout.CheckOutCellViewModel.CheckOutCellType;
import com.renretix.presenters.checkout.CheckoutTapPropertyListener;

public class CheckOutBillingViewModel implements CheckOutActionableBaseCellViewModel {

    private CheckOutCellType type;
    private CheckoutTapPropertyListener listener;
    /**
     * Stays false until setEnable is called; the billing setup passes its own enabled argument
     * here.
     */
    private boolean enabled = false;
    private Session session;
    private Context context;
    private CheckoutStateRepository checkoutStateRepository;

    public CheckOutBillingViewModel(final Context context, final CheckoutStateRepository repo,
                                    final Session session) {
        this.context = context;
        this.checkoutStateRepository = repo;
        this.session = session;
    }

    private String getTextForResource(int resource) {
        return getContext().getString(resource);
    }

    private String getTextSubtitle(UserBilling userBilling) {
        // The resource string is a format pattern filled with the company name first and the
        // company number second.
        return String.format(getTextForResource(R.string.billing_checkout_cell_subtitle), userBilling.getCompanyName(), userBilling.getCompanyNumber());
    }

    private String getTitleForCountry() {
        // Only the two countries checked below get the fiscal wording; every other country gets
        // the plain billing option title.
        CountryEnum currentCountry = CountryEnum.getEnum(session.returnCountryCode());

        if (currentCountry == CountryEnum.REPUBLICA_DOMINICANA || currentCountry == CountryEnum.BOLIVIA) {
            return getTextForResource(R.string.billing_checkout_option_fiscal);
        } else {
            return getTextForResource(R.string.billing_checkout_option);
        }
    }

    @Override
    public CheckOutCellType getCellType() {
        return type;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String getLogoUrl() {// We don't need one for this view
        return "";
    }

    @Override
    public String getOptionTitle() {
        // With no stored billing the label asks the user to enter data; once billing exists it
        // switches to the edit label.
        return (checkoutStateRepository.getUserBilling() == null ? getTextForResource(R.string.enter) : getTextForResource(R.string.edit));
    }

    @Override
    public String getSubtitle() {
        // Returns an empty string when the repository or its billing data is missing, instead of a
        // formatted subtitle.
        return (checkoutStateRepository != null && checkoutStateRepository.getUserBilling() != null)
                ? getTextSubtitle(checkoutStateRepository.getUserBilling()) : "";
    }

    @Override
    public String getTitle() {
        return getTitleForCountry();
    }

    @Override
    public boolean isEnable() {
        return enabled;
    }

    @Override
    public void onTap() {
        // setOnTapListener must run first; with no listener set, this call throws a
        // NullPointerException.
        listener.onPropertyTap();
    }

    @Override
    public void setCellType(CheckOutCellType type) {
        this.type = type;
    }

    @Override
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setOnTapListener(CheckoutTapPropertyListener listener) {
        this.listener = listener;
    }
}
