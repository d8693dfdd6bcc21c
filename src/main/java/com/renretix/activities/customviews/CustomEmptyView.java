/*
 * Shows an empty-state panel with an icon, a title and a main button, whose content depends on one
 * of three states. Each constructor inflates empty_restaurant_list into this layout and binds its
 * four child views. Only reloadForEmptyEnum fills them, so the icon and texts keep the layout's
 * own values until that call. Callers register a click handler for the main button through
 * setCustomViewEvent, and the second button is hidden on every reload.
 */
package com.renretix.activities.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;

public class CustomEmptyView extends LinearLayout {

    @BindView(R.id.empty_icon)
    protected ImageView icon;

    @BindView(R.id.title)
    protected TextView titleTextView;
    @BindView(R.id.buttonExitEmptyView)
    protected Button mainButton;
    @BindView(R.id.buttonZrpEmptyView)
    protected Button zrpButton;

    /**
     * Selected state. Only the two-argument constructor sets it before a reload; while it is null,
     * each getter below falls through to the connection-error resources.
     */
    private CustomEmptyEnum customEmptyEnum;
    private Context context;

    public CustomEmptyView(Context context) {
        super(context);
        this.context = context;
        setUpView();
    }

    public CustomEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomEmptyView, 0, 0);
        // Index 0 is the first attribute of the CustomEmptyView styleable. An absent value
        // defaults to NO_RESULT_HOME, and the array is recycled once it has been read.
        if (typedArray.hasValue(0)) {
            customEmptyEnum = CustomEmptyEnum.fromId(typedArray.getInt(0, 0));
        } else {
            customEmptyEnum = CustomEmptyEnum.NO_RESULT_HOME;
        }
        this.context = context;
        typedArray.recycle();
        setUpView();
    }

    public CustomEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setUpView();
    }

    private void configureUI() {
        icon.setImageDrawable(getIconForSelectedEmptyType());
        titleTextView.setText(getTitleForSelectedEmptyType());
        zrpButton.setVisibility(GONE);
        mainButton.setText(getButtonTitleForSelectedEmptyType());
    }

    private String getButtonTitleForSelectedEmptyType() {
        if (customEmptyEnum == CustomEmptyEnum.NO_RESULT_CHANNEL) {
            return context.getString(R.string.no_restaurants_view_button_text_for_channels);
        }
        if (customEmptyEnum == CustomEmptyEnum.NO_RESULT_HOME) {
            return context.getString(R.string.no_restaurants_view_button_text_for_home);
        }
        return context.getString(R.string.connection_error_button_title);
    }

    private Drawable getIconForSelectedEmptyType() {
        // NO_RESULT_CHANNEL and NO_RESULT_HOME share the not-found icon; ERROR and a null state
        // get the connection-error icon.
        if (customEmptyEnum == CustomEmptyEnum.NO_RESULT_CHANNEL || customEmptyEnum == CustomEmptyEnum.NO_RESULT_HOME) {
            return ContextCompat.getDrawable(context, R.drawable.ic_not_found_partner);
        }
        return ContextCompat.getDrawable(context, R.drawable.ic_connection_error_icon);
    }

    private String getTitleForSelectedEmptyType() {
        if (customEmptyEnum == CustomEmptyEnum.NO_RESULT_CHANNEL) {
            return context.getString(R.string.no_results_view_title_channels);
        }
        if (customEmptyEnum == CustomEmptyEnum.NO_RESULT_HOME) {
            return context.getString(R.string.no_results_view_title);
        }
        return context.getString(R.string.connection_error_view_title);
    }

    private void setUpView() {
        View view = LinearLayout.inflate(getContext(), R.layout.empty_restaurant_list, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Stores the state, then rewrites the icon, title and button text on the views that setUpView
     * bound during construction.
     */
    public void reloadForEmptyEnum(CustomEmptyEnum enumValue) {
        customEmptyEnum = enumValue;
        configureUI();
        invalidate();
        requestLayout();
    }

    /**
     * Replaces any earlier listener on the main button; the second button gets no listener here.
     */
    public void setCustomViewEvent(CustomViewEvent customViewEvent) {
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customViewEvent.onMainButtonClick();
            }
        });
    }

    public interface CustomViewEvent {
        void onMainButtonClick();
    }

    public enum CustomEmptyEnum {
        NO_RESULT_CHANNEL(0), NO_RESULT_HOME(1), ERROR(2);

        int id;

        CustomEmptyEnum(int id) {
            this.id = id;
        }

        /**
         * Searches the ids in order. An unmatched id, such as 7, returns values()[0], which is
         * NO_RESULT_CHANNEL.
         */
        static CustomEmptyEnum fromId(int identifier) {
            for (CustomEmptyEnum type : CustomEmptyEnum.values()) {
                if (type.id == identifier) {
                    return type;
                }
            }
            return CustomEmptyEnum.values()[0];
        }
    }
}
