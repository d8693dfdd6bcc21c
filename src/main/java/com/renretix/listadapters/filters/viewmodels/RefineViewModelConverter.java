/*
 * Builds the rows of the refine screen in a fixed order: a sorting button row first, one switch
 * row per channel, then a payment button row last. Titles of the two button rows come from string
 * resources through the injected Context, and each row carries the selection state and callback it
 * needs.
 */
package com.renretix.listadapters.filters.viewmodels;

import android.content.Context;

import com.renretix.R;
import com.renretix.listadapters.callbacks.PaymentOptionCallback;
import com.renretix.listadapters.callbacks.SortingOptionCallback;
import com.renretix.models.models.filter.shops.ChannelForRefine;
import com.renretix.models.models.filter.shops.PaymentMethodForRefine;
import com.renretix.models.models.filter.shops.SortingOption;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RefineViewModelConverter {

    private Context context;

    @Inject
    public RefineViewModelConverter(Context context) {
        this.context = context;
    }

    public List<RefineViewModel> getRefineViewModels(List<ChannelForRefine> channelForRefined, List<ChannelForRefine> selectedChannels, SortingOption selectedSortingOption,

                                                     List<PaymentMethodForRefine> selectedPayments, SortingOptionCallback sortingCallback, PaymentOptionCallback paymentCallback) {

        // The result always has the channel count plus two rows, e.g. three channels give five
        // rows and an empty channel list gives two.
        List<RefineViewModel> refineViewModels = new ArrayList<>();

        SortRefineViewModel sortingHeaderRefineViewModel = new SortRefineViewModel(RefineViewModel.RefineType.SORT_DISCLAIMER_BUTTON, context.getString(R.string.results_filter_order_info), false, selectedSortingOption, sortingCallback);

        refineViewModels.add(sortingHeaderRefineViewModel);


        for (ChannelForRefine channelForRefine : channelForRefined) {
            // Each switch row gets the channel's name as its title and the whole selectedChannels
            // list to check against.
            ChannelRefineViewModel refineViewModel = new ChannelRefineViewModel(RefineViewModel.RefineType.SWITCH, channelForRefine.getName(), false, channelForRefine, selectedChannels);
            refineViewModels.add(refineViewModel);
        }
        PaymentRefineViewModel pos = new PaymentRefineViewModel(RefineViewModel.RefineType.PAYMENT_DISCLAIMER_BUTTON, context.getString(R.string.tab_information_payment_methods),
                false, selectedPayments, paymentCallback);
        refineViewModels.add(pos);
        return refineViewModels;
    }
}
