/*
 * Backs the document entry cell in checkout. The title is picked from the session's country code.
 * The subtitle shows the document already chosen in the checkout state repository or, failing
 * that, a country-specific prompt found by resource name. Cell type and the enabled flag are plain
 * state set by the owner. Taps are forwarded to the listener given through setOnTapListener, which
 * must be set before the first tap.
 */
package com.renretix.presenters.checkout.document;

import android.content.Context;

import com.renretix.R;
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.presenters.checkout.CheckOutCellViewModel;
import com.renretix.presenters.checkout.CheckoutTapPropertyListener;

public class CheckOutDocumentViewModel implements CheckOutActionableBaseCellViewModel {

    private final static String OPTIONAL_DOC_RES_ID = "optional_doc_";
    /**
     * Prefix joined with the session country code to form a string resource name; for example "uy"
     * gives enter_doc_uy.
     */
    private final static String MANDATORY_DOC_RES_ID = "enter_doc_";
    private static final String CHECKOUT_IDENTIFIER_RESOURCE = "checkout_identifier_";
    private Context context;
    private CheckoutStateRepository checkoutStateRepository;
    private Session session;
    private CheckOutCellViewModel.CheckOutCellType type;
    /**
     * Starts false until setEnable is called.
     */
    private boolean enabled = false;
    private CheckoutTapPropertyListener listener;

    public CheckOutDocumentViewModel(final Context context, final CheckoutStateRepository checkoutStateRepository, final Session session) {
        this.context = context;
        this.checkoutStateRepository = checkoutStateRepository;
        this.session = session;
    }

    /**
     * Each listed country code maps to its own title resource and any other code gets the generic
     * identifier title. A null code makes the String switch throw NullPointerException; that
     * exception, or any other, such as no selected shop in the "pa" branch, falls back to the
     * generic title.
     */
    private String getCellTitle(final String countryCode) {
        try {
            switch (countryCode) {
                case "ar":
                    return getContext().getResources().getString(R.string.checkout_document_cell_arg);
                case "uy":
                    return getContext().getResources().getString(R.string.checkout_document_cell_uy);
                case "cl":
                    return getContext().getResources().getString(R.string.checkout_document_cell_chi);
                case "py":
                    return getContext().getResources().getString(R.string.checkout_document_cell_par);
                case "bo":
                    return getContext().getResources().getString(R.string.checkout_document_cell_bol);
                case "pa":
                    // shops on channel 152 use the generic identifier title
                    if (this.checkoutStateRepository.getSelectedShop().getChannels().contains(152)) {
                        return getContext().getResources().getString(R.string.checkout_identifier);
                    } else {
                        return getContext().getResources().getString(R.string.checkout_document_cell_pan);
                    }
                default:
                    return getContext().getString(R.string.checkout_identifier);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            return getContext().getString(R.string.checkout_identifier);
        }
    }

    private Context getContext() {
        return context;
    }

    @Override
    public CheckOutCellViewModel.CheckOutCellType getCellType() {
        return type;
    }

    @Override
    public String getOptionTitle() {
        return getContext().getString(R.string.enter_doc);
    }

    @Override
    public String getSubtitle() {
        String subtitle = "";
        String selectedUserDocument = checkoutStateRepository.getSelectedUserDocument();
        // A stored document that is neither null nor empty wins over the country prompt.
        if (selectedUserDocument != null && !selectedUserDocument.isEmpty()) {
            subtitle = selectedUserDocument;
        } else {
            try {
                // getIdentifier returns 0 when no string resource has that name; getString(0) then
                // throws Resources.NotFoundException, and the catch leaves the subtitle empty.
                int key = context.getResources().getIdentifier(
                        MANDATORY_DOC_RES_ID + session.returnCountryCode(),
                        "string",
                        getContext().getPackageName());

                String value = getContext().getString(key);
                subtitle = value;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return subtitle;
    }

    @Override
    public String getTitle() {
        return getCellTitle(session.returnCountryCode());
    }

    @Override
    public boolean isEnable() {
        return enabled;
    }

    @Override
    public void onTap() {
        // Throws NullPointerException if setOnTapListener was never called.
        listener.onPropertyTap();
    }

    @Override
    public void setCellType(CheckOutCellViewModel.CheckOutCellType cellType) {
        type = cellType;
    }

    @Override
    public void setEnable(boolean enable) {
        enabled = enable;
    }

    @Override
    public void setOnTapListener(CheckoutTapPropertyListener propertyListener) {
        listener = propertyListener;
    }

    @Override
    public String getLogoUrl() {
        // This cell never shows a logo.
        return "";
    }
}
