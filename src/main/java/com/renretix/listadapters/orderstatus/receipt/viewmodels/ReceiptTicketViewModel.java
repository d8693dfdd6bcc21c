package com.renretix.listadapters.orderstatus.receipt.viewmodels;

/**
 * One total line of the receipt: its title, its amount and the row style (typeView) the
 * ReceiptTicketViewHolder draws it with.
 */
public class ReceiptTicketViewModel {

    private String title;
    private double amount;
    private int typeView;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getTypeView() {
        return typeView;
    }

    public void setTypeView(int typeView) {
        this.typeView = typeView;
    }
}
