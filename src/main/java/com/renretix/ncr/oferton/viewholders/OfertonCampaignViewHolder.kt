/*
 * Binds an OfertonUIModel to a campaign card that switches between a collapsed and an expanded
 * layout. bindView stores the model, fills text and image, and applies the layout for the current
 * open flag through viewOpened. A tap flips that flag, tells the optional OfertonViewModel, and
 * runs a chained animation that calls viewOpened again partway through. OpenedStateEnum holds the
 * size, drawable and visibility values for the two states, so binding and tapping lay out the card
 * the same way.
 */
package com.renretix.ncr.oferton.viewholders

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renretix.R
import com.renretix.baseui.components.views.imageview.RoundedImageView
import com.renretix.baseui.deprecated.pager.PagedViewHolder
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.ncr.oferton.uimodels.OfertonUIModel
import com.renretix.ncr.oferton.viewmodel.OfertonViewModel
import com.renretix.utils.imageloader.ImageLoader

import org.koin.core.KoinComponent
import org.koin.core.inject

class OfertonCampaignViewHolder(
    view: View,
    val imageLoader: ImageLoader,
    val ofertonViewModel: OfertonViewModel?
) : PagedViewHolder<OfertonUIModel>(view), KoinComponent {

    /**
     * Set by bindView, and the other methods read it, so none of them may run before the first
     * bind or they throw UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OfertonUIModel

    /**
     * Resolved lazily from Koin on first access, which is the first viewOpened call made from
     * bindView.
     */
    private val resourceHelper: ResourceHelper by inject()

    /**
     * Puts the model's description into the oferton_detail string; the text stays hidden until
     * viewOpened shows campaignDescription in the open state.
     */
    private fun loadDetail() {
        itemView.findViewById<TextView>(R.id.campaignDescription).text =
            itemView.context.getString(R.string.oferton_detail, viewModel.description)
    }


    /**
     * Puts the model's image value into the %1$s slot of the URL template; if the load fails,
     * no_photo_placeholder is shown.
     */
    private fun loadImage() {
        imageLoader.load(
            ("https://images.example/image/shop/offers/%1\$s?webp=1&quality=90&width=200").format(
                viewModel.image
            )
        ).error(R.drawable.no_photo_placeholder).into(itemView.findViewById<RoundedImageView>(R.id.campaignImage))
    }

    // Fades the card out, resizes the layout, then fades the card back in
    fun onClickItem() {
        // Flipped first so that the open call, the choice of animation and the later viewOpened
        // all see the new state.
        viewModel.open = !viewModel.open
        ofertonViewModel?.open(viewModel)
        // Chosen from the new state: becoming open picks contrac_up, and becoming closed picks
        // expand_down.
        val animationConstraintLayout = AnimationUtils.loadAnimation(itemView.context, if (viewModel.open) R.anim.contrac_up else R.anim.expand_down)
        val animationAppear = AnimationUtils.loadAnimation(itemView.context, R.anim.card_fade_in)
        val animationDisappear = AnimationUtils.loadAnimation(itemView.context, R.anim.card_fade_out)

        animationDisappear.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            // The card is hidden and switched to the new state only after it has faded out, so the
            // size change happens while it is invisible.
            override fun onAnimationEnd(p0: Animation?) {
                itemView.findViewById<ConstraintLayout>(R.id.campaignCardLayout).visibility = View.INVISIBLE
                viewOpened()
                itemView.findViewById<ConstraintLayout>(R.id.campaignLayout).startAnimation(animationConstraintLayout)
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        animationConstraintLayout.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // The fade-in starts together with the layout animation, not after it.
                itemView.findViewById<ConstraintLayout>(R.id.campaignCardLayout).startAnimation(animationAppear)
            }

            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })
        animationAppear.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                // Undoes the INVISIBLE set by the fade-out listener; without this the card would
                // stay hidden.
                itemView.findViewById<ConstraintLayout>(R.id.campaignCardLayout).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        // Starts the chain: fade-out first, then the layout animation and the fade-in together.
        itemView.findViewById<ConstraintLayout>(R.id.campaignCardLayout).startAnimation(animationDisappear)
    }

    /**
     * width and height are dimension resource ids, not pixels, and resourceHelper converts them;
     * assigning layoutParams back makes the view take the new size.
     */
    fun setDimensions(view: View, width: Int, height: Int) {
        val params = view.layoutParams
        params.width = resourceHelper.getDimensionPixelSize(width)
        params.height = resourceHelper.getDimensionPixelSize(height)
        view.layoutParams = params
    }

    fun setDiscount() {
        itemView.findViewById<TextView>(R.id.campaignDiscount).text =
            itemView.context.getString(R.string.featured_product_discount, viewModel.amount.toString())
        itemView.findViewById<FrameLayout>(R.id.layoutDiscount).visibility = View.VISIBLE
    }

    /**
     * height is already in pixels; it is written into itemView's layout params, which are then
     * also assigned to campaignLayout.
     */
    fun setHeightCard(height: Int) {
        val layoutParams = itemView.layoutParams
        layoutParams.height = height

        itemView.findViewById<ConstraintLayout>(R.id.campaignLayout).layoutParams = layoutParams
    }

    /**
     * Each constant pairs a card height and an image width and height (all dimension resource ids)
     * with a background drawable id and visibilities for the description, save and view-more
     * views.
     */
    enum class OpenedStateEnum(val heightCard: Int, val imageWidthLarge: Int, val imageHeightLarge: Int, val campaignLayoutBackgroud: Int,
                               val campaignDescriptionVisibility: Int,
                               val campaignSaveVisibility: Int,
                               val campaignViewMoreVisibility: Int) {
        OPEN(R.dimen.dimen_220dp, R.dimen.dimen_110dp, R.dimen.dimen_116dp, R.drawable.cupon_expand, View.VISIBLE, View.VISIBLE, View.GONE),
        /**
         * Closed reverses OPEN: smaller card and image, with description and save hidden and
         * view-more shown.
         */
        CLOSE(R.dimen.dimen_120dp, R.dimen.dimen_71dp, R.dimen.dimen_74dp, R.drawable.cupon_colaps, View.GONE, View.GONE, View.VISIBLE);

        companion object {
            fun getState(isOpen: Boolean): OpenedStateEnum {
                return when (isOpen) {
                    true -> OPEN
                    else -> CLOSE
                }
            }
        }
    }

    /**
     * Applies every value of the state that matches viewModel.open, so a recycled row shows its
     * stored state at once, with no animation.
     */
    fun viewOpened() {
        val openedState = OpenedStateEnum.getState(viewModel.open)
        // The card height is converted through the context's resources, while the image size goes
        // through resourceHelper.
        setHeightCard(itemView.context.resources.getDimensionPixelSize(openedState.heightCard))
        setDimensions(itemView.findViewById<RoundedImageView>(R.id.campaignImage), openedState.imageWidthLarge, openedState.imageHeightLarge)
        itemView.findViewById<ConstraintLayout>(R.id.campaignLayout).background = resourceHelper.getDrawable(openedState.campaignLayoutBackgroud)
        itemView.findViewById<TextView>(R.id.campaignDescription).visibility = openedState.campaignDescriptionVisibility
        itemView.findViewById<TextView>(R.id.campaignSave).visibility = openedState.campaignSaveVisibility
        itemView.findViewById<TextView>(R.id.campaignViewMore).visibility = openedState.campaignViewMoreVisibility
    }

    /**
     * A recycled holder can be rebound to another model; both listeners are replaced on every
     * bind, so they act on the latest model.
     */
    override fun bindView(viewModel: OfertonUIModel) {
        this.viewModel = viewModel

        itemView.findViewById<TextView>(R.id.campaignName).text = viewModel.name
        itemView.findViewById<TextView>(R.id.campaignShop).text = viewModel.shopName

        viewOpened()

        loadImage()
        // Always makes layoutDiscount visible, whatever the amount.
        setDiscount()
        loadDetail()

        itemView.setOnClickListener {
            onClickItem()
        }
        itemView.findViewById<TextView>(R.id.campaignSave).setOnClickListener {
            // No reservation while blocked; the amount is passed as a string, and nothing happens
            // if no OfertonViewModel was given.
            if (viewModel.blocked.not()) {
                ofertonViewModel?.reserve(viewModel.shopId, viewModel.id, viewModel.talonId, viewModel.amount.toString())
            }
        }
    }

}
