package com.renretix.activities.orderstatus.detail.viewmodel;

/** The title and message shown for a cancelled order. */
public class OrderStatusCancelViewModel {

    private final String title;
    private final String message;

    public OrderStatusCancelViewModel(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
