package com.renretix.presenters.checkout;

import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.presenters.checkout.header.CheckOutHeaderModel;

import java.util.List;

/**
 * Contract between the deprecated checkout screen and its presenter: the checkout contract both
 * stacks share (checkout.view.extensions.CheckOutContract) and the calls only this one makes.
 */
public interface CheckOutContract {

    interface Presenter<T extends BaseView> extends com.renretix.checkout.view.extensions.CheckOutContract.Presenter<T> {
        void loadWebPayUrl();
    }

    interface View extends com.renretix.checkout.view.extensions.CheckOutContract.View {

        void initOrderCommonUi();

        /**
         * Passes the actionable cell models together with the header model, so the view gets both
         * in one call.
         */
        void onLoadCheckOutConfigureOptions(List<CheckOutActionableBaseCellViewModel> checkOutActionableList,
                                            CheckOutHeaderModel headerModel);
    }
}
