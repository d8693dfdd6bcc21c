/*
 * A ViewPager adapter with one page per Pages constant. Each page is inflated from one layout,
 * given slide text from PlanInfo by its position, and given the constant's image. The inflated
 * view itself serves as the page key, which is what isViewFromObject compares and destroyItem
 * removes.
 */
package com.renretix.plus.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.renretix.R
import com.renretix.models.models.plus.PlanInfo
import com.renretix.repository.ResourceProvider

class OnboardingPagerAdapter(private val planInfo: PlanInfo) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int = Pages.values().size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = Pages.values()[position]
        val viewGroup = LayoutInflater.from(container.context).inflate(R.layout.layout_onboarding_plus, container, false) as ViewGroup
        val pageText = viewGroup.findViewById<TextView>(R.id.text_view_page)
        val pageImage = viewGroup.findViewById<ImageView>(R.id.image_view_page)
        // Position 0 shows slide1 and position 1 shows slide2. Every later position shows slide3.
        pageText.text = when(position) {
            0 -> planInfo.slide1
            1 -> planInfo.slide2
            else -> planInfo.slide3
        }
        pageImage.setImageDrawable(ResourceProvider.getResource().getDrawable(page.imageResId))
        // PagerAdapter needs instantiateItem to add the page to the container itself. The returned
        // view is then passed back to isViewFromObject and destroyItem.
        container.addView(viewGroup)
        return viewGroup
    }

    override fun isViewFromObject(view: View, target: Any): Boolean = view == target
}
