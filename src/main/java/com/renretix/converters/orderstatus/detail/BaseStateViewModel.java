package com.renretix.converters.orderstatus.detail;

/** A row of the order status timeline; the type picks how the row is drawn. */
public abstract class BaseStateViewModel {

    private final int type;

    protected BaseStateViewModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
