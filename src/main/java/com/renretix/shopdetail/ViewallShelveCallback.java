package com.renretix.shopdetail;

/**
 * Told when the "view all" cell at the end of a shelf is tapped.
 */
public interface ViewallShelveCallback {

    void click();
}
