package com.renretix.activities.customviews.note;

/**
 * Told when a CustomViewNote is closed.
 */
public interface CustomViewNoteListener {

    void onCloseClick();
}
