package com.renretix.checkout.view.extensions;

/** Target of DocumentDialog: receives the document the user entered. */
public interface DocumentDialogCallback {
    void documentSelected(String document);
}
