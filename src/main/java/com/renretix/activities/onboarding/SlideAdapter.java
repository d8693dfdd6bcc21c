/*
 * Gives the pager a new OnboardingFragment for each slide position and counts the pages from the
 * slide list.
 */
package com.renretix.activities.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages the onboarding slides, one OnboardingFragment each.
 */
public class SlideAdapter extends FragmentStatePagerAdapter {

    private final List<Slide> slides;

    public SlideAdapter(FragmentManager fragmentManager, List<Slide> slides) {
        // Only the page on screen is resumed; the other pages go no further than started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.slides = slides;
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1.
        return OnboardingFragment.newInstance(slides.get(position));
    }

    @Override
    public int getCount() {
        return slides.size();
    }
}
