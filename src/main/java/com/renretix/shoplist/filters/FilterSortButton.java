/*
 * A round sort-option toggle: an icon in a circular holder, plus a label. It is drawn with a white
 * icon on the selected background, or a red icon on the unselected one. init stores the click
 * listener, the model and the icon resource, resolves both colours, takes the starting state from
 * the model's sorting option, and draws. A tap acts only while the button is unselected: it
 * selects itself, redraws, then notifies the listener. setSelected(boolean) lets a parent change
 * the state and redraw without any notification.
 */
package com.renretix.shoplist.filters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.utils.ui.ResourceHelper;
import com.renretix.listadapters.filters.viewmodels.SortOptionViewModel;
import com.renretix.peyadagger.daggercomponents.UiComponent;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class FilterSortButton extends LinearLayout {

    @Inject
    FontsUtil fontsUtil;

    private ResourceHelper resourceHelper = KoinJavaComponent.get(ResourceHelper.class);
    @BindView(R.id.llFilterOrderCircleHolder)
    LinearLayout llFilterOrderCircleHolder;
    @BindView(R.id.ivFilterOrderIcon)
    ImageView ivFilterOrderIcon;
    @BindView(R.id.tvFilterOrderTitle)
    TextView tvFilterOrderTitle;

    private SortOptionViewModel sortOptionViewModel;

    private FilterSortButtonClickListener filterSortButtonClickListener;
    private int selectedColor;
    private int notSelectedColor;
    /**
     * Holds this button's own selection. The isSelected and setSelected overrides use it without
     * calling View's versions, so View's built-in selected state is left unchanged.
     */
    private boolean isSelected;
    private int drawableRes;

    public FilterSortButton(Context context) {
        super(context);
        initView();
    }

    public FilterSortButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterSortButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        getUiComponent().inject(this);
        ButterKnife.bind(inflate(getContext(), R.layout.filter_order_button, this));
        fontsUtil.setTypefaceRegular(tvFilterOrderTitle);
    }

    /**
     * The cast requires the application object to be RenreTix; any other application class fails
     * here during construction.
     */
    protected UiComponent getUiComponent() {
        return ((RenreTix) getContext().getApplicationContext())
                .getDaggerWrapper().getUiComponent();
    }

    public SortOptionViewModel getSortOptionViewModel() {
        return sortOptionViewModel;
    }

    /**
     * Must run before the button is tapped or setSelected(boolean) is called, since both paths use
     * the listener and drawableRes stored here.
     */
    public void init(FilterSortButtonClickListener filterSortButtonClickListener, SortOptionViewModel sortOptionViewModel,
                     @StringRes int stringRes, int drawableRes) {
        this.filterSortButtonClickListener = filterSortButtonClickListener;
        this.sortOptionViewModel = sortOptionViewModel;
        this.drawableRes = drawableRes;
        isSelected = sortOptionViewModel.getSortingOption().isSelected();
        // Both colours are resolved once here and reused on every redraw.
        selectedColor = resourceHelper.getColor(com.renretix.shoplist.R.color.white);
        notSelectedColor = resourceHelper.getColor(com.renretix.shoplist.R.color.red);
        tvFilterOrderTitle.setText(stringRes);
        setSelected();
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @OnClick(R.id.filterButtonMain)
    public void onLayoutClick() {
        // A tap on an already selected button does nothing, so a sort choice cannot be switched
        // off by tapping it again.
        if(!isSelected) {
            isSelected = !isSelected;
            setSelected();
            // The listener is called after the redraw, so it sees this button already in its
            // selected state.
            filterSortButtonClickListener.onFilterSortButtonClick(FilterSortButton.this);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        setSelected();
    }

    /**
     * Redraws from isSelected: it swaps the holder's background and reloads the icon, then tints
     * it. SRC_ATOP replaces the icon's colour wherever the icon is opaque and keeps its
     * transparent areas.
     */
    private void setSelected() {
        if (isSelected) {
            Drawable bgDrawable = resourceHelper.getDrawable(R.drawable.bg_filters_order_button_selected);
            llFilterOrderCircleHolder.setBackground(bgDrawable);
            Drawable drawable = resourceHelper.getDrawable(drawableRes);
            drawable.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
            ivFilterOrderIcon.setImageDrawable(drawable);
        } else {
            Drawable bgDrawable = resourceHelper.getDrawable(R.drawable.bg_filters_order_button_not_selected);
            llFilterOrderCircleHolder.setBackground(bgDrawable);
            Drawable drawable = resourceHelper.getDrawable(drawableRes);
            drawable.setColorFilter(notSelectedColor, PorterDuff.Mode.SRC_ATOP);
            ivFilterOrderIcon.setImageDrawable(drawable);
        }
    }
}
