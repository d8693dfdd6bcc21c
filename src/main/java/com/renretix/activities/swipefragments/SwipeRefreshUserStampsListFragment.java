package com.renretix.activities.swipefragments;

/**
 * State of the user's stamps list that outlives its fragment instances.
 */
public class SwipeRefreshUserStampsListFragment {

    /**
     * Whether pulling the stamps list down may refresh it; false while the user has no stamps.
     */
    public static boolean canSwipeFavorites = true;

    private SwipeRefreshUserStampsListFragment() {
    }
}
