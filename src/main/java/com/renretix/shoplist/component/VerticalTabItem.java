/*
 * A tab for one vertical, made of an icon, a name and a background that animate between a selected
 * and an unselected look. Construction injects imageLoader and fontsUtil, inflates the layout into
 * this view and binds the child views. bindView applies the vertical's selection state and name,
 * then loads its icon from a built URL, hiding the image when the URL fails validation or the load
 * fails. Selecting or deselecting swaps the font, animates the text color between red and white,
 * fades in the icon tint, and schedules or restores the background.
 */
package com.renretix.shoplist.component;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.utils.ui.ResourceHelper;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.peyadagger.daggercomponents.UiComponent;
import com.renretix.utils.WebValidator;
import com.renretix.utils.imageloader.Callback;
import com.renretix.utils.imageloader.ImageLoader;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class VerticalTabItem extends LinearLayout {
    private static final int ANIM_DURATION = 200;
    private static final int ANIM_LARGE_DURATION = 300;
    @BindView(R.id.ivVerticalIcon)
    ImageView imageView;
    @BindView(R.id.llVerticalButtonMain)
    LinearLayout mainView;
    @BindView(R.id.tvVerticalName)
    TextView titleTextView;
    @Inject
    ImageLoader imageLoader;
    @Inject
    FontsUtil fontsUtil;
    private ResourceHelper resourceHelper = KoinJavaComponent.<ResourceHelper>get(ResourceHelper.class);
    private Callback callback;
    private final Handler backgroundHandler = new Handler();

    public VerticalTabItem(Context context) {
        super(context);
        init();
    }

    public VerticalTabItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalTabItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Scales only the alpha channel, rounded, and keeps RGB unchanged. For example, opaque white
     * (alpha 255) with factor 0.5 gives 127.5, which rounds to alpha 128.
     */
    private int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Fades the tint over 200 ms, from transparent up to the color's own alpha. On a frame where f
     * is exactly 0, the filter is cleared instead of being left fully transparent.
     */
    private void animateImageView(@ColorInt int color) {
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                int newColor = adjustAlpha(color, f);

                imageView.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                if (f == 0) {
                    imageView.setColorFilter(null);
                }
            }
        });
        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.start();
    }

    /**
     * ArgbEvaluator interpolates each channel separately while the animator drives the TextView's
     * textColor property over 200 ms.
     */
    private void animateTextColor(@ColorInt int initialColor, @ColorInt int finalColor) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(
                titleTextView,
                "textColor",
                new ArgbEvaluator(),
                initialColor,
                finalColor);
        objectAnimator.setDuration(ANIM_DURATION).start();
    }

    /**
     * Selecting clears the background after 300 ms through the view's Handler, made on the
     * thread that built the view. Deselecting restores the background immediately, and every
     * change drops a clear still pending.
     */
    private void changeBackground(boolean setItemSelected) {
        backgroundHandler.removeCallbacksAndMessages(null);
        if (setItemSelected) {
            backgroundHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainView.setBackground(null);
                }
            }, ANIM_LARGE_DURATION);
        } else {
            mainView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_vertical_button_not_selected));
        }
    }

    /**
     * Creates one Callback lazily and reuses it across bindView calls. It shows the image on
     * success and hides it on error, and the null checks skip the change if imageView is null by
     * the time the load finishes.
     */
    private Callback getCallback() {
        if (callback == null) {
            callback = new Callback() {
                @Override
                public void onError() {
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess() {
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            };
        }
        return callback;
    }

    /**
     * Injection comes first so the injected fields exist, and binding needs the children inflated
     * under this view. The local mainView hides the field of the same name and holds only the
     * inflation result.
     */
    private void init() {
        getUiComponent().inject(this);

        View mainView = LinearLayout.inflate(getContext(), R.layout.shop_vertical_item_v2, this);
        ButterKnife.bind(this, mainView);
    }

    /**
     * A null vertical leaves the item unchanged. Binding also runs the selection animations. With
     * a valid URL the image shows only after onSuccess; an invalid URL hides it at once.
     */
    public void bindView(Vertical vertical) {
        if (vertical != null) {
            setTag(vertical.getBusinessType());
            setItemSelected(vertical.isSelected());
            titleTextView.setText(vertical.getName());

            String picture = "https://img.static.example/" + vertical.getIcon();
            if (WebValidator.isValidURL(picture)) {
                imageLoader.load(picture).callback(getCallback()).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    public void setItemDeselected() {
        setItemSelected(false);
    }

    public void setItemSelected() {
        setItemSelected(true);
    }

    /**
     * Selected means a semi-bold font, text going from red to white, a white icon tint and the
     * background cleared after 300 ms. Deselected reverses the colors, uses the regular font and
     * restores the background at once.
     */
    private void setItemSelected(boolean isSelected) {
        if (isSelected) {
            fontsUtil.applyTypeFace(fontsUtil.getSemiBold(), titleTextView);
            animateTextColor(resourceHelper.getColor(com.renretix.shoplist.R.color.red), resourceHelper.getColor(com.renretix.shoplist.R.color.white));
            animateImageView(resourceHelper.getColor(com.renretix.shoplist.R.color.white));
        } else {
            fontsUtil.applyTypeFace(fontsUtil.getMuliRegular(), titleTextView);
            animateTextColor(resourceHelper.getColor(com.renretix.shoplist.R.color.white), resourceHelper.getColor(com.renretix.shoplist.R.color.red));
            animateImageView(resourceHelper.getColor(com.renretix.shoplist.R.color.red));
        }

        changeBackground(isSelected);
        // Sets the final tint right away. The tint animator started above then overwrites it on
        // each frame, going from transparent up to this same color, so both end in the same state.
        imageView.setColorFilter(isSelected ? resourceHelper.getColor(com.renretix.shoplist.R.color.white) : resourceHelper.getColor(com.renretix.shoplist.R.color.red));
    }

    /**
     * The application context must be RenreTix, or the cast fails.
     */
    protected UiComponent getUiComponent() {
        return ((RenreTix) getContext().getApplicationContext()).getDaggerWrapper().getUiComponent();
    }
}
