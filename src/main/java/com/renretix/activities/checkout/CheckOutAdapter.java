/*
 * Feeds the checkout list from cell view models, with an optional header row in front. When the
 * repository's isFwfOrderCommonUi flag is false and the list is non-empty, position 0 is the
 * header and every other position reads list index position - 1. When the flag is true there is no
 * header and positions map straight to the list. getItemViewType turns each cell's type id into a
 * view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder back by cell type. New data arrives through updateConfigurationOptions.
 */
package com.renretix.activities.checkout;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.presenters.checkout.checkoutcontextwrapper.CheckOutContextWrapper;
import com.renretix.presenters.checkout.header.CheckOutHeaderModel;
import com.renretix.presenters.checkout.notes.NotesDialogCallback;
import com.renretix.presenters.checkout.viewholders.CheckOutCommonViewHolder;
import com.renretix.presenters.checkout.viewholders.CheckOutContactLessViewHolder;
import com.renretix.presenters.checkout.viewholders.CheckOutDonationViewHolder;
import com.renretix.presenters.checkout.viewholders.CheckOutHeaderViewHolder;
import com.renretix.presenters.checkout.viewholders.CheckOutInputViewHolder;
import com.renretix.presenters.checkout.viewholders.CheckOutPaymentMethodViewHolder;
import com.renretix.presenters.checkout.viewholders.CheckOutTermsAndConditionsViewHolder;
import com.renretix.presenters.checkout.viewholders.CheckOutTipsViewHolder;
import com.renretix.presenters.checkout.viewholders.CheckOutTitleViewHolder;
import com.renretix.presenters.terms.api.TermsAndConditionsCallbackClick;
import com.renretix.presenters.terms.api.TermsAndConditionsComponent;

import java.util.ArrayList;
import java.util.List;

public class CheckOutAdapter extends RecyclerView.Adapter {

    private NotesDialogCallback callback;
    /**
     * Cell models in display order, not counting the header. They are only cleared and refilled,
     * on the main thread, by updateConfigurationOptions.
     */
    private List<CheckOutActionableBaseCellViewModel> configurationOptionViewModelList = new ArrayList<>();
    /**
     * Set in the same main-thread post as the list. The header view type appears only once the
     * list is non-empty, so the header layout is always known by the time a header is inflated.
     */
    private CheckOutHeaderModel checkOutHeaderModel;
    private TermsAndConditionsComponent termsAndConditionsComponent;
    private CheckoutStateRepository checkoutStateRepository;
    private TermsAndConditionsCallbackClick termsAndConditionsCallbackClick;

    private CheckOutContextWrapper checkOutContextWrapper;
    private OnEditPaymentMethodListener editPaymentMethodListener;
    private PaymentState paymentState;

    /**
     * The collaborators are only handed on to view holders. The notes callback goes to input
     * cells, the terms objects to the terms cell, and the payment objects to the payment-method
     * cell.
     */
    public CheckOutAdapter(NotesDialogCallback callback, TermsAndConditionsComponent termsAndConditionsComponent, CheckoutStateRepository checkoutStateRepository, TermsAndConditionsCallbackClick termsAndConditionsCallbackClick, CheckOutContextWrapper checkOutContextWrapper, OnEditPaymentMethodListener editPaymentMethodListener, PaymentState paymentState) {
        this.callback = callback;
        this.termsAndConditionsComponent = termsAndConditionsComponent;
        this.checkoutStateRepository = checkoutStateRepository;
        this.termsAndConditionsCallbackClick = termsAndConditionsCallbackClick;
        this.checkOutContextWrapper = checkOutContextWrapper;
        this.editPaymentMethodListener = editPaymentMethodListener;
        this.paymentState = paymentState;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case -1: {
                final ViewDataBinding dataBinding = DataBindingUtil.inflate(layoutInflater, this.checkOutHeaderModel.getLayoutResource(), parent, false);
                return new CheckOutHeaderViewHolder(dataBinding);
            }
            case 1: {
                final View view = layoutInflater.inflate(R.layout.checkout_cell, parent, false);
                return new CheckOutCommonViewHolder(view);
            }
            case 2: {
                final View view = layoutInflater.inflate(R.layout.checkout_cell_input, parent, false);
                return new CheckOutInputViewHolder(view, this.callback);
            }
            case 4: {
                final View view = layoutInflater.inflate(R.layout.terms_and_conditions_layout, parent, false);
                return new CheckOutTermsAndConditionsViewHolder(view, termsAndConditionsComponent, checkoutStateRepository, termsAndConditionsCallbackClick);
            }
            case 0:
            case 3: {
                final View view = layoutInflater.inflate(R.layout.checkout_cell_title, parent, false);
                return new CheckOutTitleViewHolder(view);
            }
            case 5: {
                final View view = layoutInflater.inflate(R.layout.checkout_payment_method_cell, parent, false);
                return new CheckOutPaymentMethodViewHolder(view, paymentState, checkOutContextWrapper, editPaymentMethodListener);
            }
            case 6: {
                return new CheckOutContactLessViewHolder(layoutInflater.inflate(R.layout.checkout_contact_less, parent, false));
            }
            case 7: {
                final View view = layoutInflater.inflate(R.layout.checkout_donation_cell, parent, false);
                return new CheckOutDonationViewHolder(view);
            }
            case 8: {
                final View view = layoutInflater.inflate(R.layout.checkout_tips_cell, parent, false);
                return new CheckOutTipsViewHolder(view);
            }
            default: {
                final View view = layoutInflater.inflate(R.layout.checkout_cell, parent, false);
                return new CheckOutCommonViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same header rule as getItemViewType. The flag has to read the same value as
        // when the view type was worked out, or the cast to the header holder fails.
        if (!checkoutStateRepository.isFwfOrderCommonUi() && position == 0) {
            final CheckOutHeaderViewHolder checkOutHeaderViewHolder = (CheckOutHeaderViewHolder) holder;
            checkOutHeaderViewHolder.bind(this.checkOutHeaderModel);
        } else {
            int newPosition = position;
            if (!checkoutStateRepository.isFwfOrderCommonUi()) {
                // Skips the header row: with a header, adapter position 3 reads list index 2.
                newPosition = position - 1;
            }

            final CheckOutActionableBaseCellViewModel model = this.configurationOptionViewModelList.get(newPosition);
            // TITLE and NOTE_TITLE share one holder. The terms, payment-method, contact-less,
            // donation and tips holders bind without the cell model.
            switch (model.getCellType()) {
                case COMMON:
                    final CheckOutCommonViewHolder checkOutCommonViewHolder = (CheckOutCommonViewHolder) holder;
                    checkOutCommonViewHolder.bind(model);
                    break;
                case TEXT_INPUT:
                    final CheckOutInputViewHolder checkOutInputViewHolder = (CheckOutInputViewHolder) holder;
                    checkOutInputViewHolder.bind(model);
                    break;
                case TERMS_CONDITIONS:
                    final CheckOutTermsAndConditionsViewHolder checkOutTermsAndConditionsViewHolder = (CheckOutTermsAndConditionsViewHolder) holder;
                    checkOutTermsAndConditionsViewHolder.bind();
                    break;
                case TITLE:
                case NOTE_TITLE:
                    final CheckOutTitleViewHolder checkOutTitleViewHolder = (CheckOutTitleViewHolder) holder;
                    checkOutTitleViewHolder.bind(model);
                    break;
                case PAYMENT_METHOD:
                    final CheckOutPaymentMethodViewHolder checkOutPaymentMethodViewHolder = CheckOutPaymentMethodViewHolder.class.cast(holder);
                    checkOutPaymentMethodViewHolder.bind();
                    break;
                case CONTACT_LESS_DROPOFF:
                    final CheckOutContactLessViewHolder checkOutContactLessViewHolder = (CheckOutContactLessViewHolder) holder;
                    checkOutContactLessViewHolder.bind();
                    break;
                case DONATION_WIDGET:
                    final CheckOutDonationViewHolder checkOutDonationViewHolder = (CheckOutDonationViewHolder) holder;
                    checkOutDonationViewHolder.bind();
                    break;
                case TIPS_WIDGET:
                    final CheckOutTipsViewHolder checkOutTipsViewHolder = (CheckOutTipsViewHolder) holder;
                    checkOutTipsViewHolder.bind();
                default:
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: three cells with the header shown give 4 rows. An empty list gives 0, so a
        // header is never shown on its own.
        final int count;
        if (this.configurationOptionViewModelList == null) {
            count = 0;
        } else {
            count = this.configurationOptionViewModelList.size();
        }
        if (!checkoutStateRepository.isFwfOrderCommonUi() && count > 0) {
            return count + 1;
        } else {
            return count;
        }
    }

    /**
     * Returns -1 for the header row, otherwise the cell type's id. onCreateViewHolder uses that
     * value to choose the holder.
     */
    @Override
    public int getItemViewType(int position) {
        if (!checkoutStateRepository.isFwfOrderCommonUi() && position == 0) {
            return -1;
        }

        int newPosition = position;
        if (!checkoutStateRepository.isFwfOrderCommonUi()) {
            newPosition = position - 1;
        }

        return this.configurationOptionViewModelList.get(newPosition).getCellType().getTypeId();
    }

    public void updateConfigurationOptions(final CheckOutHeaderModel checkOutHeaderModel, final List<CheckOutActionableBaseCellViewModel> newModels) {
        // The copy keeps later changes to the caller's list from altering what the adapter shows
        // before or after the post runs.
        final List<CheckOutActionableBaseCellViewModel> models = new ArrayList<>(newModels);
        // The list and its change notice are applied together on a later main-thread pass.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The list and header model are swapped in one step, so the row count and header
            // layout agree when notifyDataSetChanged rebuilds the rows.
            this.configurationOptionViewModelList.clear();
            this.configurationOptionViewModelList.addAll(models);
            this.checkOutHeaderModel = checkOutHeaderModel;
            notifyDataSetChanged();
        });
    }
}
