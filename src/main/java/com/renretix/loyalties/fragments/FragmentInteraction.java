package com.renretix.loyalties.fragments;

import androidx.annotation.NonNull;

/**
 * What the my-account fragments ask of their activity.
 */
public interface FragmentInteraction {
    void changeActionBarTitle(@NonNull String title);

    void hideKeyboard();
}
