package com.renretix.activities.onboarding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renretix.R;

import java.util.List;

/**
 * Pages through the slides that a subclass gives; slideIndex follows the page shown.
 */
public abstract class OnboardingActivity extends AppCompatActivity {

    protected ViewPager pager;
    protected PagerAdapter adapter;
    protected int slideIndex;

    /**
     * The type of the slide at slideIndex.
     */
    protected abstract String getSlideType();

    /**
     * The type of the whole onboarding.
     */
    protected abstract String getType();

    protected abstract List<Slide> getSlides();

    protected abstract void createAdapter(List<Slide> slides);

    protected abstract void bindAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        pager = findViewById(R.id.viewPagerOnboarding);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                slideIndex = position;
            }
        });
        createAdapter(getSlides());
        bindAdapter();
    }
}
