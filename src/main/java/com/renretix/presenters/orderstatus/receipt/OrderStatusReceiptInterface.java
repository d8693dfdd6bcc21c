/*
 * Defines the contract between the order receipt screen and its presenter. The presenter is set up
 * with a view, an order id and shop and currency details, fetches the receipt, and reports back
 * through the view's callbacks for loading, receipt items, tickets, tip, note and errors.
 */
package com.renretix.presenters.orderstatus.receipt;

import com.renretix.activities.orderstatus.receipt.viewmodel.OrderStatusReceiptViewModel;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.listadapters.orderstatus.receipt.viewmodels.ReceiptTicketViewModel;
import com.renretix.models.models.orderstatus.ItemReceipt;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;

import java.util.List;

public interface OrderStatusReceiptInterface {

    interface Presenter<T extends BaseView> extends PresenterContract<T> {
        void getReceipt(long orderId);
        /**
         * The view parameter is typed as this interface's View, not the generic T, so any view
         * passed here must implement View.
         */
        void initPresenter(View view, long orderId, String businessType, String shopName, String currency, String countryCurrency);
        void onClickBack();
    }

    interface View extends BaseView {
        void clickBack();
        void onLoadFooterinfo(OrderStatusReceiptViewModel orderStatusReceiptViewModel, boolean isTipVisible, boolean isNoteVisible);
        void onLoadReceiptItems(List<ItemReceipt> itemsList);
        void onLoadRiderTip(boolean isRiderTipVisible, String tip);
        void showCustomViewNote(int icon, int bgColor, String titleNote, String menssageNote);
        void hideCustomViewNote();
        void onLoadReceiptTickets(List<ReceiptTicketViewModel> tickets);
        void showLoading();
        void hideLoading();
        /**
         * Gets both the dialog configuration and a Retriable handle for the work that failed.
         */
        void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable);
        void onClickBack();
    }
}
