/*
 * Stepper view that keeps an integer between a minimum and a maximum, shown in a text view between
 * plus and minus image buttons. Each constructor inflates the layout into this frame, binds the
 * views and attaches click handlers that step the value, refresh the text, dim a button at its
 * limit and report the value to the callback. initNumberPicker sets the start value, the callback
 * and optionally the maximum. It must run before the first tap, as the handlers call the callback
 * without a null check.
 */
package com.renretix.activities.customviews.customnumberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;

public class CustomNumberPicker extends FrameLayout {
    @BindView(R.id.plus)
    ImageView plus;
    @BindView(R.id.minus)
    ImageView minus;

    @BindView(R.id.actualValueTextview)
    TextView actualValueTextview;
    /**
     * Bounds default to 1 and 50. Only the three-argument initNumberPicker changes maximum, and
     * minimum is never changed.
     */
    private int minimum = 1;
    private int maximum = 50;

    private int actualValue = minimum;
    private CustomClickCallback customClickCallback;

    public CustomNumberPicker(Context context) {
        super(context);

        initView();
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        View view = FrameLayout.inflate(getContext(), R.layout.custom_number_picker, this);
        ButterKnife.bind(this, view);
        // The callback fires on every tap, even at a limit: with maximum 50 and value 50, plus
        // leaves the value at 50 and still reports 50.
        plus.setOnClickListener(v -> {
            if (actualValue < maximum) {
                actualValue++;
                actualValueTextview.setText(String.valueOf(actualValue));
                plus.setAlpha(1);
            }
            validateOpacity();
            customClickCallback.onValueChanged(getActualValue());
        });

        minus.setOnClickListener(v -> {
            if (actualValue > minimum) {
                actualValue--;
                actualValueTextview.setText(String.valueOf(actualValue));
            }
            validateOpacity();
            customClickCallback.onValueChanged(getActualValue());
        });
        validateOpacity();
    }

    /**
     * Alpha 0.2 marks a button whose limit is reached, checked by equality: value 1 dims minus,
     * and value 50 with the default maximum dims plus.
     */
    private void validateOpacity() {
        if (actualValue == minimum) {
            minus.setAlpha(.2f);
        } else {
            minus.setAlpha(1);
        }
        if (actualValue == maximum) {
            plus.setAlpha(.2f);
        } else {
            plus.setAlpha(1);
        }
    }

    public int getActualValue() {
        return actualValue;
    }

    public void initNumberPicker(int actualValue, CustomClickCallback customClickCallback) {
        this.actualValue = actualValue;
        this.customClickCallback = customClickCallback;
        actualValueTextview.setText(String.valueOf(actualValue));
        validateOpacity();
    }

    public void initNumberPicker(int maximum, int actualValue, CustomClickCallback customClickCallback) {
        this.maximum = maximum;
        actualValueTextview.setText(String.valueOf(actualValue));
        this.customClickCallback = customClickCallback;
        this.actualValue = actualValue;
        validateOpacity();
    }
}
