/*
 * Shows ReviewOrder items as cards, each with a title, a description and a row of five stars.
 * Assigning data replaces the list and rebinds every row. Each view holder keeps the bound item's
 * type. Binding draws the item's stored score, and tapping a star redraws the row for that star's
 * score. Every redraw, including the one made during binding, reports the type and score to
 * ReviewOrderStarClickListener, while a tap on the card calls onClickCard.
 */
package com.renretix.review.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renretix.review.R
import com.renretix.review.businesslogic.entities.ReviewOrderType
import com.renretix.review.view.uimodels.ReviewOrder

public class ReviewOrderAdapter constructor(private val clickListener: ReviewOrderStarClickListener) :
    RecyclerView.Adapter<ReviewOrderAdapter.ReviewOrderViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so any assignment, even an equal list, redraws all
     * visible rows.
     */
    public var data: List<ReviewOrder> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ReviewOrderViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewOrderViewHolder {
        // All rows use one layout, so viewType is ignored, and each holder gets the adapter's
        // listener.
        return ReviewOrderViewHolder.from(parent, clickListener)
    }

    public class ReviewOrderViewHolder(
        itemView: View,
        private val clickListener: ReviewOrderStarClickListener
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Assigned in bind before loadScore reads it; as a lateinit field, calling loadScore on a
         * holder that was never bound would throw.
         */
        private lateinit var type: ReviewOrderType
        private val titleText = itemView.findViewById<TextView>(R.id.textViewTitleCategory)
        private val descriptionText = itemView.findViewById<TextView>(R.id.textViewDescriptionCategory)
        private val cardReviewOrder = itemView.findViewById<RelativeLayout>(R.id.cardReviewOrder)
        private val imageStar1 = itemView.findViewById<ImageView>(R.id.imageViewStar1)
        private val imageStar2 = itemView.findViewById<ImageView>(R.id.imageViewStar2)
        private val imageStar3 = itemView.findViewById<ImageView>(R.id.imageViewStar3)
        private val imageStar4 = itemView.findViewById<ImageView>(R.id.imageViewStar4)
        private val imageStar5 = itemView.findViewById<ImageView>(R.id.imageViewStar5)

        /**
         * Fills stars from the left up to score. For example, score 3 fills stars one to three and
         * leaves four and five empty. Any score outside 1..5, such as 0 or 6, fails every
         * condition and leaves all five stars empty.
         */
        private fun loadStars(score: Int) {
            imageStar1.setImageResource(
                if (oneStarCondition(score)) {
                    R.drawable.ic_fill_star
                } else {
                    R.drawable.ic_empty_star
                }
            )

            imageStar2.setImageResource(
                if (twoStarCondition(score)) {
                    R.drawable.ic_fill_star
                } else {
                    R.drawable.ic_empty_star
                }
            )

            imageStar3.setImageResource(
                if (threeStarCondition(score)) {
                    R.drawable.ic_fill_star
                } else {
                    R.drawable.ic_empty_star
                }
            )

            imageStar4.setImageResource(
                if (fourStarCondition(score)) {
                    R.drawable.ic_fill_star
                } else {
                    R.drawable.ic_empty_star
                }
            )

            imageStar5.setImageResource(
                if (fiveStarCondition(score)) {
                    R.drawable.ic_fill_star
                } else {
                    R.drawable.ic_empty_star
                }
            )

            // Runs on each redraw, so binding a row also reports the item's stored score, not only
            // a user tap.
            clickListener.onClickReviewOrderStar(type, score)
        }

        /**
         * Star n is filled when score lies in n..5; the fifth star needs exactly 5.
         */
        private fun oneStarCondition(score: Int): Boolean = score in SCORE_ONE..SCORE_FIVE

        private fun twoStarCondition(score: Int): Boolean = score in SCORE_TWO..SCORE_FIVE

        private fun threeStarCondition(score: Int): Boolean = score in SCORE_THREE..SCORE_FIVE

        private fun fourStarCondition(score: Int): Boolean = score in SCORE_FOUR..SCORE_FIVE

        private fun fiveStarCondition(score: Int): Boolean = score == SCORE_FIVE

        public fun bind(reviewOrder: ReviewOrder) {
            // Type is set first because loadScore reports it to the listener.
            type = reviewOrder.type
            titleText.setText(reviewOrder.title)
            descriptionText.setText(reviewOrder.description)

            loadScore(reviewOrder.score)

            // Listeners are set again on each bind, so a recycled holder reports taps with the
            // type of the item bound to it most recently.
            imageStar1.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        loadScore(SCORE_ONE)
                    }
                }
            )

            imageStar2.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        loadScore(SCORE_TWO)
                    }
                }
            )

            imageStar3.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        loadScore(SCORE_THREE)
                    }
                }
            )

            imageStar4.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        loadScore(SCORE_FOUR)
                    }
                }
            )

            imageStar5.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        loadScore(SCORE_FIVE)
                    }
                }
            )

            // A tap on the card area only calls onClickCard; it does not change the stars.
            cardReviewOrder.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        clickListener.onClickCard()
                    }
                }
            )
        }

        /**
         * Public entry point that delegates to loadStars, so outside callers get the same redraw
         * and listener call as a star tap.
         */
        public fun loadScore(score: Int) {
            loadStars(score)
        }

        public companion object {
            private const val SCORE_ZERO = 0
            private const val SCORE_ONE = 1
            private const val SCORE_TWO = 2
            private const val SCORE_THREE = 3
            private const val SCORE_FOUR = 4
            private const val SCORE_FIVE = 5

            /**
             * Inflates with attachToRoot false because RecyclerView adds the row to the parent
             * itself.
             */
            public fun from(parent: ViewGroup, listener: ReviewOrderStarClickListener): ReviewOrderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.rest_review_order_card, parent, false)
                return ReviewOrderViewHolder(view, listener)
            }
        }
    }
}
