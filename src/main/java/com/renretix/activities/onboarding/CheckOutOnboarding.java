/*
 * Defines the three-slide checkout onboarding on top of OnboardingActivity, supplying the slide
 * texts, their widget resource names, the tracking type strings and the adapter wiring.
 * getSlideType maps the inherited slideIndex to a per-slide type. getSlides builds slides in the
 * order payment, order, delivery, so index 0 pairs occ_onboarding_1 with the payment widget.
 */
package com.renretix.activities.onboarding;

import android.os.Bundle;

import com.renretix.R;

import java.util.ArrayList;
import java.util.List;

public class CheckOutOnboarding extends OnboardingActivity {

    private final static String TYPE_SLIDE_1 = "occ_onboarding_1";
    private final static String TYPE_SLIDE_2 = "occ_onboarding_2";
    private final static String TYPE_SLIDE_3 = "occ_onboarding_3";
    private final static String TYPE = "occ_onboarding";
    private final static String RESOURCE_DELIVERY = "oco_delivery_widget";
    private final static String RESOURCE_PAYMENT = "oco_payment_widget";
    private final static String RESOURCE_ORDER = "oco_order_widget";

    @Override
    protected String getSlideType() {
        switch (slideIndex) {
                case 0:
                        return TYPE_SLIDE_1;
                case 1:
                        return TYPE_SLIDE_2;
                case 2:
                        return TYPE_SLIDE_3;
                // Any index outside 0–2, such as -1 or 3, falls back to the general type that
                // getType also returns.
                default:
                        return TYPE;
        }
    }

    @Override
    protected String getType() {
        return TYPE;
    }

    @Override
    protected List<Slide> getSlides() {

        List<Slide> slides = new ArrayList<>();
        slides.add(new Slide(getString(R.string.oco_onboarding_slide1_title), getString(R.string.oco_onboarding_slide1_message), RESOURCE_PAYMENT));
        slides.add(new Slide(getString(R.string.oco_onboarding_slide2_title), getString(R.string.oco_onboarding_slide2_message), RESOURCE_ORDER));
        slides.add(new Slide(getString(R.string.oco_onboarding_slide3_title), getString(R.string.oco_onboarding_slide3_message), RESOURCE_DELIVERY));
        return slides;
    }

    @Override
    protected void createAdapter(List<Slide> slides) {
        // Only assigns the adapter; bindAdapter sets whatever adapter holds on the pager, so it
        // needs createAdapter to have run first for these slides to show.
        adapter = new SlideAdapter(getSupportFragmentManager(), slides);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindAdapter() {
        pager.setAdapter(adapter);
    }
}
