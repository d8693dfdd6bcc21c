package com.renretix.baseui.transitions;

import android.view.View;

/** Slides a deleted list row out to the right, then tells the listener so the adapter can drop it. */
public final class AnimRecyclerDeleteItem {

    private static final long DURATION = 300L;

    private AnimRecyclerDeleteItem() {
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    public static void slideToRight(final View view, final AnimationEndListener listener) {
        view.animate()
                .translationX(view.getWidth())
                .alpha(0f)
                .setDuration(DURATION)
                .withEndAction(() -> {
                    view.setTranslationX(0f);
                    view.setAlpha(1f);
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                })
                .start();
    }
}
