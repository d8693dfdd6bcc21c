/*
 * Shows an empty-state panel with an icon or shop logo, a title and one of two buttons, whose
 * content depends on the current CustomEmptyEnum mode. Construction injects the image loader,
 * reads the mode from a styled attribute, inflates the layout into this view and binds the child
 * views. The mode only becomes visible content when a reload method runs. reloadForEmptyEnum fills
 * everything from the three lookup methods, while the two ZRP reloads set ZRP mode and supply
 * their own title, button text and image. Click handlers attach to whichever button the current
 * mode shows, so setCustomViewEvent belongs after the reload that sets the mode.
 */
package com.renretix.shoplist.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.peyadagger.daggercomponents.UiComponent;
import com.renretix.presenters.base.Retriable;
import com.renretix.utils.imageloader.ImageLoader;

import javax.inject.Inject;

public class CustomEmptyView extends FrameLayout {

    @Inject
    protected ImageLoader imageLoader;
    @BindView(R.id.buttonExitEmptyView)
    protected Button mainButton;
    @BindView(R.id.buttonZrpEmptyView)
    protected Button zrpButton;
    @BindView(R.id.empty_icon)
    protected ImageView icon;
    @BindView(R.id.shop_logo)
    protected ImageView shopLogo;
    @BindView(com.renretix.shoplist.R.id.title)
    protected TextView titleTextView;
    /**
     * Current mode, read by every lookup and by setCustomViewEvent. If reloadForEmptyEnum is given
     * null, every lookup falls into its final else branch, which gives the connection-error
     * content with mainButton visible.
     */
    private CustomEmptyEnum customEmptyEnum;

    public CustomEmptyView(Context context) {
        super(context);
        init(null);
    }

    public CustomEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Only ZRP uses zrpButton; every other mode, SEARCH_ZRP included, shows mainButton. GONE
     * rather than INVISIBLE means the hidden button takes no space in the layout.
     */
    private void configureButtonVisible() {
        if (customEmptyEnum == CustomEmptyEnum.ZRP) {
            mainButton.setVisibility(GONE);
            zrpButton.setVisibility(VISIBLE);
        } else {
            mainButton.setVisibility(VISIBLE);
            zrpButton.setVisibility(GONE);
        }
    }

    private void configureUI() {
        // The cast needs the icon's parent to supply margin layout params, or it throws
        // ClassCastException. The params are changed in place, so the new size only shows after a
        // layout pass, which reloadForEmptyEnum requests.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.icon.getLayoutParams();
        // SEARCH_ZRP gets the dimen_172dp by dimen_207dp size and every other mode a square
        // dimen_120dp. Both share the dimen_20dp bottom margin.
        if (customEmptyEnum == CustomEmptyEnum.SEARCH_ZRP) {
            layoutParams.width = getResources().getDimensionPixelSize(com.renretix.shoplist.R.dimen.dimen_172dp);
            layoutParams.height = getResources().getDimensionPixelSize(com.renretix.shoplist.R.dimen.dimen_207dp);
        } else {
            layoutParams.width = getResources().getDimensionPixelSize(com.renretix.shoplist.R.dimen.dimen_120dp);
            layoutParams.height = getResources().getDimensionPixelSize(com.renretix.shoplist.R.dimen.dimen_120dp);
        }
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(com.renretix.shoplist.R.dimen.dimen_20dp);

        // Switches back to the plain icon, undoing a logo left visible by reloadForChainZRP.
        showIconAsLogo(false);
        icon.setImageDrawable(getIconForSelectedEmptyType());
        titleTextView.setText(getTitleForSelectedEmptyType());
        configureButtonVisible();
        // Both buttons get the same text; configureButtonVisible has already decided which one is
        // seen.
        mainButton.setText(getButtonTitleForSelectedEmptyType());
        zrpButton.setText(getButtonTitleForSelectedEmptyType());
    }

    /**
     * SEARCH_ZRP reuses the home button text of NO_RESULT_HOME. ERROR, and any unmatched value,
     * falls to the connection-error title.
     */
    private String getButtonTitleForSelectedEmptyType() {
        if (customEmptyEnum == CustomEmptyEnum.NO_RESULT_HOME || (customEmptyEnum == CustomEmptyEnum.SEARCH_ZRP)) {
            return getContext().getString(com.renretix.shoplist.R.string.no_restaurants_view_button_text_for_home);
        } else if (customEmptyEnum == CustomEmptyEnum.ZRP) {
            return getContext().getString(com.renretix.shoplist.R.string.zrp_button_text);
        } else {
            return getContext().getString(com.renretix.shoplist.R.string.connection_error_button_title);
        }
    }

    /**
     * Each mode maps to its own drawable, and the final else covers ERROR.
     */
    private Drawable getIconForSelectedEmptyType() {
        if (customEmptyEnum == CustomEmptyEnum.NO_RESULT_HOME) {
            return ContextCompat.getDrawable(getContext(), R.drawable.empty_restaurant_icon);
        } else if (customEmptyEnum == CustomEmptyEnum.ZRP) {
            return ContextCompat.getDrawable(getContext(), R.drawable.ic_zrp_by_location);
        } else if (customEmptyEnum == CustomEmptyEnum.SEARCH_ZRP) {
            return ContextCompat.getDrawable(getContext(), R.drawable.ic_not_search_result);
        } else {
            return ContextCompat.getDrawable(getContext(), com.renretix.shoplist.R.drawable.ic_connection_error_icon);
        }
    }

    private String getTitleForSelectedEmptyType() {
        if (customEmptyEnum == CustomEmptyEnum.NO_RESULT_HOME) {
            return getContext().getString(com.renretix.shoplist.R.string.no_results_view_title);
        } else if (customEmptyEnum == CustomEmptyEnum.ZRP) {
            return getContext().getString(com.renretix.shoplist.R.string.zrp_location_view_title);
        } else if (customEmptyEnum == CustomEmptyEnum.SEARCH_ZRP) {
            return getContext().getString(com.renretix.shoplist.R.string.search_no_results_text);
        } else {
            return getContext().getString(com.renretix.shoplist.R.string.connection_error_view_title);
        }
    }

    private void init(AttributeSet attrs) {
        // Injection runs before inflation, so imageLoader is set before any reload can use it.
        getUiComponent().inject(this);

        // Reads the first attribute of the CustomEmptyView styleable. For example, the value 3
        // maps to SEARCH_ZRP through fromId, while an unknown value such as 7 falls back to
        // NO_RESULT_HOME. When the attribute is absent the mode defaults to NO_RESULT_HOME.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomEmptyView, 0, 0);
        if (a.hasValue(0)) {
            customEmptyEnum = CustomEmptyEnum.fromId(a.getInt(0, 0));
        } else {
            customEmptyEnum = CustomEmptyEnum.NO_RESULT_HOME;
        }
        // Returns the TypedArray to the framework; it must not be read after this point.
        a.recycle();
        setUpView();
    }

    private void setUpView() {
        // Inflating with this view as root attaches the layout's children under this FrameLayout.
        // Binding has to follow, because the required views only exist after inflation.
        final View view = FrameLayout.inflate(getContext(), R.layout.empty_restaurant_list, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Showing the logo makes the icon INVISIBLE, so it keeps its space and size. Otherwise the
     * logo is GONE and takes no space.
     */
    private void showIconAsLogo(boolean shouldShowLogo) {
        if (shouldShowLogo) {
            shopLogo.setVisibility(VISIBLE);
            icon.setVisibility(INVISIBLE);
        } else {
            shopLogo.setVisibility(GONE);
            icon.setVisibility(VISIBLE);
        }
    }

    /**
     * The application context must be RenreTix, or the cast throws ClassCastException.
     */
    protected UiComponent getUiComponent() {
        return ((RenreTix) getContext().getApplicationContext()).getDaggerWrapper().getUiComponent();
    }

    /**
     * Puts the view into ZRP mode for a chain: the title is formatted with the chain name, and the
     * image loaded from icon goes into shopLogo. The icon is resized to dimen_82dp with a
     * dimen_25dp margin while hidden as INVISIBLE, so the space it reserves follows that size.
     */
    public void reloadForChainZRP(String title, String icon) {
        customEmptyEnum = CustomEmptyEnum.ZRP;
        showIconAsLogo(true);
        final String titleString = getResources().getString(com.renretix.shoplist.R.string.no_chain_results_view_title, title);
        titleTextView.setText(titleString);
        zrpButton.setText(com.renretix.shoplist.R.string.no_chain_results_view_button);
        configureButtonVisible();
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.icon.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(com.renretix.shoplist.R.dimen.dimen_82dp);
        layoutParams.height = getResources().getDimensionPixelSize(com.renretix.shoplist.R.dimen.dimen_82dp);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(com.renretix.shoplist.R.dimen.dimen_25dp);
        imageLoader.load(icon).into(shopLogo);
    }

    /**
     * Entry point for the standard modes. configureUI rebuilds the content, invalidate redraws,
     * and requestLayout applies the changed icon layout params.
     */
    public void reloadForEmptyEnum(CustomEmptyEnum emptyEnum) {
        customEmptyEnum = emptyEnum;
        configureUI();
        invalidate();
        requestLayout();
    }

    /**
     * ZRP mode for a vertical keeps the icon rather than the logo and loads the image URL into it,
     * with a placeholder shown during loading and on failure. title must be non-null because it is
     * lowercased into the message; for example, "Pharmacy" becomes "pharmacy".
     */
    public void reloadForVerticalZRP(String title, String icon) {
        customEmptyEnum = CustomEmptyEnum.ZRP;
        configureButtonVisible();
        showIconAsLogo(false);
        final String titleString = getResources().getString(com.renretix.shoplist.R.string.no_vertical_results_view_title, title.toLowerCase());
        titleTextView.setText(titleString);
        zrpButton.setText(com.renretix.shoplist.R.string.no_restaurants_view_button_text_for_home);
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.icon.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(com.renretix.shoplist.R.dimen.dimen_82dp);
        layoutParams.height = getResources().getDimensionPixelSize(com.renretix.shoplist.R.dimen.dimen_82dp);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(com.renretix.shoplist.R.dimen.dimen_25dp);
        imageLoader.load(icon).placeholderAndError(R.drawable.vertical_placeholder).into(this.icon);
    }

    /**
     * Wraps a Retriable in a click listener whose only action is retry().
     */
    public void setCustomViewEvent(Retriable retriable) {
        setCustomViewEvent(new OnClickListener() {
            @Override
            public void onClick(View v) {
                retriable.retry();
            }
        });
    }

    /**
     * Attaches only to the button visible in the current mode, and the other button keeps any
     * earlier listener. Call again after a reload that switches between ZRP and the other modes.
     */
    public void setCustomViewEvent(OnClickListener onClickListener) {
        if (customEmptyEnum == CustomEmptyEnum.ZRP) {
            zrpButton.setOnClickListener(onClickListener);
        } else {
            mainButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Ids match the integer attribute values read in init. fromId does a linear search and maps an
     * unknown id to NO_RESULT_HOME instead of failing.
     */
    public enum CustomEmptyEnum {
        NO_RESULT_HOME(0), ERROR(1), ZRP(2), SEARCH_ZRP(3);

        int id;

        CustomEmptyEnum(int i) {
            id = i;
        }

        static CustomEmptyEnum fromId(int id) {
            for (CustomEmptyEnum e : values()) {
                if(e.id == id) return e;
            }
            return NO_RESULT_HOME;
        }
    }
}
