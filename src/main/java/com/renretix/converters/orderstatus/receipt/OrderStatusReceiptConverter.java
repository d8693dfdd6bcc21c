/*
 * Builds the receipt rows and the footer for an order-status screen. getReceiptTickets turns an
 * order's totals into an ordered list of rows, each tagged with a numeric view type. getFooterInfo
 * fills in notes, payment, delivery and cashback details. Fixed titles and the payment and
 * delivery text come from OrderStatusReceiptWrapper, though some discount rows use the discount's
 * own notes. The converter itself decides which rows appear, what amount each shows and in what
 * order.
 */
package com.renretix.converters.orderstatus.receipt;

import com.renretix.activities.orderstatus.receipt.viewmodel.OrderStatusReceiptViewModel;
import com.renretix.listadapters.orderstatus.receipt.viewmodels.ReceiptTicketViewModel;
import com.renretix.models.models.discounts.DiscountModel;
import com.renretix.models.models.orderstatus.OrderStatusReceipt;
import com.renretix.models.models.orderstatus.TotalDetails;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderStatusReceiptConverter {

    /**
     * Supplies the localized titles and the formatted payment and delivery strings used below.
     */
    private OrderStatusReceiptWrapper statusReceiptWrapper;

    @Inject
    public OrderStatusReceiptConverter(OrderStatusReceiptWrapper statusReceiptWrapper) {
        this.statusReceiptWrapper = statusReceiptWrapper;
    }

    /**
     * Subtotal row, view type 0, showing the amount before discounts.
     */
    private ReceiptTicketViewModel getAmountNoDiscount(TotalDetails totalDetails) {
        ReceiptTicketViewModel itemSubTotal = new ReceiptTicketViewModel();
        itemSubTotal.setTitle(statusReceiptWrapper.getSubtotalTitle());
        itemSubTotal.setAmount(totalDetails.getAmountNoDiscount());
        itemSubTotal.setTypeView(0);

        return itemSubTotal;
    }

    /**
     * Keeps only discounts whose amount value is above zero, in their given order; a zero or
     * negative discount gets no row.
     */
    private List<ReceiptTicketViewModel> getDiscounts(TotalDetails totalDetails) {
        List<ReceiptTicketViewModel> models = new ArrayList<>();
        for (DiscountModel discount : totalDetails.getDiscounts()) {
            if (discount.getAmountValue() > 0) {
                models.add(getItemDiscount(discount));
            }
        }
        return models;
    }

    /**
     * Discount row, view type 1 unless changed below. Voucher, stamp and joker rows take their
     * title from the wrapper; every other type uses the discount's notes.
     */
    private ReceiptTicketViewModel getItemDiscount(DiscountModel discount) {
        ReceiptTicketViewModel viewModel = new ReceiptTicketViewModel();
        viewModel.setTypeView(1);

        switch (discount.getDiscountType()) {

            case "VOUCHER":
                viewModel.setTitle(statusReceiptWrapper.getDiscountVoucher());
                // Vouchers show the original value, not the amount value that getDiscounts tested
                // against zero.
                viewModel.setAmount(discount.getOriginalValue());
                break;

            case "PROMOTION":
            case "BINS":
                viewModel.setTitle(discount.getNotes());
                viewModel.setAmount(discount.getAmountValue());
                break;

            case "PLUS_SHIPPING_COST":
                viewModel.setTitle(discount.getNotes());
                viewModel.setAmount(discount.getAmountValue());
                // Shipping-cost discounts get their own view type, 5.
                viewModel.setTypeView(5);
                break;

            case "STAMPS":
                viewModel.setTitle(statusReceiptWrapper.getDiscountStamp());
                viewModel.setAmount(discount.getAmountValue());
                break;
            case "JOKER":
                viewModel.setTitle(statusReceiptWrapper.getDiscountJoker());
                viewModel.setAmount(discount.getAmountValue());
                break;
            default:
                viewModel.setTitle(discount.getNotes());
                viewModel.setAmount(discount.getAmountValue());
                break;
        }

        return viewModel;
    }

    /**
     * Shipping row, view type 3, showing the shipping amount before discounts.
     */
    private ReceiptTicketViewModel getShippingAmount(TotalDetails totalDetails) {
        ReceiptTicketViewModel itemShippingAmount = new ReceiptTicketViewModel();
        itemShippingAmount.setTitle(statusReceiptWrapper.getShippingAmount());
        itemShippingAmount.setAmount(totalDetails.getShippingAmountNoDiscount());
        itemShippingAmount.setTypeView(3);

        return itemShippingAmount;
    }

    /**
     * Tax row, view type 4.
     */
    private ReceiptTicketViewModel getTaxAmount(TotalDetails totalDetails) {
        ReceiptTicketViewModel itemTaxAmount = new ReceiptTicketViewModel();
        itemTaxAmount.setTitle(statusReceiptWrapper.getTaxAmountTitle());
        itemTaxAmount.setAmount(totalDetails.getTaxAmount());
        itemTaxAmount.setTypeView(4);

        return itemTaxAmount;
    }

    /**
     * Total row, view type 2.
     */
    private ReceiptTicketViewModel getTotalAmount(TotalDetails totalDetails) {
        ReceiptTicketViewModel itemTotal = new ReceiptTicketViewModel();
        itemTotal.setTitle(statusReceiptWrapper.getTotalTitle());
        itemTotal.setAmount(totalDetails.getTotal());
        itemTotal.setTypeView(2);

        return itemTotal;
    }

    /**
     * The subtotal row is shown when shipping is positive, when there are discounts together with
     * a positive tax, or when the pre-discount amount differs from the total. For example, no
     * shipping, no discounts, 10.0 before discount and 10.0 total gives false, so the receipt
     * holds only the total row; shipping of 2.0 makes it true.
     */
    private boolean showSubTotal(TotalDetails totalDetails) {
        return (totalDetails.getShippingAmountNoDiscount() != null && totalDetails.getShippingAmountNoDiscount() > 0)
                || (
                (totalDetails.getDiscounts() != null && totalDetails.getDiscounts().size() > 0)
                        && (totalDetails.getTaxAmount() != null && totalDetails.getTaxAmount() > 0))
                || !totalDetails.getAmountNoDiscount().equals(totalDetails.getTotal());
    }

    public OrderStatusReceiptViewModel getFooterInfo(OrderStatusReceipt statusReceipt) {
        OrderStatusReceiptViewModel viewModel = new OrderStatusReceiptViewModel();
        // Null notes and empty notes both become an empty string.
        viewModel.setNotes((statusReceipt.getNotes() != null && !statusReceipt.getNotes().isEmpty()) ? statusReceipt.getNotes() : "");

        // When the total equals the amount paid and the payment method is not online, the short
        // payment text is used; otherwise the full text, which includes the paid amount.
        if (statusReceipt.getTotalDetails().getTotal().equals(statusReceipt.getTotalDetails().getPaymentAmount()) && !statusReceipt.getPaymentMethod().isOnline()) {
            viewModel.setDetailPaymentMethod(statusReceiptWrapper.getSortPaymentMethod(statusReceipt.getPaymentMethod()));
        } else {
            viewModel.setDetailPaymentMethod(statusReceiptWrapper.getPaymentMethod(statusReceipt.getPaymentMethod(), statusReceipt.getTotalDetails().getPaymentAmount()));
        }

        viewModel.setDetailDelivery(statusReceiptWrapper.getDeliveryDetail(statusReceipt));
        viewModel.setTitleDelivery(statusReceiptWrapper.getTitleDelivery(statusReceipt));
        viewModel.setPaymentDetails(statusReceipt.getPaymentDetails());
        viewModel.setCashbackDetails(statusReceipt.getCashbackDetails());

        return viewModel;
    }

    /**
     * Rows come out as subtotal (when showSubTotal holds), then shipping and tax (each only when
     * positive), then the discount rows, and always the total last. With no shipping, no tax and
     * no positive discounts, this gives just one or two rows.
     */
    public List<ReceiptTicketViewModel> getReceiptTickets(TotalDetails totalDetails) {
        List<ReceiptTicketViewModel> items = new ArrayList<>();

        if (showSubTotal(totalDetails)) {
            items.add(getAmountNoDiscount(totalDetails));
        }

        if (totalDetails.getShippingAmountNoDiscount() != null && totalDetails.getShippingAmountNoDiscount() > 0) {
            items.add(getShippingAmount(totalDetails));
        }

        if (totalDetails.getTaxAmount() != null && totalDetails.getTaxAmount() > 0) {
            items.add(getTaxAmount(totalDetails));
        }

        items.addAll(getDiscounts(totalDetails));

        items.add(getTotalAmount(totalDetails));

        return items;
    }
}
