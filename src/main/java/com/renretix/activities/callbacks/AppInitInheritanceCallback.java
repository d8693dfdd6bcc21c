package com.renretix.activities.callbacks;

public interface AppInitInheritanceCallback {

    /**
     * Called when the app init flow ends and the shop list may be shown.
     */
    void appInitEndedCallback();
}
