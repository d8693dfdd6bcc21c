package com.renretix.presenters.base;

/**
 * Something that can run its last request again, as an error dialog's retry button does.
 */
public interface Retriable {

    void retry();
}
