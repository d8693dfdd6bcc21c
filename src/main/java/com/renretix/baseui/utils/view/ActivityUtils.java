/*
 * Puts fragments into a container, either replacing what it holds or adding on top with a slide
 * animation and an optional back-stack entry. Each method checks its arguments, builds one
 * transaction and commits it at once. Every commit allows state loss, so a change made after the
 * activity has saved its state is not kept when the activity is restored.
 */
package com.renretix.baseui.utils.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.internal.$Gson$Preconditions;
import com.renretix.baseui.R;

/**
 * Fragments utils
 */
public class ActivityUtils {

    /**
     * Replace the content of the container {@code containerId} with the fragment
     *
     * @param fragmentManager
     * @param fragment
     * @param containerId
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
            @NonNull Fragment fragment, int containerId) {
        // Both checks throw NullPointerException on a null argument before any transaction is
        // started.
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag is the fragment's class toString, for example "class com.example.MyFragment", so
        // two fragments of the same class share one tag.
        transaction.replace(containerId, fragment, fragment.getClass().toString());
        // Commits even after the activity's state has been saved, instead of throwing an
        // IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    public static void slideFragmentToActivity(@NonNull FragmentManager fragmentManager,
            @NonNull Fragment fragment, int containerId) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        // The fragment is added over the current content rather than replacing it. Back then
        // removes it and plays the slide_out_up exit animation.
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_up, R.anim.slide_out_up)
                .addToBackStack(fragment.getClass().toString())
                .add(containerId, fragment, fragment.getClass().toString())
                .commitAllowingStateLoss();
    }

    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int containerId, @NonNull String tag) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The caller's tag is used, so this fragment can later be found by that tag instead of by
        // its class name.
        transaction.replace(containerId, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    public static void slideFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int containerId, boolean backStack) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up,
                R.anim.slide_out_up,
                R.anim.slide_in_up,
                R.anim.slide_out_up);
        // Without a back-stack entry, Back does not remove the added fragment.
        if (backStack) {
            transaction.addToBackStack(fragment.getClass().toString());
        }

        // This add passes no tag, so the fragment cannot be found by tag later.
        transaction.add(containerId, fragment).commitAllowingStateLoss();
    }

    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
            @NonNull Fragment fragment, int containerId, boolean withTransition) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (withTransition) {
            // Only enter and exit animations are set, and a replace puts no entry on the back
            // stack.
            transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
        }

        transaction.replace(containerId, fragment, fragment.getClass().toString());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Add a fragment to the activity and optionally add it to the backstack.
     *
     * @param fragmentManager
     * @param fragment
     * @param containerId
     * @param withTransition
     * @param addToBackStack
     */
    public static void slideFragmentToActivity(@NonNull FragmentManager fragmentManager,
            @NonNull Fragment fragment, int containerId, boolean addToBackStack,
            boolean withTransition) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (withTransition) {
            // The pop animations are the same as the enter and exit ones, so going back reverses
            // the slide.
            transaction
                    .setCustomAnimations(R.anim.px_slide_right_to_left_in,
                            R.anim.px_slide_left_to_right_out,
                            R.anim.px_slide_right_to_left_in,
                            R.anim.px_slide_left_to_right_out);
        }

        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().toString());
        }

        // The fragment is added over the current content and is not given a tag.
        transaction.add(containerId, fragment).commitAllowingStateLoss();
    }

}
