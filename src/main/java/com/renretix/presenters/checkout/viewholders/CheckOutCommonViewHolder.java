/*
 * Fills one checkout row from a CheckOutActionableBaseCellViewModel: title and subtitle text, an
 * option label, text colours, an optional logo and a tap action. The constructor fills the view
 * fields through ButterKnife, and each bind() call then runs setColor, setText and setLogo in that
 * order. Both setColor and setText change the option label's visibility, so the value set later in
 * setText is the one that stays. The logo is hidden at the start of each bind and is shown again
 * only when its image load succeeds.
 */
package com.renretix.presenters.checkout.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.utils.imageloader.Callback;
import com.renretix.utils.imageloader.ImageLoader;

public class CheckOutCommonViewHolder extends RecyclerView.ViewHolder {

    @SuppressWarnings("unused") @BindView(R.id.checkout_cell_title)
    TextView titleView;
    @SuppressWarnings("unused") @BindView(R.id.checkout_cell_subtitle)
    TextView subTitleView;
    @SuppressWarnings("unused") @BindView(R.id.checkout_cell_view)
    View cellView;
    @SuppressWarnings("unused") @BindView(R.id.option)
    TextView optionView;
    @SuppressWarnings("unused") @BindView(R.id.logo)
    ImageView logo;
    @SuppressWarnings("unused") @BindView(R.id.subtitleContainer)
    LinearLayout subtitleContainer;

    private Callback callback;

    public CheckOutCommonViewHolder(final View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Builds the load callback the first time it is needed and reuses it on later binds of this
     * holder; on success it shows the logo that setLogo hid just before the load.
     */
    private Callback getCallback() {
        if (callback == null) {
            callback = new Callback() {
                @Override
                public void onSuccess() {
                    logo.setVisibility(View.VISIBLE);
                }
            };
        }
        return callback;
    }

    /**
     * Each branch sets both text colours, so a recycled row never keeps the colours of the model
     * it showed before: tertiary_hint when disabled, primary and secondary when enabled.
     */
    private void setColor(final CheckOutActionableBaseCellViewModel model) {
        if (!model.isEnable()) {
            // setText sets the option's visibility again from the same isEnable flag, so for a
            // disabled model it ends up GONE either way.
            optionView.setVisibility(View.GONE);
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), R.color.tertiary_hint));
            subTitleView.setTextColor(ContextCompat.getColor(subTitleView.getContext(), R.color.tertiary_hint));
        } else {
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), R.color.primary));
            subTitleView.setTextColor(ContextCompat.getColor(subTitleView.getContext(), R.color.secondary));
        }
    }

    private void setLogo(final CheckOutActionableBaseCellViewModel model) {
        // Hidden before any load, so the logo stays hidden when the URL is empty, because nothing
        // is then loaded and the callback never runs.
        logo.setVisibility(View.GONE);
        if (!model.getLogoUrl().isEmpty()) {
            new ImageLoader(logo.getContext())
                    .load(model.getLogoUrl())
                    .callback(getCallback())
                    .into(logo);
        }
    }

    /**
     * With an empty subtitle, the option shows the model's own option title and the subtitle
     * container is removed from the layout; with any subtitle, the container is shown and the
     * option reads the edit string.
     */
    private void setText(final CheckOutActionableBaseCellViewModel model) {
        titleView.setText(model.getTitle());
        subTitleView.setText(model.getSubtitle());
        if (model.getSubtitle().isEmpty()) {
            optionView.setText(model.getOptionTitle());
            subtitleContainer.setVisibility(View.GONE);
        } else {
            subtitleContainer.setVisibility(View.VISIBLE);
            optionView.setText(R.string.edit);
        }
        // This is the last change to the option's visibility in bind(), so isEnable decides it:
        // VISIBLE when enabled, GONE otherwise.
        optionView.setVisibility(model.isEnable() ?
                View.VISIBLE : View.GONE);
    }

    public void bind(final CheckOutActionableBaseCellViewModel model) {
        setColor(model);
        setText(model);
        setLogo(model);
        // The listener is replaced on every bind, so a tap on a recycled row calls onTap on the
        // model bound most recently.
        itemView.setOnClickListener(v -> model.onTap());
    }
}
