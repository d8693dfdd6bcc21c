package com.renretix.presenters.checkout.notes;

/** Receives the notes the user writes in the checkout notes row. */
public interface NotesDialogCallback {
    void noteDidSelected(String note);
}
